/*
 * Drives the home screen, the category lists and the list screen's banner strip through
 * Robolectric, with every test starting from the intent returned by Launch.launcherIntent(). The
 * helpers chain: home sets up a Home_Page, listFrom taps a category image and wraps the started
 * intent in an Index_Listview controller, list sets that controller up, and row taps a list row
 * and returns the intent it starts. Network state is set on the shadowed ConnectivityManager
 * before a list is created. The tests then read the banner strip and interstitial state that
 * result. goOffline and row are reused by PlayDescTest.
 */
package shivam.gujaratiringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The home and list screens and the list screen's ads, from the manifest's launcher on. */
@RunWith(RobolectricTestRunner.class)
public class HomeAndListTest {

	/**
	 * Each call builds a new Home_Page and runs it through create, start and resume via setup().
	 */
	static Home_Page home() throws Exception {
		return Robolectric.buildActivity(Home_Page.class, Launch.launcherIntent()).setup().get();
	}

	/** Taps the home image of a category and builds the list that it starts. */
	static ActivityController<Index_Listview> listFrom(int imageId) throws Exception {
		Home_Page home = home();
		home.findViewById(imageId).performClick();
		// Returns the controller without driving its lifecycle, so a caller can stop at create()
		// and inspect the ad strip before the main looper is idled.
		return Robolectric.buildActivity(Index_Listview.class, shadowOf(home).getNextStartedActivity());
	}

	static Index_Listview list(int imageId) throws Exception {
		return listFrom(imageId).setup().get();
	}

	/** Taps a row of a category's list and returns the Intent that it starts. */
	static Intent row(int imageId, int position) throws Exception {
		Index_Listview list = list(imageId);
		ListView rows = list.findViewById(R.id.listview_indexpage);
		// Passes a null view and id 0, so the test relies on the list's item listener reading only
		// the position.
		rows.performItemClick(null, position, 0);
		// Choosing a row must close the list as well as start the next screen.
		assertTrue(list.isFinishing());
		return shadowOf(list).getNextStartedActivity();
	}

	@Test
	public void launcherOpensHomeWithThreeImagesAndBackClosesIt() throws Exception {
		Home_Page home = home();
		assertEquals(View.VISIBLE, home.findViewById(R.id.home_all_img).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.home_bhajan_img).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.home_garba_img).getVisibility());
		home.onBackPressed();
		assertTrue(home.isFinishing());
	}

	@Test
	public void eachImageOpensItsCategoryAndClosesHome() throws Exception {
		// images and pages are parallel arrays: image i must start Index_Listview with the Page
		// extra pages[i]. For example, the Garba image at index 2 sends "Garba".
		int[] images = { R.id.home_all_img, R.id.home_bhajan_img, R.id.home_garba_img };
		String[] pages = { "All", "Bhajan", "Garba" };
		for (int i = 0; i < images.length; i++) {
			// A new home is built for each image, because each click finishes the home it was made
			// on.
			Home_Page home = home();
			home.findViewById(images[i]).performClick();
			Intent next = shadowOf(home).getNextStartedActivity();
			assertEquals(Index_Listview.class.getName(), next.getComponent().getClassName());
			assertEquals(pages[i], next.getStringExtra("Page"));
			assertTrue(home.isFinishing());
		}
	}

	@Test
	public void listShowsOneRowPerTitleOfItsCategory() throws Exception {
		int[] images = { R.id.home_all_img, R.id.home_bhajan_img, R.id.home_garba_img };
		// Expected row counts in the same order as images: 54 for All, 24 for Bhajan, 10 for
		// Garba.
		int[] counts = { 54, 24, 10 };
		for (int i = 0; i < images.length; i++) {
			ListView rows = list(images[i]).findViewById(R.id.listview_indexpage);
			assertEquals(counts[i], rows.getAdapter().getCount());
		}
		ListView garba = list(R.id.home_garba_img).findViewById(R.id.listview_indexpage);
		// Position 9 is the last of Garba's 10 rows; getView is called directly with no
		// convertView, so the row is built fresh.
		View row = garba.getAdapter().getView(9, null, garba);
		assertEquals("Re kanhaa hu tane chaahun", ((TextView) row.findViewById(R.id.view_text)).getText());
	}

	@Test
	public void rowOpensPlayScreenAndBackOpensHome() throws Exception {
		// Row 3 of Bhajan: the intent carries the category as Page, the category size 24 as
		// COUNTARRAY, the position 3 as MUSIC_ID and that row's title as NAME.
		Intent play = row(R.id.home_bhajan_img, 3);
		assertEquals(Play_Desc.class.getName(), play.getComponent().getClassName());
		assertEquals("Bhajan", play.getStringExtra("Page"));
		assertEquals(24, play.getIntExtra("COUNTARRAY", -1));
		assertEquals(3, play.getIntExtra("MUSIC_ID", -1));
		assertEquals("Mograna phool sakhi", play.getStringExtra("NAME"));

		Index_Listview list = list(R.id.home_all_img);
		// Back from a list both finishes it and starts Home_Page.
		list.onBackPressed();
		assertTrue(list.isFinishing());
		assertEquals(Home_Page.class.getName(),
				shadowOf(list).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void onlineBannerStripCollapsesWhenNoAdLoads() throws Exception {
		// Stopping at create() checks the strip's first state: the banner bar shown, and the strip
		// placed above it with the ad class's height.
		Index_Listview list = listFrom(R.id.home_all_img).create().get();
		View adsbar = list.findViewById(R.id.adsbar);
		View strip = list.findViewById(R.id.ll_divider_bottom);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) strip.getLayoutParams();
		assertEquals(View.VISIBLE, adsbar.getVisibility());
		assertEquals(R.id.adsbar, params.getRules()[RelativeLayout.ABOVE]);
		assertEquals(list.adClass.height, params.height);

		// Idling the main looper runs what the activity posted; with no ad loaded, the bar becomes
		// GONE and the strip drops to height 0, aligned to the parent bottom.
		shadowOf(Looper.getMainLooper()).idle();
		params = (RelativeLayout.LayoutParams) strip.getLayoutParams();
		assertEquals(View.GONE, adsbar.getVisibility());
		assertEquals(0, params.height);
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
	}

	@Test
	public void wifiOnlyDeviceShowsTheBannerAndALoadedBannerAsksForNoOther() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Mobile info is removed and Wi-Fi is reported connected, so the banner must show on Wi-Fi
		// alone.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		Index_Listview list = listFrom(R.id.home_all_img).create().get();
		assertEquals(View.VISIBLE, list.findViewById(R.id.adsbar).getVisibility());

		// One-element arrays let the anonymous AdView count loadAd calls and keep the listener,
		// since captured locals must be effectively final.
		final int[] requests = { 0 };
		final AdListener[] listener = { null };
		// The overrides stop a real request from being made and hand the listener to the test so
		// it can fire it itself.
		AdView banner = new AdView(list) {
			public void loadAd(AdRequest adRequest) {
				requests[0]++;
			}

			public void setAdListener(AdListener adListener) {
				listener[0] = adListener;
			}
		};
		// AdClass gets the stub banner and the strip view; displayBannerAd must register a
		// listener and request one ad.
		new AdClass(list, banner, list.findViewById(R.id.ll_divider_bottom)).displayBannerAd();
		// Firing onAdLoaded must not cause a second loadAd, and the banner must stay visible.
		listener[0].onAdLoaded();
		assertEquals(1, requests[0]);
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	/**
	 * Reports both mobile and Wi-Fi as disconnected; PlayDescTest calls this too.
	 */
	static void goOffline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		for (int type : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI }) {
			shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
					NetworkInfo.DetailedState.DISCONNECTED, type, 0, false, NetworkInfo.State.DISCONNECTED));
		}
	}

	@Test
	public void offlineListRequestsNoBanner() throws Exception {
		goOffline();
		Index_Listview list = list(R.id.home_all_img);
		shadowOf(Looper.getMainLooper()).idle();
		RelativeLayout.LayoutParams params =
				(RelativeLayout.LayoutParams) list.findViewById(R.id.ll_divider_bottom).getLayoutParams();
		assertEquals(View.GONE, list.findViewById(R.id.adsbar).getVisibility());
		// A rule value of 0 means ABOVE is unset, so offline the strip is no longer placed above
		// the bar.
		assertEquals(0, params.getRules()[RelativeLayout.ABOVE]);
		// Offline, no interstitial object is created at all.
		assertNull(list.adClass.interstitial);
	}
}
