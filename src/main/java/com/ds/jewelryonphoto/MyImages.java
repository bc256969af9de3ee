/*
 * saved lists the JewellryPhoto folder on external storage, and load decodes a file with a given
 * sample size. onCreate shows every saved file in a grid at a quarter of its size. On a tap, it
 * decodes the full picture into SelectedImageActivity.bitmaps and opens Share_Image with the
 * file's path. Share_Image calls saved too, so both screens see the folder in the same order.
 */
package com.ds.jewelryonphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

/**
 * Lists the pictures the editor saved in JewellryPhoto/; a tap opens one in Share_Image.
 */
public class MyImages extends Activity {

	File[] files;

	/** The saved pictures, newest first (their names carry the save time). */
	static File[] saved() {
		File[] list = new File(Environment.getExternalStorageDirectory(), "JewellryPhoto")
				.listFiles();
		// listFiles gives null when the folder is missing or cannot be read; an empty array lets
		// callers rely on length.
		if (list == null) {
			return new File[0];
		}
		// File compares abstract pathnames lexicographically, so reverse order puts the greatest
		// name first.
		Arrays.sort(list, Collections.reverseOrder());
		return list;
	}

	/** Decodes a saved picture at 1/sample of its width and height. */
	static Bitmap load(File file, int sample) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Example: a sample of 4 decodes a 2000x1600 picture at 500x400, and a sample of 1 gives
		// full size.
		options.inSampleSize = sample;
		try (FileInputStream in = new FileInputStream(file)) {
			return BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			// A file that cannot be opened gives null; decodeStream also gives null for data it
			// cannot decode.
			return null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_images);

		files = saved();
		GridView grid = findViewById(R.id.ed_grid);
		// The empty note is shown only when the folder has no files.
		findViewById(R.id.ed_empty).setVisibility(files.length == 0 ? View.VISIBLE : View.GONE);

		grid.setAdapter(new BaseAdapter() {

			@Override
			public int getCount() {
				return files.length;
			}

			@Override
			public Object getItem(int position) {
				return files[position];
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Reuses the recycled cell when the grid offers one, but the bitmap is decoded
				// from the file again on every call.
				ImageView image = convertView != null ? (ImageView) convertView
						: new ImageView(MyImages.this);
				image.setAdjustViewBounds(true);
				image.setImageBitmap(load(files[position], 4));
				return image;
			}
		});

		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The full-size picture goes through the static field, and only the path goes in
				// the intent.
				SelectedImageActivity.bitmaps = load(files[position], 1);
				startActivity(new Intent(getApplicationContext(), Share_Image.class)
						.putExtra("path", files[position].getPath()));
			}
		});
	}
}
