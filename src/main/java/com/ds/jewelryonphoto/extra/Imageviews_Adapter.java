/*
 * Turns an array of drawable resource ids into grid cells, each showing one image. Shades_Fragment
 * builds new instances of it to switch between image sets.
 */
package com.ds.jewelryonphoto.extra;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ds.jewelryonphoto.R;

public class Imageviews_Adapter extends BaseAdapter {
    public static String marker = "n";
    Context context = null;
    int[] imageIds = null;

    public Imageviews_Adapter(){

    }

    public Imageviews_Adapter(Context context,int[] imageIds){
        this.context = context;
        this.imageIds = imageIds;
    }

    @Override
    public int getCount() {
        // Throws NullPointerException if built with the no-argument constructor, which leaves
        // imageIds null.
        return imageIds.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Reuses the colour cell layout from Colors_Adapter and inflates a fresh cell per call
        // without reusing convertView.
        View v = inflater.inflate(R.layout.text_functionality_adapter_color_text, parent, false);
        ImageView color_image_item = v.findViewById(R.id.img_color1);

        color_image_item.setImageResource(imageIds[position]);

        return v;
    }
}
