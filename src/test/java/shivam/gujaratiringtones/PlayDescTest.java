/*
 * Exercises Play_Desc, opened through HomeAndListTest.row so that each screen gets the intent a
 * real list tap produces. device() installs a media info provider that records every data source
 * handed to a MediaPlayer and reports each as 1000 ms long. Tests can therefore check which raw
 * tone was loaded, and they reach the end of playback by idling the looper two seconds. Files the
 * settings menu writes under /sdcard are listed in written and deleted after each test. The player
 * is read by reflection from the mediaPlayer field, while media store inserts and system settings
 * are read back from Robolectric's shadows.
 */
package shivam.gujaratiringtones;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The play screen and its ads. The device's media player, storage and media store are
 * played by Robolectric: every tone lasts one second, and /sdcard is made as the device's storage.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayDescTest {
	/**
	 * Every data source given to the shadow player, in order; the last entry is the tone most
	 * recently loaded.
	 */
	final List<DataSource> played = new ArrayList<DataSource>();
	/**
	 * Files each test expects the app to create, so removeWrittenFiles can delete them afterwards.
	 */
	final List<File> written = new ArrayList<File>();

	@Before
	public void device() {
		// Runs before each test: every source gets a duration of 1000 ms and a preparation delay
		// of 0.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> {
			played.add(dataSource);
			return new ShadowMediaPlayer.MediaInfo(1000, 0);
		});
		// Creates /sdcard on the host so that the app's writes there can succeed.
		new File("/sdcard").mkdirs();
	}

	@After
	public void removeWrittenFiles() {
		for (File file : written) {
			// Deletes only the registered paths; the empty directory made in
			// aToneThatCannotBeWrittenIsNotSet is removed the same way.
			file.delete();
		}
	}

	/** Opens the play screen from a row of a category's list, as a user would. */
	static ActivityController<Play_Desc> open(int imageId, int position) throws Exception {
		return Robolectric.buildActivity(Play_Desc.class, HomeAndListTest.row(imageId, position)).setup();
	}

	static MediaPlayer player(Play_Desc play) throws Exception {
		// Reflection is the test's only way to reach the activity's player.
		Field field = Play_Desc.class.getDeclaredField("mediaPlayer");
		field.setAccessible(true);
		return (MediaPlayer) field.get(play);
	}

	static DataSource tone(int rawId) {
		// Matches the resource URI form the shadow player records, so equality with a played entry
		// identifies the tone by its raw id.
		return DataSource.toDataSource("android.resource://shivam.gujaratiringtones/" + rawId);
	}

	static int imageOf(View view) {
		// Gives the resource id the view's drawable was created from, used to check a button's
		// icon.
		return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void playStartsAndPausesTheRowsToneAndTheEndResetsTheButton() throws Exception {
		// Garba row 3; opening the screen already hands that row's tone to the player.
		Play_Desc play = open(R.id.home_garba_img, 3).get();
		assertEquals("Tara vina shyam mane", ((TextView) play.findViewById(R.id.txt_desc_play)).getText());
		assertEquals(tone(R.raw.tara_vina_shyam_navratri_garba), played.get(played.size() - 1));

		View button = play.findViewById(R.id.play_desc);
		// The first click plays and shows btnonplay; the second pauses and shows btnstop.
		button.performClick();
		assertTrue(player(play).isPlaying());
		assertEquals(R.drawable.btnonplay, imageOf(button));
		button.performClick();
		assertFalse(player(play).isPlaying());
		assertEquals(R.drawable.btnstop, imageOf(button));

		button.performClick();
		// Idling two seconds passes the end of the one-second tone, so completion must stop
		// playback, clear check_status and reset the icon.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertFalse(player(play).isPlaying());
		assertFalse(play.check_status);
		assertEquals(R.drawable.btnstop, imageOf(button));
	}

	@Test
	public void nextAndPrevPlayNeighboursAndStopAtEitherEnd() throws Exception {
		// Garba position 8 is next to last of its 10 rows, so one tap of next reaches the end.
		Play_Desc play = open(R.id.home_garba_img, 8).get();
		TextView name = play.findViewById(R.id.txt_desc_play);
		View next = play.findViewById(R.id.next_play_desc);
		View prev = play.findViewById(R.id.prev_play_desc);

		next.performClick();
		assertEquals("Re kanhaa hu tane chaahun", name.getText());
		assertEquals(tone(R.raw.re_kanhaa_hu_tane_chaahun_navtratri), played.get(played.size() - 1));
		assertTrue(player(play).isPlaying());
		// At the last row, next shows a toast, disables itself and switches to its hover drawable.
		next.performClick();
		assertEquals("More Ringtone Not Available", ShadowToast.getTextOfLatestToast());
		assertFalse(next.isEnabled());
		assertEquals(R.drawable.btnplaynexthov, imageOf(next));

		// Prev from the last row goes back to row 8 and re-enables next with its normal drawable.
		prev.performClick();
		assertEquals("krishna bhagwan chalya", name.getText());
		assertTrue(next.isEnabled());
		assertEquals(R.drawable.btnplaynext, imageOf(next));

		// Row 0 of All: prev has no row before it and is disabled the same way.
		play = open(R.id.home_all_img, 0).get();
		prev = play.findViewById(R.id.prev_play_desc);
		prev.performClick();
		assertEquals("More Ringtone Not Available", ShadowToast.getTextOfLatestToast());
		assertFalse(prev.isEnabled());
		assertEquals(R.drawable.btnplayprevhov, imageOf(prev));
	}

	/**
	 * Opens the settings dialog, which must list 4 items, and taps one of them. Here 0 sets the
	 * ringtone, 1 sets the alarm and 3 only saves.
	 */
	static void choose(Play_Desc play, int item) {
		play.findViewById(R.id.playsetting_img).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(4, dialog.getListView().getAdapter().getCount());
		dialog.getListView().performItemClick(null, item, 0);
	}

	@Test
	public void settingsSaveTheToneAndMakeItTheDefaultSounds() throws Exception {
		Play_Desc play = open(R.id.home_all_img, 2).get();
		// The file name is row 2's title with .mp3 added.
		File file = new File("/sdcard/Pan lilu.mp3");
		written.add(file);
		ContentResolver resolver = play.getContentResolver();
		ShadowContentResolver store = shadowOf(resolver);

		choose(play, 0);
		InputStream raw = play.getResources().openRawResource(R.raw.pan_lilu);
		// The written file must match the raw resource byte for byte.
		assertArrayEquals(raw.readAllBytes(), Files.readAllBytes(file.toPath()));
		// One media store insert carries the path, the title and is_ringtone, after which the
		// RINGTONE setting is non-null.
		assertEquals(1, store.getInsertStatements().size());
		ContentValues row = store.getInsertStatements().get(0).getContentValues();
		assertEquals(file.getAbsolutePath(), row.getAsString("_data"));
		assertEquals("Pan lilu.mp3", row.getAsString("title"));
		assertTrue(row.getAsBoolean("is_ringtone"));
		String uri = Settings.System.getString(resolver, Settings.System.RINGTONE);
		assertNotNull(uri);
		assertEquals("Set as Ringtone", ShadowToast.getTextOfLatestToast());

		// Setting the same tone as alarm adds no second insert and stores the same URI as
		// ALARM_ALERT.
		choose(play, 1);
		assertEquals(1, store.getInsertStatements().size());
		assertEquals(uri, Settings.System.getString(resolver, Settings.System.ALARM_ALERT));
		assertEquals("Alaram Tone..", ShadowToast.getTextOfLatestToast());

		// Next moves to row 3, whose tone needs a new file, so choosing ringtone inserts a second
		// row and changes RINGTONE.
		play.findViewById(R.id.next_play_desc).performClick();
		file = new File("/sdcard/Pankhida ne aa pinjru junu junu lage.mp3");
		written.add(file);
		choose(play, 0);
		assertEquals(2, store.getInsertStatements().size());
		row = store.getInsertStatements().get(1).getContentValues();
		assertEquals(file.getAbsolutePath(), row.getAsString("_data"));
		assertNotEquals(uri, Settings.System.getString(resolver, Settings.System.RINGTONE));

		play = open(R.id.home_bhajan_img, 0).get();
		file = new File("/sdcard/Aaj mara mandiriya ma shrinathji.mp3");
		written.add(file);
		// Item 3 writes the file but adds nothing to the store.
		choose(play, 3);
		assertTrue(file.length() > 0);
		assertEquals(2, store.getInsertStatements().size());
		assertEquals("Saved..", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aToneThatCannotBeWrittenIsNotSet() throws Exception {
		Play_Desc play = open(R.id.home_all_img, 2).get();
		File blocked = new File("/sdcard/Pan lilu.mp3");
		written.add(blocked);
		// A directory at the target path makes the write fail, so no insert, no RINGTONE and a
		// "Not Saved.." toast must follow.
		blocked.mkdir();
		choose(play, 0);
		assertTrue(shadowOf(play.getContentResolver()).getInsertStatements().isEmpty());
		assertNull(Settings.System.getString(play.getContentResolver(), Settings.System.RINGTONE));
		assertEquals("Not Saved..", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backStopsThePlayerAndReturnsToTheSameList() throws Exception {
		Play_Desc play = open(R.id.home_bhajan_img, 1).get();
		play.findViewById(R.id.play_desc).performClick();
		MediaPlayer player = player(play);
		// Back must release the player (shadow state END), finish the screen, and start the list
		// for the same category.
		play.onBackPressed();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		assertTrue(play.isFinishing());
		Intent list = shadowOf(play).getNextStartedActivity();
		assertEquals(Index_Listview.class.getName(), list.getComponent().getClassName());
		assertEquals("Bhajan", list.getStringExtra("Page"));
	}

	@Test
	public void playScreenLoadsAnInterstitialAndPassesItsLifecycleOn() throws Exception {
		ActivityController<Play_Desc> controller = open(R.id.home_all_img, 0);
		AdClass ads = controller.get().adClass;
		// Opening sets a listener on the interstitial; pause and resume keep it, and destroy
		// clears it.
		assertNotNull(ads.interstitial.getAdListener());
		shadowOf(Looper.getMainLooper()).idle();
		// Unlike on the list, the banner bar here is GONE after the looper idles.
		assertEquals(View.GONE, controller.get().findViewById(R.id.adsbar).getVisibility());
		controller.pause().resume();
		assertNotNull(ads.interstitial.getAdListener());
		controller.pause().stop().destroy();
		assertNull(ads.interstitial.getAdListener());

		// A second AdClass built from the destroyed activity tests the public calls directly:
		// after the request and display calls a listener is set, and onPauseInterstitialAuto
		// clears it.
		AdClass other = new AdClass(controller.get());
		other.displayInterstitialAdAuto();
		other.requestNewInterstitial();
		other.displayInterstitial();
		assertNotNull(other.interstitial.getAdListener());
		other.onPauseInterstitialAuto();
		assertNull(other.interstitial.getAdListener());

		// Offline, opening the play screen creates no interstitial.
		HomeAndListTest.goOffline();
		assertNull(open(R.id.home_all_img, 0).get().adClass.interstitial);
	}
}
