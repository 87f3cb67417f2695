/*
 * Plays one bundled raw-resource tone that a list screen chose, and lets the user step through the
 * tones of the same category. The user can also copy the current tone to external storage and
 * register it as the default ringtone, alarm or notification sound. onCreate reads the category
 * ("All", "Bhajan" or "Garba"), the starting index and the list size from the intent, and every
 * later lookup reads the matching resource array and name array at the shared index id. next and
 * prev keep id between 0 and CountArray, release the old MediaPlayer and create one for the new
 * tone. The settings button builds a file name and opens a dialog whose choices call saveFile and
 * then one of three set methods, which share values, toneUri and checkset_mp3; ads are created in
 * getAds and follow the activity lifecycle through adClass.
 */
package shivam.gujaratiringtones;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnSeekCompleteListener;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Play_Desc extends Activity implements OnSeekCompleteListener
{

	/**
	 * The player for the tone at id; next, prev, onBackPressed and onDestroy release it, and next
	 * and prev replace it with a newly created one.
	 */
	private MediaPlayer mediaPlayer;
	ImageView next_play_desc, prev_play_desc, play_desc;
	/**
	 * CountArray is the last valid index (the COUNTARRAY extra minus one), and id is the current
	 * index into whichever arrays getpage selects. For example, COUNTARRAY 10 gives CountArray 9,
	 * so next and prev keep id within 0..9.
	 */
	int CountArray = 0, id = 0;
	ImageView playsetting_img;
	Handler mHandler; // Handler used to stop media playback
	/**
	 * Playback position and duration in milliseconds. play and UpdateSongTime read them from the
	 * player, and next, prev and mStopAction zero them.
	 */
	private double startTime = 0, finalTime = 0;
	/**
	 * Created during field initialisation, so it posts to the thread that builds the activity; it
	 * runs UpdateSongTime.
	 */
	private Handler myHandler = new Handler();

	/**
	 * MediaStore URI from the first insert, reused by later set requests for the same tone.
	 */
	Uri toneUri;
	/**
	 * True between a start and a pause in play; play decides whether to start or pause from it,
	 * and UpdateSongTime and mStopAction clear it when playback has stopped.
	 */
	Boolean check_status = false;
	TextView txt_desc_play;
	/**
	 * One ContentValues shared by all three set methods and never cleared. Columns put by an
	 * earlier call stay in it, so a later insert also carries them, for example both IS_RINGTONE
	 * and IS_ALARM.
	 */
	ContentValues values = new ContentValues();
	/**
	 * True until a first MediaStore insert for the tone showing. See setMyRingtone.
	 */
	boolean checkset_mp3 = true;
	/**
	 * nameofring is the NAME extra shown at start. ringtogetname is the current tone's display
	 * name plus ".mp3", used as the file name under /sdcard/. getpage is the Page extra that
	 * selects the arrays.
	 */
	String nameofring, ringtogetname, getpage;
	LinearLayout ll;
	/**
	 * Created in getAds during onCreate; onResume, onPause, onDestroy, onDetachedFromWindow and
	 * onBackPressed all call into it, so it must exist before those run.
	 */
	AdClass adClass;
	private AdView adView;
	/*
	 * AllRingtone name describe
	 */
	String allring[] = { "Mor bani thanghat kare", "Nayan bandh", "Pan lilu",
			"Pankhida ne aa pinjru junu junu lage", "Taari aankh no afini",
			"Vadaladi varsi re", "Varta re varta balgeet",
			"Chhelaji re mara shatu patan thi",
			"Ek vaar shyam tame radha ne kahido", "Aaj no chandaliyo",
			"He maniyaro te hallu hallu", "Ho mara mannda na meet",
			"Mahendi te vavi", "Mare te todle betho olyo morlo",
			"Aadhyashakti gujarati duho", "Aaj mara mandiriya ma shrinathji",
			"Ami bhareli", "Baba ramdev parnave tame parno",
			"Bhala bori rama rhala tori rama bhai bhai",
			"Dhupne duvade vela aavjo", "Ganpati aayo riddhi siddhi layo",
			"Gopal maro paraniye jule re", "Goti dene gavadi",
			"Haal tane haal saurashtra batavu",
			"Hari tu gaadu maru kya lai jay kai na naanu",
			"Kanha ne manao tame mathura ma jav",
			"Kidi bichari kidli re kidli re", "Mara ghat ma birajta shrinathji",
			"Mogra na phool sakhi",
			"Morli na kantho ne bahue samjavya", "Om namah shivay",
			"Poochu radha ne", "Rudi rite jivo ruda karjo kam",
			"Tara namni chundadi odhi", "Tara vina shyam mane",
			"Shiradiwale sai baba", "Tu mane bhagwan ek vardan aapi de",
			"Vaishanvjan to tene kahiye", "Vijali ne chamkare motida",
			"Aav re varsad dhebariyo prasad", "Adako dadko dahi daduko",
			"Baka phone aayo", "Ek biladi jaadi",
			"Funny amo kaka bapa na poira", "Phone upado phone upado",
			"A aavi norta ni raat radhiyali", "Aabu ma amba joya",
			"Aadhya shakti maa bhavani re amba",
			"Amar tu rakhje maa chudi ne chandlo", "Dholida dhol dhimo",
			"Gujarati folk religious", "Maa taro garbo",
			"Krishna bhagwan chalya", "Re kanhaa hu tane chaahun" };
	/*
	 * AllRingtone Resource Id
	 */
	private final int[] resID = { R.raw.mor_bani_thanghat_kare,
			R.raw.nayan_band, R.raw.pan_lilu,
			R.raw.pankhida_ne_aa_pinjru_junu_junu_lage,
			R.raw.taari_aankh_no_afini, R.raw.vadaladi_varsi_re,
			R.raw.varta_re_varta_balgeet, R.raw.chhelaji_mara_shatu_patan_thi,
			R.raw.ek_vaar_shyam_tame_radha_ne_kahido_radha_krishna,
			R.raw.gujarati_hema_desa_garba_na_taale,
			R.raw.he_maniyaro_te_hallu_hallu, R.raw.ho_mara_mannda_na_meet,
			R.raw.mahendi_te_vavi, R.raw.mare_te_todle_betho_olyo_morlo,

			R.raw.aadhyashakti_gujarati_duho,
			R.raw.aaj_mara_mandiriya_ma_shrinathji_gujarati, R.raw.ami_bhareli,
			R.raw.baba_ramdev_parnave_tame_parno,
			R.raw.bhala_bori_rama_rhala_tori_rama_bhai_bhai_gujarati,
			R.raw.dhupne_duvade_vela_aavjo,
			R.raw.ganpati_aayo_riddshi_siddhi_layo,
			R.raw.gopal_maro_paraniye_jule_re, R.raw.goti_dene_gavadi,
			R.raw.haal_tane_haal_saurashtra_batavu,
			R.raw.hari_tu_gaadu_maru_kya_lai_jay_kai_na_naanu,
			R.raw.kanha_ne_manao_tame_mathura_ma_jav,
			R.raw.kidi_bichari_kidi_na_laganiya_levay,
			R.raw.mara_ghat_ma_birajta_shrinathji, R.raw.mogra_na_phool_sakhi,
			R.raw.morli_na_kantho_ne_bahue_samjavya,
			R.raw.om_namah_shivay_hemant_chauhan, R.raw.poochu_radha_ne,
			R.raw.rudi_rite_jivo_ruda_karjo_kam,
			R.raw.tara_namni_chundadi_odhi, R.raw.tara_vina_shyam_navratri_garba,
			R.raw.tareef_teri_nikali, R.raw.tu_mane_bhagwan_ek_vardan_aapi_de,
			R.raw.vaishanvjan_to_tene_kahiye,
			R.raw.vijadi_ne_chamkare_motida_gujarati,

			R.raw.aav_re_varshad_dhebariyo_prasad,
			R.raw.adako_dadko_dahi_daduko, R.raw.baka_phone_aayo,
			R.raw.ek_biladi_jaadi, R.raw.funny_amo_kaka_bapa_na_poira,
			R.raw.phone_upado_phone_upado,
			R.raw.a_aavi_norta_ni_raat_radhiyadi, R.raw.aabu_ma_ambe_joya,
			R.raw.aadhya_sakti_maa_bhavani_re_amba,
			R.raw.amar_tu_rakhje_maa_chudi_ne_chandlo_hemant_chauhan,
			R.raw.dholida_dhol_dhimo, R.raw.gujarati_folk_religious,
			R.raw.maa_taro_garbo_gujarati_garba,
			R.raw.navratri_dandiya_krishna_bhagwan_chalya,
			R.raw.re_kanhaa_hu_tane_chaahun_navtratri };

	/*
	 * GarbaRingtone name describe
	 */
	String garba[] = { "A aavi norta ni raat radhiyali", "Aabu ma ambe joya",
			"Aadhya sakti maa bhavani re amba", "Tara vina shyam mane",
			"Amar tu rakhje maa chudi ne chandlo", "Dholida dhol dhimo",
			"Gujarati folk religious", "Maa taro garbo",
			"krishna bhagwan chalya", "Re kanhaa hu tane chaahun" };
	/*
	 * GarbaRingtone Resource Id
	 */
	private final int[] garbaID = { R.raw.a_aavi_norta_ni_raat_radhiyadi,
			R.raw.aabu_ma_ambe_joya, R.raw.aadhya_sakti_maa_bhavani_re_amba,
			R.raw.tara_vina_shyam_navratri_garba,
			R.raw.amar_tu_rakhje_maa_chudi_ne_chandlo_hemant_chauhan,
			R.raw.dholida_dhol_dhimo, R.raw.gujarati_folk_religious,
			R.raw.maa_taro_garbo_gujarati_garba,
			R.raw.navratri_dandiya_krishna_bhagwan_chalya,
			R.raw.re_kanhaa_hu_tane_chaahun_navtratri };

	/*
	 * BhajanRingtone name describe
	 */
	String bhajan[] = { "Aaj mara mandiriya ma shrinathji",
			"Om namah shivay", "Kanha ne manao tame mathura ma jav",
			"Mograna phool sakhi", "Tu mane bhagwan ek varda aapi de",
			"Mara ghat ma birajta shrinathji", "Vaishanvjan to tene kahiye",
			"Vijali ne chamkare motida", "Aadhyashakti gujarati duho",
			"Ami bhareli", "Baba ramdev parnave tame parno",
			"Bhala bori rama rhala tori rama bhai bhai",
			"Dhupne duvade vela aavjo", "Ganpati aayo riddhi siddhi layo",
			"Gopal maro paraniye jule re", "Goti dene gavadi",
			"Haal tane haal saurashtra batavu",
			"Hari tu gaadu maru kya lai jay kai na naanu",
			"Kidi bichari kidli re kidli re",
			"Morli na kantho ne bahue samjavya", "Poochu radha ne",
			"Rudi rite jivo ruda karjo kam", "Tara namni chundadi odhi",
			"Shirdiwale sai baba" };
	/*
	 * BhajanRingtone Resource Id
	 */
	private final int[] bhajanID = { R.raw.aaj_mara_mandiriya_ma_shrinathji_gujarati,
			R.raw.om_namah_shivay_hemant_chauhan,
			R.raw.kanha_ne_manao_tame_mathura_ma_jav,
			R.raw.mogra_na_phool_sakhi,
			R.raw.tu_mane_bhagwan_ek_vardan_aapi_de,
			R.raw.mara_ghat_ma_birajta_shrinathji,
			R.raw.vaishanvjan_to_tene_kahiye,
			R.raw.vijadi_ne_chamkare_motida_gujarati,
			R.raw.aadhyashakti_gujarati_duho, R.raw.ami_bhareli,
			R.raw.baba_ramdev_parnave_tame_parno,
			R.raw.bhala_bori_rama_rhala_tori_rama_bhai_bhai_gujarati,
			R.raw.dhupne_duvade_vela_aavjo,
			R.raw.ganpati_aayo_riddshi_siddhi_layo,
			R.raw.gopal_maro_paraniye_jule_re, R.raw.goti_dene_gavadi,
			R.raw.haal_tane_haal_saurashtra_batavu,
			R.raw.hari_tu_gaadu_maru_kya_lai_jay_kai_na_naanu,
			R.raw.kidi_bichari_kidi_na_laganiya_levay,
			R.raw.morli_na_kantho_ne_bahue_samjavya,
			R.raw.poochu_radha_ne, R.raw.rudi_rite_jivo_ruda_karjo_kam,
			R.raw.tara_namni_chundadi_odhi, R.raw.tareef_teri_nikali };

	/**
	 * Needs the extras Page, COUNTARRAY, MUSIC_ID and NAME from the launching list. If Page
	 * matches none of the three categories, mediaPlayer stays null.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.play_desc);

		txt_desc_play = findViewById(R.id.txt_desc_play);

		playsetting_img = findViewById(R.id.playsetting_img);
		prev_play_desc = findViewById(R.id.prev_play_desc);
		play_desc = findViewById(R.id.play_desc);
		next_play_desc = findViewById(R.id.next_play_desc);

		// Each category check calls equalsIgnoreCase on getpage, so the Page extra has to be
		// present.
		getpage = getIntent().getStringExtra("Page");

		// get intent countarray,musicID,musicname and get page from listview
		Bundle b = getIntent().getExtras();
		CountArray = b.getInt("COUNTARRAY");
		// Turns the list count into the last index, so 24 tones give CountArray 23, which next
		// compares against id.
		CountArray--;
		id = b.getInt("MUSIC_ID");
		Log.d("%did run", "" + id);
		nameofring = getIntent().getStringExtra("NAME");
		txt_desc_play.setText(nameofring);

		// fatch ringtone in array according to page
		if (getpage.equalsIgnoreCase("All")) {
			// MediaPlayer.create returns an already prepared player, so play can call start on it
			// directly; id has to be within the chosen array.
			mediaPlayer = MediaPlayer.create(this, resID[id]);
		} else if (getpage.equalsIgnoreCase("Bhajan")) {
			mediaPlayer = MediaPlayer.create(this, bhajanID[id]);
		} else if (getpage.equalsIgnoreCase("Garba")) {
			mediaPlayer = MediaPlayer.create(this, garbaID[id]);
		}
		// Reads the name at the current id on every click, so after next or prev the dialog acts
		// on the tone now shown rather than the one first opened.
		playsetting_img.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (getpage.equalsIgnoreCase("All")) {
					ringtogetname = allring[id];
				} else if (getpage.equalsIgnoreCase("Bhajan")) {
					ringtogetname = bhajan[id];
				} else if (getpage.equalsIgnoreCase("Garba")) {
					ringtogetname = garba[id];
				}

				// For example, "Ami bhareli" becomes "Ami bhareli.mp3", the file saveFile writes
				// under /sdcard/ and the set methods register.
				ringtogetname = ringtogetname.concat(".mp3");
				// Save and show Dialog box
				Dialogbox_listview();
			}

		});
		// Only swaps the pressed and normal images and plays a click sound. Returning false leaves
		// the touch unconsumed, so the view's own click handling still receives it.
		prev_play_desc.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					((ImageView) v).setImageDrawable(getResources()
							.getDrawable(R.drawable.btnplayprevhov));
					v.playSoundEffect(SoundEffectConstants.CLICK);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					((ImageView) v).setImageDrawable(getResources()
							.getDrawable(R.drawable.btnprevplay));
					v.playSoundEffect(SoundEffectConstants.CLICK);
				}

				return false;
			}
		});
		// Same pressed and normal image swap as the previous button, with the same false return.
		next_play_desc.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					((ImageView) v).setImageDrawable(getResources()
							.getDrawable(R.drawable.btnplaynexthov));
					v.playSoundEffect(SoundEffectConstants.CLICK);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					((ImageView) v).setImageDrawable(getResources()
							.getDrawable(R.drawable.btnplaynext));
					v.playSoundEffect(SoundEffectConstants.CLICK);
				}
				return false;
			}
		});

		// get Ads on description page.
		getAds();
	}

	/**
	 * Looks up the banner and its divider, then loads the banner and interstitial only when
	 * isOnline reports a connection; otherwise it calls setNullAds. adClass is created in both
	 * cases, which the lifecycle methods rely on.
	 */
	void getAds() {
		adView = findViewById(R.id.adsbar);
		ll = findViewById(R.id.ll_divider_bottom);

		adClass = new AdClass(Play_Desc.this, adView, ll);
		if (isOnline()) {
			adClass.visibleBanner();
			adClass.displayBannerAd();
			adClass.loadInterstitialAd();
		} else {
			adClass.setNullAds();
		}
	}

	// Method to start or pause media
	public void play(View view) {

		// Toggles on check_status. Starting sets the playing image, starts the player, records the
		// duration and position, and schedules the first UpdateSongTime check; pausing records the
		// position and shows the stop image.
		if (!check_status) {
			play_desc.setImageResource(R.drawable.btnonplay);
			// Start playing media
			mediaPlayer.start();

			startTime = 0;
			finalTime = 0;

			finalTime = mediaPlayer.getDuration();
			startTime = mediaPlayer.getCurrentPosition();
			Log.d("%dfinaltime", "" + finalTime);
			Log.d("%dstarttime", "" + startTime);
			// The first check runs after 100 ms, and UpdateSongTime then re-posts itself after the
			// remaining time. With a 30000 ms tone started at 0, the first check sees about 100
			// and waits about 29900 ms.
			myHandler.postDelayed(UpdateSongTime, 100);
			check_status = true;

		} else if (check_status) {
			startTime = mediaPlayer.getCurrentPosition();
			play_desc.setImageResource(R.drawable.btnstop);
			mediaPlayer.pause();
			check_status = false;
		}

	}

	/**
	 * Re-enables prev first, so moving forward from index 0 restores a prev button that an earlier
	 * press disabled. At the last index it only shows a toast and disables next. When id is
	 * greater than CountArray, nothing happens.
	 */
	public void next(View view) {
		finalTime = 0;
		startTime = 0;
		prev_play_desc.setEnabled(true);
		prev_play_desc.setImageResource(R.drawable.btnprevplay);
		if (CountArray >= id) {
			// For example, with CountArray 9 and id 8, one press moves to 9 and plays it, and the
			// following press reaches this branch.
			if (CountArray == id) {
				Toast.makeText(this, "More Ringtone Not Available",
						Toast.LENGTH_SHORT).show();
				next_play_desc.setEnabled(false);
				next_play_desc.setImageResource(R.drawable.btnplaynexthov);
			} else {
				check_status = false;
				// The new tone needs its own MediaStore row.
				checkset_mp3 = true;
				Log.d("%did", "" + id);

				// Frees the old player before the field is pointed at the newly created one.
				mediaPlayer.reset();
				mediaPlayer.release();
				id++;
				Log.d("%did++", "" + id);
				Log.d("%dcountarray", "" + CountArray);
				if (getpage.equalsIgnoreCase("All")) {
					mediaPlayer = MediaPlayer.create(this, resID[id]);
					txt_desc_play.setText(allring[id]);
				} else if (getpage.equalsIgnoreCase("Bhajan")) {
					mediaPlayer = MediaPlayer.create(this, bhajanID[id]);
					txt_desc_play.setText(bhajan[id]);
				} else if (getpage.equalsIgnoreCase("Garba")) {
					mediaPlayer = MediaPlayer.create(this, garbaID[id]);
					txt_desc_play.setText(garba[id]);
				}
				// check_status was cleared above, so play starts the new tone instead of pausing
				// it.
				play(view);
			}
		}
	}

	/**
	 * Mirror of next. Index 0 shows a toast and disables prev; otherwise it releases the player,
	 * steps id down, reloads the name and resource, and starts playback.
	 */
	public void prev(View view) {
		finalTime = 0;
		startTime = 0;
		next_play_desc.setEnabled(true);
		next_play_desc.setImageResource(R.drawable.btnplaynext);
		if (id == 0) {
			Toast.makeText(getApplicationContext(),
					"More Ringtone Not Available", Toast.LENGTH_SHORT).show();
			prev_play_desc.setEnabled(false);
			prev_play_desc.setImageResource(R.drawable.btnplayprevhov);
		} else {
			Log.d("%dbefor prev id", "" + id);
			check_status = false;
			// Same reason as in next: the new tone needs its own MediaStore row on its first set
			// choice.
			checkset_mp3 = true;
			mediaPlayer.reset();
			mediaPlayer.release();

			id--;
			Log.d("%did--", "" + id);
			Log.d("%dcountarray", "" + CountArray);
			if (getpage.equalsIgnoreCase("All")) {
				mediaPlayer = MediaPlayer.create(this, resID[id]);
				txt_desc_play.setText(allring[id]);
			} else if (getpage.equalsIgnoreCase("Bhajan")) {
				mediaPlayer = MediaPlayer.create(this, bhajanID[id]);
				txt_desc_play.setText(bhajan[id]);
			} else if (getpage.equalsIgnoreCase("Garba")) {
				mediaPlayer = MediaPlayer.create(this, garbaID[id]);
				txt_desc_play.setText(garba[id]);
			}
			play(view);
		}
	}

	/* Code For Ringtone Setting Start */

	// Save Ringer on sdcard

	public void writefile(byte[] data, String path) throws IOException {
		// createNewFile leaves an existing file in place, and FileOutputStream then truncates it,
		// so repeating a save overwrites the earlier copy. Any IOException goes to the caller
		// after the stream is closed.
		File file = new File(path);
		file.createNewFile();
		FileOutputStream out = new FileOutputStream(file);
		try {
			out.write(data);
		} finally {
			out.close();
		}
	}

	// Returns false, and says so, when the tone could not be written.
	@SuppressLint("SdCardPath")
	private boolean saveFile() {
		// Opens the raw resource for the current category and id, sizes a buffer from available(),
		// reads into it, and writes the bytes to /sdcard/ plus ringtogetname.
		InputStream inputStream = null;

		try {

			if (getpage.equalsIgnoreCase("All")) {
				inputStream = this.getResources().openRawResource(
						resID[id]);

			} else if (getpage.equalsIgnoreCase("Bhajan")) {
				inputStream = this.getResources().openRawResource(
						bhajanID[id]);

			} else if (getpage.equalsIgnoreCase("Garba")) {
				inputStream = this.getResources().openRawResource(
						garbaID[id]);

			}

			byte[] buffer = new byte[inputStream.available()];
			while ((inputStream.read(buffer)) != -1) {
			}

			// for set setsdcard path
			writefile(buffer, "/sdcard/" + ringtogetname);

			Log.i("setring","success");
			return true;

		} catch (IOException e) {
			// Any IOException from opening, reading or writing lands here. The toast and the false
			// return make the dialog skip the set step.
			Log.i("setring",e.getMessage());
			Toast.makeText(this, "Not Saved..", Toast.LENGTH_SHORT).show();
			return false;
		} finally {
			// The stream is closed whether the copy worked or not; a failure to close is only
			// logged.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					Log.i("setring",e.getMessage());
				}
			}
		}
	}

	@SuppressLint("SdCardPath")
	public void setMyRingtone() {
		Log.d("setmyringtone", "ring");

		// checkset_mp3 starts true and is cleared after the first insert. From then on, until next
		// or prev moves to another tone, all three set methods reuse toneUri instead of inserting a
		// new MediaStore row.
		if (checkset_mp3 == true) {
			File file = new File("/sdcard/" + ringtogetname);

			Log.d("absulte..", file.getAbsolutePath());
			// my custom media location
			values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
			values.put(MediaStore.MediaColumns.TITLE, file.getName());
			values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
			values.put(MediaStore.Audio.AudioColumns.DURATION, 230);
			values.put(MediaStore.Audio.Media.IS_RINGTONE, true);

			// Chooses the audio content URI whose storage matches the file's path, so the delete
			// and insert below target that table.
			Uri uri = MediaStore.Audio.Media.getContentUriForPath(file
					.getAbsolutePath());
			Log.d("uri after..absulte..", file.getAbsolutePath());

			// Removes any row already pointing at this path, so inserting again for the same file
			// leaves one row instead of adding a duplicate.
			this.getContentResolver().delete(
					uri,
					MediaStore.MediaColumns.DATA + "=\""
							+ file.getAbsolutePath() + "\"", null);

			// The new row's URI becomes toneUri, which the alarm and notification methods also
			// reuse while checkset_mp3 stays false.
			Uri newUri = this.getContentResolver().insert(uri, values);
			// SAVE ENTERY IN TO MEDIASTORE
			Log.d("%d", "" + newUri);
			toneUri = newUri;

			// Makes the new row the system default ringtone.
			RingtoneManager.setActualDefaultRingtoneUri(
					this.getBaseContext(),
					RingtoneManager.TYPE_RINGTONE, newUri);
			checkset_mp3 = false;
			Log.d("%dcheckset_mp3", "" + checkset_mp3);

		} else {
			Log.d("%sringtogetname RINGTONE", ringtogetname);

			values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
			// Reuses toneUri from whichever set method inserted first for this tone. For example,
			// choosing alarm and then ringtone makes the row inserted with IS_ALARM the default
			// ringtone as well.
			RingtoneManager.setActualDefaultRingtoneUri(
					this.getBaseContext(),
					RingtoneManager.TYPE_RINGTONE, toneUri);
			Log.d("%dcheckset_mp3", "" + checkset_mp3);
		}
	}


	@SuppressLint("SdCardPath")
	public void setMyAlaramtone() {
		Log.d("setmyalaramtone", "ring");
		if (checkset_mp3 == true) {
			File file = new File("/sdcard/" + ringtogetname);

			Log.d("absulte..", file.getAbsolutePath());
			// my custom media location
			values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
			values.put(MediaStore.MediaColumns.TITLE, file.getName());
			values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
			values.put(MediaStore.Audio.AudioColumns.DURATION, 230);
			values.put(MediaStore.Audio.Media.IS_ALARM, true);

			Uri uri = MediaStore.Audio.Media.getContentUriForPath(file
					.getAbsolutePath());
			Log.d("uri after..absulte..", file.getAbsolutePath());

			// Clears a previous row for the same path before inserting, as in setMyRingtone.
			this.getContentResolver().delete(
					uri,
					MediaStore.MediaColumns.DATA + "=\""
							+ file.getAbsolutePath() + "\"", null);

			Uri newUri = this.getContentResolver().insert(uri, values);
			// SAVE ENTERY IN TO MEDIASTORE
			Log.d("%d", "" + newUri);
			toneUri = newUri;

			RingtoneManager.setActualDefaultRingtoneUri(
					this.getBaseContext(), RingtoneManager.TYPE_ALARM,
					newUri);
			checkset_mp3 = false;
			Log.d("%dcheckset_mp3", "" + checkset_mp3);
		} else {
			Log.d("%sringtogetname ALARAM", ringtogetname);
			Log.d("%dcheckset_mp3", "" + checkset_mp3);
			values.put(MediaStore.Audio.Media.IS_ALARM, true);
			// No insert happens on this path; the alarm default is pointed at the row already
			// stored in toneUri.
			RingtoneManager.setActualDefaultRingtoneUri(
					this.getBaseContext(), RingtoneManager.TYPE_ALARM,
					toneUri);
		}
	}

	@SuppressLint("SdCardPath")
	public void setMyNotificationTone() {
		Log.d("setmynotification", "ring");
		if (checkset_mp3 == true) {
			File file = new File("/sdcard/" + ringtogetname);

			Log.d("absulte..", file.getAbsolutePath());
			// my custom media location
			values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
			values.put(MediaStore.MediaColumns.TITLE, file.getName());
			values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
			values.put(MediaStore.Audio.AudioColumns.DURATION, 230);
			values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);

			Uri uri = MediaStore.Audio.Media.getContentUriForPath(file
					.getAbsolutePath());
			Log.d("uri after..absulte..", file.getAbsolutePath());

			this.getContentResolver().delete(
					uri,
					MediaStore.MediaColumns.DATA + "=\""
							+ file.getAbsolutePath() + "\"", null);

			Uri newUri = this.getContentResolver().insert(uri, values);
			// SAVE ENTERY IN TO MEDIASTORE
			Log.d("%d", "" + newUri);
			toneUri = newUri;

			RingtoneManager.setActualDefaultRingtoneUri(
					this.getBaseContext(),
					RingtoneManager.TYPE_NOTIFICATION, newUri);
			checkset_mp3 = false;
			Log.d("%dcheckset_mp3", "" + checkset_mp3);
		} else {

			Log.d("%sringtogetname NOTIFICATION", ringtogetname);
			Log.d("%dcheckset_mp3", "" + checkset_mp3);
			values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
			// Points the notification default at the existing toneUri row without a new insert.
			RingtoneManager.setActualDefaultRingtoneUri(
					this.getBaseContext(),
					RingtoneManager.TYPE_NOTIFICATION, toneUri);
		}
	}

	/* Code For Ringtone Setting Finish */

	/*
	 * - Check for Internet Connection Start -
	 */
	public boolean isOnline() {
		// OnlineInterWeb ends up true only when mobile or Wi-Fi reports CONNECTED.
		boolean OnlineInterWeb = false;
		// Any exception from the connectivity service is printed, and the method then reports no
		// connection.
		try {
			ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			// getNetworkInfo returns null for a network type the device lacks, which counts as
			// not connected.
			NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED
					|| wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED) {
				OnlineInterWeb = true;

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return OnlineInterWeb;
	}

	/*
	 * - Check for Internet Connection end -
	 */

	private void Dialogbox_listview() {
		// The position of each entry is the item index that the switch below receives: 0 ringtone,
		// 1 alarm, 2 notification, 3 save only.
		CharSequence[] items = { "Set As Ringtone", "Set As Alaramtone",
				"Set As Notification", "Save" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The title is built from HTML so it can be shown in the font colour given there.
		builder.setTitle(Html
				.fromHtml("<font color='#A21717'>Gujarati Ringtone</font>"));
		// Choosing an item dismisses the list dialog and runs this handler once with that item's
		// index.
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				switch (item) {
				case 0:
					// Every option saves first, because the set methods point MediaStore at
					// /sdcard/ plus ringtogetname, and the file must exist there before the row
					// refers to it. A failed save ends the choice there.
					if (!saveFile())
						break;
					setMyRingtone();
					Toast.makeText(Play_Desc.this, "Set as Ringtone",
							Toast.LENGTH_SHORT).show();
					break;
				case 1:
					if (!saveFile())
						break;
					setMyAlaramtone();
					Toast.makeText(Play_Desc.this, "Alaram Tone..",
							Toast.LENGTH_SHORT).show();
					break;
				case 2:
					if (!saveFile())
						break;
					setMyNotificationTone();
					Toast.makeText(Play_Desc.this, "Notification..",
							Toast.LENGTH_SHORT).show();
					break;
				// Save only writes the file and registers nothing in MediaStore.
				case 3:
					if (!saveFile())
						break;
					Toast.makeText(Play_Desc.this, "Saved..",
							Toast.LENGTH_SHORT).show();
					break;
				}
				// Runs after every choice, including one whose save failed.
				Log.d("%sringtoneName", ringtogetname);

			}
		});

		AlertDialog alert = builder.create();
		alert.show();
	}

	// Checks playback after the remaining time and resets the play button once it has stopped
	private Runnable UpdateSongTime = new Runnable() {
		// Reads mediaPlayer when it runs, so a check posted before next or prev acts on whichever
		// player is current then.
		public void run() {
			try {
				Log.d("handler", "handler");
				startTime = mediaPlayer.getCurrentPosition();
				if (mediaPlayer.isPlaying()) {
					// Waits for the remaining time, which is the duration minus the position just
					// read, before checking again.
					myHandler.postDelayed(this,
							(long) (finalTime - startTime));
				} else {
					// Playback has finished or was paused, so the button goes back to its stopped
					// image and the next play call starts again.
					check_status = false;
					play_desc.setImageResource(R.drawable.btnstop);
				}
			} catch (IllegalStateException e) {
				// A check on a released player lands here; any pending copies of this runnable are
				// removed so they stop.
				try {
					myHandler.removeCallbacks(UpdateSongTime);
					Log.d("time is complete", "c");
					finalize();
				} catch (Throwable e1) {
					e1.printStackTrace();
				}
			}

		}
	};
	final Runnable mStopAction = new Runnable() {
		// Stops playback and returns the screen to its stopped state: zeroed times, a cleared flag
		// and the stop image.
		public void run() {
			mediaPlayer.stop();
			Log.d("stophandler", "stop");
			finalTime = 0;
			startTime = 0;
			check_status = false;
			play_desc.setImageResource(R.drawable.btnstop);

		}

	};

	@Override
	public void onSeekComplete(MediaPlayer mp) {
		mediaPlayer.start();
		mHandler.postDelayed(mStopAction, (int) (finalTime - startTime));
	}

	/*
	 * Code for Ads Display
	 */
	@Override
	public void onBackPressed() {
		// The player is stopped and released before leaving. This method does not call
		// super.onBackPressed or finish; returning to the list goes through the intent handed to
		// displayInterstitial, which carries the same Page.
		mediaPlayer.stop();
		mediaPlayer.release();
		if (getpage.equalsIgnoreCase("All")) {
			Intent i = new Intent(this, Index_Listview.class);
			i.putExtra("Page", "All");
			adClass.displayInterstitial(i);
		} else if (getpage.equalsIgnoreCase("Bhajan")) {
			Intent i = new Intent(this, Index_Listview.class);
			i.putExtra("Page", "Bhajan");
			adClass.displayInterstitial(i);
		} else if (getpage.equalsIgnoreCase("Garba")) {
			Intent i = new Intent(this, Index_Listview.class);
			i.putExtra("Page", "Garba");
			adClass.displayInterstitial(i);
		}

	}

	/*
	 * Code For Ads
	 */
	@Override
	protected void onResume() {
		// Forwards the resume to the banner and interstitial; adClass already exists because
		// onCreate ran getAds.
		adClass.onResumeBanner();
		adClass.onResumeInterstitial();
		super.onResume();
	}

	@Override
	protected void onPause() {
		// Pauses both ad types before the activity pauses.
		adClass.onPauseBanner();
		adClass.onPauseInterstitial();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Any IllegalStateException from these player calls is ignored, so the ad cleanup and
		// super.onDestroy still run even when onBackPressed already released the player.
		try {
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer.stop();
		} catch (IllegalStateException e) {

		}
		adClass.onDestroyBanner();
		adClass.onDestroyInterstitial();
		super.onDestroy();
	}

	@Override
	public void onDetachedFromWindow() {

		// Tells both ad types that the window is going away before the activity detaches.
		adClass.onDetachedBanner();
		adClass.onDetachedInterstitial();
		super.onDetachedFromWindow();
	}
}
