package shivam.gujaratiringtones;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Wraps one AdMob banner and one interstitial for a single activity. divider is a view whose
 * layout is changed to sit above or collapse with the banner. Only the second constructor sets
 * adView and divider, so banner methods need it.
 */
public class AdClass {
	Activity activity;
	AdView adView;
	InterstitialAd interstitial;
	AdRequest adRequest;
	View divider;
	int height;
	
	Intent intent=null;
	
	public AdClass(Activity activity) {
		this.activity=activity;
		
		// 2dp converted to pixels and truncated by the cast; at a display density of 3.0 this
		// gives 6 px.
		height=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
							2, activity.getResources().getDisplayMetrics());
	}
	
	public AdClass(Activity activity,AdView adView,View divider) {
		this.activity=activity;
		this.adView=adView;
		this.divider=divider;
		height=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
							2, activity.getResources().getDisplayMetrics());
	}
	
	/**
	 * Detaches listeners so ad callbacks stop reaching this object. Either ad may not exist yet,
	 * so each is checked.
	 */
	public void setNullAds()
	{
		if (adView!=null) {
			adView.setAdListener(null);
		}
		if(interstitial!=null){
			interstitial.setAdListener(null);
		}
	}
	
	/**
	 * Needs adView and divider. Places divider as a full-width strip, height pixels tall, directly
	 * above the view with id adsbar.
	 */
	public void visibleBanner()
	{
		adView.setVisibility(View.VISIBLE);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, height);
		params.addRule(RelativeLayout.ABOVE, R.id.adsbar);
		divider.setLayoutParams(params);
	}
	public void loadInterstitialAd()
	{
		adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
		.build();
		
		interstitial = new InterstitialAd(activity);
		interstitial.setAdUnitId(activity.getString(R.string.adsId_interstitial));
		interstitial.loadAd(adRequest);
		interstitial.loadAd(new AdRequest.Builder().build());
		// Only when displayInterstitial(Intent) has stored an intent does closing the ad start it
		// and finish the activity.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				if(intent!=null)
				{
					getNewActivity();
					activity.finish();
				}
			}
		});
	}
	
	public void displayInterstitialAdAuto()
	{
		adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
		.build();
		
		interstitial = new InterstitialAd(activity);
		interstitial.setAdUnitId(activity.getString(R.string.adsId_interstitial));
		interstitial.loadAd(adRequest);
		interstitial.loadAd(new AdRequest.Builder().build());
		// Shows the ad as soon as it loads, with no navigation tied to closing it.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				displayInterstitial();
			}
		});
	}
	
	
	
	public void displayBannerAd() {

		adRequest = new AdRequest.Builder()
	    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	    .addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
	    .build();

		adView.loadAd(new AdRequest.Builder().build());
		adView.setAdListener(new AdListener() 
		{
			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				// On failure, divider collapses to zero height at the bottom and the banner is
				// hidden.
				// The listener is cleared so no further callbacks arrive.
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.FILL_PARENT, 0);
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				divider.setLayoutParams(params);
				adView.setVisibility(View.GONE);
				adView.setAdListener(null);
			}
			
			@Override
			public void onAdLoaded() 
			{
				super.onAdLoaded();
				adView.setVisibility(View.VISIBLE);
				
				divider.getId();
			}
		});
	}

	public void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
				.build();

		interstitial.loadAd(adRequest);
	}
	/**
	 * If an ad is ready, navigation waits for onAdClosed, which only the listener from
	 * loadInterstitialAd handles. Otherwise the intent starts and the activity finishes at once.
	 */
	public void displayInterstitial(Intent intent1) {
		intent=intent1;
		if (interstitial != null && interstitial.isLoaded())
		{
			interstitial.show();
		}
		else {
			activity.startActivity(intent);
			activity.finish();
		}
	}

	public void getNewActivity() {
		activity.startActivity(intent);
	}

	/**
	 * Needs interstitial to be non-null. Does nothing if the ad has not loaded yet.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	/**
	 * This and the lifecycle methods below, except onDestroyBanner, act only when isOnline() is
	 * true and the ad object exists. When offline, they do nothing.
	 */
	public void onResumeBanner() {
		
			if(isOnline())
			{
				if(adView!=null)
				adView.resume();
			}
	}

	public void onPauseBanner() {
		
			if(isOnline())
			{
				if(adView!=null)
				adView.pause();
			}
	}

	public void onDestroyBanner() 
	{
		
			// Destroyed online or not, so the banner never outlives its activity.
			if(adView!=null)
			adView.destroy();
	}

	public void onResumeInterstitial() {
		
			if(isOnline())
			{
				if(interstitial!=null)
				interstitial.getAdListener();
			}
	}

	public void onPauseInterstitial() {
		
			if(isOnline())
			{
				if(interstitial!=null)
				interstitial.getAdListener();
			}
	}

	public void onDestroyInterstitial() {
		
			if(isOnline())
			{
				if(interstitial!=null)
				interstitial.setAdListener(null);
			}
	}

	public void onDetachedInterstitial()
	{
		if(isOnline())
		{
			if(interstitial!=null)
			interstitial.setAdListener(null);
		}
	}
	public void onDetachedBanner()
	{
		if(isOnline())
		{
			if(adView!=null)
			adView.setAdListener(null);
		}
	}
	public void onPauseInterstitialAuto() {
		
			if(isOnline())
			{
				if(interstitial!=null)
				interstitial.setAdListener(null);
			}
	}
	/**
	 * True if the mobile or Wi-Fi network is connected. A network type the device lacks has no
	 * info and counts as not connected.
	 */
	public boolean isOnline() {
		boolean OnlineInterWeb = false;
		try {
			
			ConnectivityManager conMgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED
					|| wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED) {
				OnlineInterWeb = true;
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return OnlineInterWeb;
	}
}
