package com.ds.jewelryonphoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.startapp.android.publish.adsCommon.StartAppAd;

import belvinex.categoryappwall.MMSDK.StartAppWall.CategoryStartAppWall;

/**
 * 
 * Activity_Select 
 * 
 * Click on Start Button to go Page2
 * Click on MyCreation button to go MyImages 
 * Check internet is available or not
 * Show AppWall using Belvinex Category StartAppWall SDk
 * Show AdMob Banner, and AdMob interstitial when starting
 * Menu toggles a group with the Rate option
 * 
 * 
 */
public class Activity_Select extends Activity {


	LinearLayout layout_ad,strip_ad ,rate,group,moreapp;
	private StartAppAd startAppAd = new StartAppAd(this);
	
	AdClass ads = new AdClass();
	CategoryStartAppWall csa = new CategoryStartAppWall();
	RelativeLayout touch;
	
	ImageView menu;
	int val;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// StartApp Ads Init
		ads.StartAppAds(this);
		// StartApp must be initialised before the layout is set, so the SDK is ready before any
		// wall or ad view is built.
		setContentView(R.layout.activity_main_layout);
		rate= findViewById(R.id.rateme);
				
		group = findViewById(R.id.group);
		menu= findViewById(R.id.menu);
		touch = findViewById(R.id.touch);
		

		// StartApp AppWall
		// check internet availability and based on it show App
		if (AppStatus.getInstance(this).isOnline()) {
			csa.GeneralAppWall(this);
			layout_ad = findViewById(R.id.recyclerView_layout);
			// The wall view is created only after GeneralAppWall has set up csa; calling
			// layout_recycle first would build it unconfigured.
			strip_ad = csa.layout_recycle(this);
			// add AppWall View to linear layout
			layout_ad.addView(strip_ad);
			
		} else {
			layout_ad = findViewById(R.id.recyclerView_layout);
			layout_ad.setVisibility(View.GONE);
		}
		
		//AdMob 
		if (AppStatus.getInstance(this).isOnline()) {
			LinearLayout layout = findViewById(R.id.Ad);
			// layout_strip must run before AdMobBanner, because AdMobBanner adds its AdView into
			// the strip that call creates.
			LinearLayout strip = ads.layout_strip(this);
			layout.addView(strip);
		ads.AdMobBanner(this);
			
		}
		
		// StartButton To go Page2
		findViewById(R.id.start_main_activity).setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				
				
				// The interstitial is requested after Page2 starts, so it loads and shows over
				// Page2, not over this screen.
				startActivity(new Intent(getApplicationContext(),Page2.class));
				
				ads.randomAdmobAds(Activity_Select.this);
				
}});
		// MyCreation To go MyImages
		findViewById(R.id.mycreation).setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				
				
				startActivity(new Intent(getApplicationContext(),MyImages.class));
				
				
				
				
			}});
		
		menu.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {

				// val starts at 0, so the first tap hides the group; each tap then flips between
				// visible and hidden.
				if (val ==1) {
					
					group.setVisibility(View.VISIBLE);
					val=0;
					
				}
				else {
					group.setVisibility(View.INVISIBLE);
					val=1;
				}
				
				
				
			}});
		
		touch.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				
				// Tapping outside only hides the group and leaves val unchanged, so the next menu
				// tap may repeat the hide.
				group.setVisibility(View.INVISIBLE);

				
			}});
		
		
		
rate.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				
				ads.rateMe(Activity_Select.this);

				
				
			}});
	


	}

	@Override
	public void onBackPressed() {
		// super finishes this activity first; Exit then opens in its place, and CLEAR_TOP reuses
		// an existing Exit rather than stacking a new one.
		super.onBackPressed();
		
		Intent i = new Intent(getApplicationContext(),Exit.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
				  .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(i);
	}
	
	
	

	
}
