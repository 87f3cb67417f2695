/*
 * Shows a list of ringtone titles for the category named by the "Page" extra. onCreate copies one
 * of three fixed title arrays into ringtoneArray, and ImageAdapter shows that list. Tapping a row
 * opens Play_Desc with the category, row position, list size and title, then finishes this
 * activity. onCreate ends by setting up a banner through AdClass, and every lifecycle callback
 * forwards to that AdClass, so onCreate has to create it first.
 */
package shivam.gujaratiringtones;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class Index_Listview extends Activity {
	ListView listview_indexpage;

	/**
	 * A title's index in its array becomes its row position and so the MUSIC_ID sent on tap.
	 * Reordering or inserting entries changes which index each title is sent with.
	 */
	String allring[] = { "Mor bani thanghat kare", "Nayan bandh",
			"Pan lilu",
			"Pankhida ne aa pinjru junu junu lage",
			"Taari aankh no afini", "Vadaladi varsi re",
			"Varta re varta balgeet",
			"Chhelaji re mara shatu patan thi",
			"Ek vaar shyam tame radha ne kahido",
			"Aaj no chandaliyo",
			"He maniyaro te hallu hallu",
			"Ho mara mannda na meet", "Mahendi te vavi",
			"Mare te todle betho olyo morlo",
			"Aadhyashakti gujarati duho",
			"Aaj mara mandiriya ma shrinathji", "Ami bhareli",
			"Baba ramdev parnave tame parno",
			"Bhala bori rama rhala tori rama bhai bhai",
			"Dhupne duvade vela aavjo",
			"Ganpati aayo riddhi siddhi layo",
			"Gopal maro paraniye jule re", "Goti dene gavadi",
			"Haal tane haal saurashtra batavu",
			"Hari tu gaadu maru kya lai jay kai na naanu",
			"Kanha ne manao tame mathura ma jav",
			"Kidi bichari kidli re kidli re",
			"Mara ghat ma birajta shrinathji",
			"Mogra na phool sakhi",
			"Morli na kantho ne bahue samjavya",
			"Om namah shivay", "Poochu radha ne",
			"Rudi rite jivo ruda karjo kam",
			"Tara namni chundadi odhi", "Tara vina shyam mane",
			"Shiradiwale sai baba",
			"Tu mane bhagwan ek vardan aapi de",
			"Vaishanvjan to tene kahiye",
			"Vijali ne chamkare motida",
			"Aav re varsad dhebariyo prasad",
			"Adako dadko dahi daduko", "Baka phone aayo",
			"Ek biladi jaadi",
			"Funny amo kaka bapa na poira",
			"Phone upado phone upado",
			"A aavi norta ni raat radhiyali",
			"Aabu ma amba joya",
			"Aadhya shakti maa bhavani re amba",
			"Amar tu rakhje maa chudi ne chandlo",
			"Dholida dhol dhimo", "Gujarati folk religious",
			"Maa taro garbo", "Krishna bhagwan chalya",
			"Re kanhaa hu tane chaahun" };

	String bhajan[] = { "Aaj mara mandiriya ma shrinathji",
			"Om namah shivay",
			"Kanha ne manao tame mathura ma jav",
			"Mograna phool sakhi",
			"Tu mane bhagwan ek varda aapi de",
			"Mara ghat ma birajta shrinathji",
			"Vaishanvjan to tene kahiye",
			"Vijali ne chamkare motida",
			"Aadhyashakti gujarati duho", "Ami bhareli",
			"Baba ramdev parnave tame parno",
			"Bhala bori rama rhala tori rama bhai bhai",
			"Dhupne duvade vela aavjo",
			"Ganpati aayo riddhi siddhi layo",
			"Gopal maro paraniye jule re", "Goti dene gavadi",
			"Haal tane haal saurashtra batavu",
			"Hari tu gaadu maru kya lai jay kai na naanu",
			"Kidi bichari kidli re kidli re",
			"Morli na kantho ne bahue samjavya",
			"Poochu radha ne",
			"Rudi rite jivo ruda karjo kam",
			"Tara namni chundadi odhi", "Shirdiwale sai baba" };

	String garba[] = { "A aavi norta ni raat radhiyali",
			"Aabu ma ambe joya",
			"Aadhya sakti maa bhavani re amba",
			"Tara vina shyam mane",
			"Amar tu rakhje maa chudi ne chandlo",
			"Dholida dhol dhimo", "Gujarati folk religious",
			"Maa taro garbo", "krishna bhagwan chalya",
			"Re kanhaa hu tane chaahun" };

	ArrayList<String> ringtoneArray;
	String getpage;
	/**
	 * Rises by one per title added, so after onCreate it equals ringtoneArray.size(), for example
	 * 10 for "Garba". It is sent on as COUNTARRAY.
	 */
	int CountArray = 0;

	private AdView adView;
	LinearLayout ll;
	AdClass adClass;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_listview);

		ringtoneArray = new ArrayList<String>();

		listview_indexpage = findViewById(R.id.listview_indexpage);

		// The caller must supply this extra, because a null value makes the equalsIgnoreCase call
		// below throw. A value matching none of the three names leaves the list empty and
		// CountArray at 0.
		getpage = getIntent().getStringExtra("Page");

		if (getpage.equalsIgnoreCase("All")) 
		{
			for (int i = 0; i < allring.length; i++) 
			{
				CountArray++;
				ringtoneArray.add(allring[i]);
			}
		} else if (getpage.equalsIgnoreCase("Bhajan")) {
			for (int i = 0; i < bhajan.length; i++) 
			{
				CountArray++;
				ringtoneArray.add(bhajan[i]);
			}
		} else if (getpage.equalsIgnoreCase("Garba")) 
		{
			for (int i = 0; i < garba.length; i++) 
			{
				CountArray++;
				ringtoneArray.add(garba[i]);
			}
		}

		// The adapter reads ringtoneArray directly, so the list must be filled before this line.
		listview_indexpage.setAdapter(new ImageAdapter(this));

		listview_indexpage.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			public void onItemClick(AdapterView<?> adapter_view, View view,
					int position, long arg3) 
			{
				// The three branches differ only in the "Page" value they pass on. A new category
				// needs a branch here as well as in the filling code above.
				Bundle b = new Bundle();
				if (getpage.equalsIgnoreCase("All")) 
				{
					Intent i = new Intent(Index_Listview.this, Play_Desc.class);
					b.putInt("COUNTARRAY", CountArray);
					b.putInt("MUSIC_ID", position);
					i.putExtra("Page", "All");
					i.putExtras(b);
					// The list is copied from the array in order, so position is also the title's
					// index in the source array.
					i.putExtra("NAME",ringtoneArray.get(position));
					startActivity(i);
					finish();
				} 
				else if (getpage.equalsIgnoreCase("Bhajan")) {
					Intent i = new Intent(Index_Listview.this, Play_Desc.class);
					b.putInt("COUNTARRAY", CountArray);
					b.putInt("MUSIC_ID", position);
					i.putExtra("Page", "Bhajan");
					i.putExtras(b);
					i.putExtra("NAME",ringtoneArray.get(position));
					startActivity(i);
					finish();
				} 
				else if (getpage.equalsIgnoreCase("Garba"))
				{
					Intent i = new Intent(Index_Listview.this, Play_Desc.class);
					b.putInt("COUNTARRAY", CountArray);
					b.putInt("MUSIC_ID", position);
					i.putExtra("Page", "Garba");
					i.putExtras(b);
					i.putExtra("NAME",ringtoneArray.get(position));
					Log.d("%dcountarray", ""+CountArray);
					startActivity(i);
					finish();
				}
			}
		});
		// getAds always creates adClass, online or not. This matters because onResume, onPause,
		// onDestroy and onDetachedFromWindow call it without a null check.
		getAds();
	}

	void getAds()
	{
		adView = findViewById(R.id.adsbar);
		ll = findViewById(R.id.ll_divider_bottom);
		// ll is the divider that AdClass places above the adsbar view, or collapses to zero height
		// if the banner fails to load.
		adClass = new AdClass(this, adView, ll);

		// When offline no banner is requested, and any ad listeners are cleared instead.
		if (isOnline()) {
			adClass.visibleBanner();
			adClass.displayBannerAd();
		} else {
			adClass.setNullAds();
		}
	}

	public boolean isOnline() 
	{
		boolean OnlineInterWeb = false;
		try {
			ConnectivityManager conMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
			// A device without mobile radio (or Wi-Fi) has no info for that type.
			NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			// && binds tighter than ||, so each network type is null-checked before its state is
			// read. Any exception leaves the result false.
			if (mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED
					|| wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED) {
				OnlineInterWeb = true;

			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return OnlineInterWeb;
	}

	@Override
	public void onBackPressed() 
	{
		// Back returns to a new Home_Page, because Home_Page finished itself when it opened this
		// list.
		Intent i = new Intent(this, Home_Page.class);
		startActivity(i);
		finish();
	}

	/**
	 * Turns each ringtoneArray entry into a row with one text view. It reads the enclosing
	 * activity's list, so the row count follows that list's size.
	 */
	class ImageAdapter extends BaseAdapter {
		Context context;

		public ImageAdapter(Context c) 
		{
			context = c;
		}

		public int getCount() {
			return ringtoneArray.size();
		}

		/**
		 * Click handling uses the row position directly, so nothing in this class reads getItem or
		 * getItemId.
		 */
		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		@SuppressLint({ "ViewHolder", "InflateParams" })
		public View getView(int position, View view, ViewGroup arg2)
		{

			// A new row is inflated on every call and the recycled view passed in is ignored. Each
			// row therefore starts fresh, at the cost of one inflation per bind.
			view = getLayoutInflater().inflate(R.layout.view_for_listview,null);
			TextView textring = view.findViewById(R.id.view_text);
			textring.setText(ringtoneArray.get(position));					
			return view;
		}
	}

	@Override
	protected void onResume() {
		// The banner resumes only when online and when adView exists; AdClass checks both.
		adClass.onResumeBanner();
		super.onResume();
	}

	@Override
	protected void onPause() {
		adClass.onPauseBanner();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// The banner is destroyed whether online or not, so it does not outlive this activity.
		adClass.onDestroyBanner();
		super.onDestroy();
	}

	@Override
	public void onDetachedFromWindow() {
		// Clears the banner listener only when online, so a load callback from a live request
		// cannot arrive after detach.
		adClass.onDetachedBanner();
		super.onDetachedFromWindow();
	}
}
