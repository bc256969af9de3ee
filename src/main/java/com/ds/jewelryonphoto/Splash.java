/*
 * Shows a full-screen splash image, then a background thread waits three seconds, opens AppWall
 * and finishes the splash.
 */
package com.ds.jewelryonphoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

public class Splash extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		ImageView splash_image=new ImageView(this);
		splash_image.setImageResource(R.drawable.splash);	
		splash_image.setScaleType(ImageView.ScaleType.FIT_XY);
		setContentView(splash_image);
		Thread timerThread = new Thread(){

			public void run(){

				try{

				// Sleeping off the UI thread lets the image draw. If sleep is interrupted, AppWall
				// is skipped, but finally still calls finish().
				sleep(3000);

					Intent i= new Intent(getApplicationContext(),
							AppWall.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					
					startActivity(i);

				}catch(Exception e){
					return;
				}
				finally{
					finish();
				}
			}

		};

		timerThread.start();
	}

	
	
}
