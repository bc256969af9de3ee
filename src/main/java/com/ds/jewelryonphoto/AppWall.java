/*
 * Shows an app wall screen with a native AdMob ad when the device is online, and sends the user
 * straight back to Activity_Select when it is not. The offline branch and the start button both
 * relaunch Activity_Select with CLEAR_TOP and SINGLE_TOP and then finish this screen. Back presses
 * are ignored, so while online the start button is the only way out.
 */
package com.ds.jewelryonphoto;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.belvinex.dsappwall.AppWall.DSAppWall;

/**
 * 
 * AppWall 
 * 
 *1. Opened from the rateme button on the Exit screen
 *2. Shows the appWall when online, otherwise returns to Activity_Select
 *3. Shows a native AdMob ad on it.
 * 
 * 
 */
public class AppWall extends Activity {

	LinearLayout layout_ad, strip_ad;
	SharedPreferences pref;
	AdClass ads = new AdClass();
	boolean isfirest =true;
	
DSAppWall csa = new DSAppWall();

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// Sets up StartApp through AdClass before the layout is inflated.
		ads.StartAppAds(this);
		setContentView(R.layout.app_wall);
		
		ImageView start = findViewById(R.id.start);
		NativeExpressAdView adView = findViewById(R.id.adView);
	    AdRequest request = new AdRequest.Builder().build();
	    // The native ad request is sent before the connectivity check, so it also goes out on the
	    // offline path, which finishes right away.
	    adView.loadAd(request);
		if (AppStatus.getInstance(this).isOnline()) {
			findViewById(R.id.with_internet).setVisibility(View.VISIBLE);
			findViewById(R.id.without_internet).setVisibility(View.INVISIBLE);
			csa.StartAppWall(this,"DS Kings");
			layout_ad = findViewById(R.id.recyclerView_layout);
			strip_ad = csa.layout_recycle(this);
			layout_ad.addView(strip_ad);
		
			
		} else {
			
			layout_ad = findViewById(R.id.recyclerView_layout);
			layout_ad.setVisibility(View.GONE);
			findViewById(R.id.with_internet).setVisibility(View.INVISIBLE);
			findViewById(R.id.without_internet).setVisibility(View.VISIBLE);
			// With CLEAR_TOP and SINGLE_TOP, an Activity_Select already in the task is brought
			// forward and the screens above it are removed, instead of a new copy being stacked.
			Intent i = new Intent(getApplicationContext(),Activity_Select.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
					  .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(i);
			finish();
		}
		
		start.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {

				startActivity(new Intent(getApplicationContext(),Activity_Select.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
						  .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
				
				finish();
				

				
				
			}});
		
	}
	
	

	
	@Override
	public void onBackPressed() {
	
	}
	
	

	
	
}
