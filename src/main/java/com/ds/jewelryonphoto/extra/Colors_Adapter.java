/*
 * Turns an int array of colour values into grid cells, inflating one image cell per entry and
 * painting it with that colour. The first cell shows a fixed drawable instead.
 */
package com.ds.jewelryonphoto.extra;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ds.jewelryonphoto.R;

public class Colors_Adapter extends BaseAdapter {

    public static String marker = "m";
    Context context = null;
    int[] colors = null;

    public Colors_Adapter(){

    }

    public Colors_Adapter(Context context,int[] colors){
        this.context = context;
        this.colors = colors;
    }

    @Override
    public int getCount() {
        // Throws NullPointerException if the no-argument constructor was used, since colors is
        // then still null.
        return colors.length;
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
        // A new cell is inflated on every call, and convertView is not reused.
        View v = inflater.inflate(R.layout.text_functionality_adapter_color_text, parent, false);
        ImageView color_image_item = v.findViewById(R.id.img_color1);

        // Cell 0 shows the button20 image, so colors[0] is never painted.
        if (position == 0){

            color_image_item.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.button20));


        } else {
            color_image_item.setBackgroundColor(colors[position]);
        }


        return v;
    }
}
