package com.ds.jewelryonphoto;

import android.app.Activity;
import android.content.Intent;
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
		if (list == null) {
			return new File[0];
		}
		Arrays.sort(list, Collections.reverseOrder());
		return list;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_images);

		files = saved();
		GridView grid = (GridView) findViewById(R.id.ed_grid);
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
				ImageView image = convertView != null ? (ImageView) convertView
						: new ImageView(MyImages.this);
				image.setAdjustViewBounds(true);
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inSampleSize = 4;
				image.setImageBitmap(BitmapFactory.decodeFile(files[position].getPath(), options));
				return image;
			}
		});

		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				SelectedImageActivity.bitmaps = BitmapFactory.decodeFile(files[position].getPath());
				startActivity(new Intent(getApplicationContext(), Share_Image.class)
						.putExtra("path", files[position].getPath()));
			}
		});
	}
}
