package com.ds.jewelryonphoto;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

/**
 * Shows the picture just saved (or the one opened from MyImages, whose path comes in the
 * "path" extra), shares its file, or goes home.
 */
public class Share_Image extends Activity {

	File file;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_image);

		((ImageView) findViewById(R.id.ed_picture)).setImageBitmap(SelectedImageActivity.bitmaps);

		// Without a path this is the editor's save, the newest file in JewellryPhoto/.
		String path = getIntent().getStringExtra("path");
		File[] saved = MyImages.saved();
		// An explicit path wins. With no path and no saved file there is nothing to share.
		file = path != null ? new File(path) : saved.length > 0 ? saved[0] : null;

		findViewById(R.id.ed_share).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With no file, the share button does nothing.
				if (file == null) {
					return;
				}
				// Lets a file:// Uri leave the app on Android 7 and later.
				StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
				Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg")
						.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
				startActivity(Intent.createChooser(send, getString(R.string.ed_share)));
			}
		});

		findViewById(R.id.ed_home).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// CLEAR_TOP returns to the Activity_Select already in the task, closing the
				// screens above it, instead of stacking another copy.
				startActivity(new Intent(getApplicationContext(), Activity_Select.class)
						.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				finish();
			}
		});
	}
}
