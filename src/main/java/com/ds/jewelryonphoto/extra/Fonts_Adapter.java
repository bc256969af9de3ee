/*
 * Turns an array of font asset paths into list rows, each a text label drawn in the typeface
 * loaded from the matching asset.
 */
package com.ds.jewelryonphoto.extra;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ds.jewelryonphoto.R;

public class Fonts_Adapter extends BaseAdapter {
    public static String marker = "n";
    Context context = null;
    String[] fontNames = null;

    public Fonts_Adapter(){

    }

    public Fonts_Adapter(Context context,String[] fontNames){
        this.context = context;
        this.fontNames = fontNames;
    }

    @Override
    public int getCount() {
        return fontNames.length;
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
        // Each call inflates a fresh row and loads the typeface from assets again, and convertView
        // is not reused.
        View v = inflater.inflate(R.layout.text_functionality_adapter_font_text, parent, false);
        TextView font_Text = v.findViewById(R.id.font_text1);
        font_Text.setText(fontNames[position]);
        // The entry must be an existing path under assets, or createFromAsset throws.
        Typeface tf = Typeface.createFromAsset(context.getAssets(),fontNames[position]);
        font_Text.setTypeface(tf);
        // Replaces the asset path set above, so every row shows the same sample text and differs
        // only in typeface.
        font_Text.setText("Hello World");

        return v;
    }
}
