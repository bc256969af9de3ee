/*
 * Exit screen, opened from Activity_Select's back press: it asks once for a rating, fills an app
 * wall and a RevMob banner when online, and offers buttons to open AppWall, return to
 * Activity_Select or close. The rating prompt depends on the RATEME preference, which defaults to
 * true and is set to false by either dialog button. Back presses are ignored, so the screen closes
 * only through its exit buttons or by moving to another screen.
 */
package com.ds.jewelryonphoto;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;

import com.startapp.android.publish.adsCommon.StartAppAd;

import belvinex.categoryappwall.MMSDK.StartAppWall.CategoryStartAppWall;

/**
 * 
 * Exit 
 * 
 *1. Shows the rate dialog the first time
 *2. Shows the AppWall when online
 *3. Show RevMob Banner Ad
 *4. Options to open the AppWall, go back to Activity_Select or exit
 * 
 * 
 */
public class Exit extends Activity {

	LinearLayout layout_ad, strip_ad;
	SharedPreferences pref;
	private StartAppAd startAppAd = new StartAppAd(this);
	AdClass ads = new AdClass();
	boolean isfirest =true;
	
CategoryStartAppWall csa = new CategoryStartAppWall();

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		ads.StartAppAds(this);
		setContentView(R.layout.exit);
		
		// pref must be assigned before customDailog runs, because both dialog buttons write
		// through it.
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		isfirest = pref.getBoolean("RATEME",true);
		
		if (isfirest) {
			customDailog();
		}
		View more = findViewById(R.id.rateme);
		if (AppStatus.getInstance(this).isOnline()) {
			findViewById(R.id.with_internet).setVisibility(View.VISIBLE);
			findViewById(R.id.without_internet).setVisibility(View.INVISIBLE);
			csa.ReligiousAppWall(this);
			layout_ad = findViewById(R.id.recyclerView_layout);
			strip_ad = csa.layout_recycle(this);
			layout_ad.addView(strip_ad);
			
			// layout_strip must run before RevMobBanner: it creates the LinearLayout that AdClass
			// keeps in its layout field, and RevMobBanner adds the banner to that field.
			LinearLayout layout = findViewById(R.id.Revmob);
			LinearLayout strip = ads.layout_strip(this);
			layout.addView(strip);
			ads.RevMobBanner(this);
			
		} else {
			
			layout_ad = findViewById(R.id.recyclerView_layout);
			layout_ad.setVisibility(View.GONE);
			findViewById(R.id.with_internet).setVisibility(View.INVISIBLE);
			findViewById(R.id.without_internet).setVisibility(View.VISIBLE);
		}
		
		// Opens AppWall, which itself goes back to Activity_Select if the device is offline.
		more.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(),AppWall.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
						  .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
				
			}});
		findViewById(R.id.exit).setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {

				finish();
				

				
				
			}});
findViewById(R.id.rateme1).setOnClickListener(new View.OnClickListener(){

	@Override
	public void onClick(View v) {
		
		// Returns to Activity_Select without calling finish() on this screen, unlike the two exit
		// buttons.
		Intent i = new Intent(getApplicationContext(),Activity_Select.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
				  .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(i);
		

	}});
	
findViewById(R.id.exit1).setOnClickListener(new View.OnClickListener(){

	@Override
	public void onClick(View v) {

		finish();
		

		
		
	}});
	
	}
	
	/**
	 * 
	 * customDailog 
	 * 
	 * This is a customDailog for showing user one dailog to rateme 
	 * For the first time only
	 * 
	 * 
	 */
	
	public void customDailog() {

		final Dialog dialog = new Dialog(this);

		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));

		dialog.setContentView(R.layout.dialogbox);

		View NO = dialog.findViewById(R.id.NO_button);

		NO.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// commit() writes synchronously, so RATEME is already false when the dialog closes
				// and later onCreate calls skip the prompt.
				SharedPreferences.Editor editor = pref.edit();
				editor.putBoolean("RATEME", false);
				editor.commit();

				dialog.dismiss();

			}
		});

		View YES = dialog.findViewById(R.id.YES_button);

		YES.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// YES also opens the app's Play Store page through AdClass.rateMe, then clears the
				// flag the same way as NO.
				ads.rateMe(Exit.this);

				SharedPreferences.Editor editor = pref.edit();
				editor.putBoolean("RATEME", false);
				editor.commit();

				dialog.dismiss();

			}
		});



		// With cancel disabled, back and outside taps cannot close the dialog, so it goes away
		// only through NO or YES, and each of them clears RATEME first.
		dialog.setCancelable(false);

		dialog.show();

	}

	
	@Override
	protected void onPause() {
		super.onPause();
		
	}

	
	@Override
	public void onResume() {
		super.onResume();
		
	
	}
	
	
	/**
	 * The empty body replaces the default back handling, so pressing back does nothing here.
	 */
	public void onBackPressed() {
		
	}

	
	
}
