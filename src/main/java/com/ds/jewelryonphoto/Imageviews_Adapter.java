/*
 * Adapts an array of drawable resource ids to list rows that each show one image, with the array
 * length as the item count.
 */
package com.ds.jewelryonphoto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class Imageviews_Adapter extends BaseAdapter {
	Context context = null;
	int[] imageIds = null;
	public static String marker = "n";

	public Imageviews_Adapter() {
	}

	public Imageviews_Adapter(Context context, int[] imageIds) {
		this.context = context;
		this.imageIds = imageIds;
	}

	@Override
	public int getCount() {
		return imageIds.length;
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {

		// Every item reports id 0 and getItem returns null, so callers have to work from the
		// position.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = null;

		LayoutInflater inflater = null;
		inflater = LayoutInflater.from(context);
		// A fresh row is inflated on every call and convertView is not reused; the image comes
		// from imageIds at the same position.
		row = inflater
				.inflate(R.layout.a_adapter_color_text, parent, false);
		ImageView color_image_item = row.findViewById(R.id.img_color1);
	
		color_image_item.setImageResource(imageIds[position]);

		return (row);
	}

}
