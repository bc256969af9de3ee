package com.ds.jewelryonphoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.revmob.RevMob;
import com.revmob.ads.banner.RevMobBanner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.Random;

public class AdClass {

	// StartApp Ids
	public static final String developer_ID = "YOUR_STARTAPP_DEVELOPER_ID";
	public static final String app_ID = "YOUR_STARTAPP_APP_ID";
	public static final String folder_name = "jewelleryonphoto"; 
	RevMobBanner banner;
	LinearLayout layout;
	RevMob revmob;
	Context c;
	
	

	// Admob Banner Unit Ids
	String AD_UNIT_ID = "YOUR_ADMOB_BANNER_UNIT_ID";
	String AD_UNIT_ID1 = "YOUR_ADMOB_BANNER_UNIT_ID_1";

	// Fullscreen AdUnit Id
	String AD_UNIT_ID_full_page = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";


	
	// Fullscreen AdUnit Id
		String AD_UNIT_ID_full_page1 = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID_1";

	AdView adView;
	AdView adView1;
	InterstitialAd interstitial;
	InterstitialAd interstitial1;
	private StartAppAd startAppAd;
	
	
	/**
	 * Must be called before AdMobBanner, AdMobBanner1 or RevMobBanner, which add their views to
	 * the layout stored here; otherwise layout is null.
	 */
	public LinearLayout layout_strip(Context context) {
		c = context;
		Log.d("TASG", "entered layout code");
		layout = new LinearLayout(c);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layout.setLayoutParams(params);
		
		layout.setOrientation(LinearLayout.HORIZONTAL);
		
		return layout;
	}

	
	
	public void AdMobBanner(Context c) {

		 // Create a banner ad. The ad size and ad unit ID must be set before
		// calling loadAd.
		adView = new AdView(c);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		layout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad.
		adView.loadAd(adRequest);

	}
	public void AdMobBanner1(Context c) {

		 // Create a banner ad. The ad size and ad unit ID must be set before
		// calling loadAd.
		adView1 = new AdView(c);
		adView1.setAdSize(AdSize.BANNER);
		adView1.setAdUnitId(AD_UNIT_ID1);
		layout.addView(adView1);
		AdRequest adRequest1 = new AdRequest.Builder().build();

		// Start loading the ad.
		adView1.loadAd(adRequest1);

	}

	public void AdMobInterstitial(Context c , final Activity activity) {

		// Create an interstitial ad. The ad unit ID must be set before
		// calling loadAd.
		interstitial = new InterstitialAd(c);
		interstitial.setAdUnitId(AD_UNIT_ID_full_page);
		AdRequest adRequest = new AdRequest.Builder().build();

		interstitial.loadAd(adRequest);
		// The listener is set after loadAd, so it relies on the load finishing later; the ad is
		// shown as soon as it loads.
		interstitial.setAdListener(new AdListener() {

			// invoked, when ads is onLoaded
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				interstitial.show();
				

			}

		


			// invoked, when ad is not able to onLoad
			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				// On failure a StartApp or RevMob full-page ad is tried instead, picked at random.
				randomAds(activity);

			}
		});

	}
	
public void AdMobInterstitial1(Context c , final Activity activity) {

		// Create an interstitial ad. The ad unit ID must be set before
		// calling loadAd.
		interstitial1 = new InterstitialAd(c);
		interstitial1.setAdUnitId(AD_UNIT_ID_full_page1);
		AdRequest adRequest = new AdRequest.Builder().build();

		interstitial1.loadAd(adRequest);
		interstitial1.setAdListener(new AdListener() {

			// invoked, when ads is onLoaded
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				interstitial1.show();
				

			}

		


			// invoked, when ad is not able to onLoad
			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				randomAds(activity);

			}
		});

	}

	public void randomAdmobAds(Activity activity) {

		int max = 2;
		int ad = 0;
		Random r = new Random();

		// nextInt(2) returns only 0 or 1, so each interstitial unit is chosen half the time and
		// default is never reached.
		ad = r.nextInt(max);

		switch (ad) {
		case 0:
			AdMobInterstitial(activity, activity);

			break;
		case 1:
			AdMobInterstitial1(activity, activity);

			break;
		default:
			break;
		}

	}
	
	public void randomAds(Activity activity) {

		int max = 2;
		int ad = 0;
		Random r = new Random();

		// An even split: 0 gives StartApp, 1 gives RevMob.
		ad = r.nextInt(max);

		switch (ad) {
		case 0:
			// StartAppAds runs first because StartAppFullPage uses the startAppAd field that it
			// creates.
			StartAppAds(activity);
			StartAppFullPage(activity);

			break;
		case 1:
			RevMobFullPageAd(activity);

			break;
		default:
			break;
		}

	}

	
	

	public void RevMobBanner(Activity activity) {
		// RevMob
		 revmob = RevMob.start(activity);
		 banner = revmob.createBanner(activity);
		// add revmob banner
		layout.addView(banner);
		
	}
	
	
	public void RevMobFullPageAd(Activity activity) {
		
		 revmob = RevMob.start(activity);
		revmob.showFullscreen(activity);
		 
		 
	}
	
	public void StartAppAds( Activity activity ) {
		startAppAd = new StartAppAd(activity);
		StartAppSDK.init(activity, developer_ID, app_ID, false);
		StartAppAd.disableSplash();
		
		
	}
	
	
	public void StartAppFullPage( Activity activity ) {
		
			StartAppSDK.init(activity, developer_ID, app_ID, false);
			// The ad is shown before another is loaded, so a show with nothing cached may display
			// nothing; the loadAd prepares the next one.
			startAppAd.showAd();
			startAppAd.loadAd();
	}
	
	
	public void rateMe(Activity activity) {
		
	 // Opens the Play Store page for this app's own package name.
	 activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+activity.getApplicationContext().getPackageName())));

	}
	
	

}
