/*
 * Starts the gallery picker or the camera for a result and turns the answer into a Bitmap. The
 * Bitmap is stored in the static photo field before SelectedImageActivity starts. The request
 * codes from Constants tell the two answers apart in onActivityResult. A missing or undecodable
 * picture shows a toast and keeps the user on this screen.
 */
package com.ds.jewelryonphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.ds.jewelryonphoto.library.Constants;
import com.ds.jewelryonphoto.library.Toaster;

import java.io.IOException;
import java.io.InputStream;

/**
 * Takes the photo from the gallery or the camera, keeps it in photo and opens the editor.
 */
public class Page2 extends Activity {

	/**
	 * Holds the latest picked picture. It is replaced on each successful pick and left unchanged
	 * when a pick fails.
	 */
	public static Bitmap photo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page2);

		findViewById(R.id.ed_gallery).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI), Constants.REQUEST_GALLERY);
			}
		});

		findViewById(R.id.ed_camera).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE),
						Constants.REQUEST_CAMERA);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick leaves the user here.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		Bitmap picked = null;
		// A gallery answer carries a content Uri; a result without one falls through with picked
		// still null.
		if (requestCode == Constants.REQUEST_GALLERY && data.getData() != null) {
			try {
				InputStream in = getContentResolver().openInputStream(data.getData());
				// decodeStream gives null for data that is not an image, and the null check below
				// handles that like a read error.
				picked = BitmapFactory.decodeStream(in);
				in.close();
			} catch (IOException e) {
				picked = null;
			}
		} else if (requestCode == Constants.REQUEST_CAMERA && data.getExtras() != null) {
			// The camera hands back a thumbnail in the "data" extra.
			picked = (Bitmap) data.getExtras().get("data");
		}
		if (picked == null) {
			Toaster.make(this, R.string.ed_no_picture);
			return;
		}
		// The field is set before the next activity starts, so it is in place when that activity
		// is created.
		photo = picked;
		startActivity(new Intent(this, SelectedImageActivity.class));
	}
}
