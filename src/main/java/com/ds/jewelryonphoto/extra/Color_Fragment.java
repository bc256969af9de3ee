/*
 * Shows a grid of colour swatches and reports the tapped position to the host activity through
 * FontsInterface.setColorcode. onAttach stores the host as the callback. onCreateView builds the
 * grid over Constant.font_color_array1 with Colors_Adapter. onActivityCreated runs after the view
 * exists and wires the click listener.
 */
package com.ds.jewelryonphoto.extra;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ds.jewelryonphoto.R;

public class Color_Fragment extends Fragment {

    FontsInterface fontsInterface;
    GridView grid_color_Item;

    Colors_Adapter color_for_text_image;
    int color_sel = -235;

    public Color_Fragment() {
        // Required empty public constructor
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onAttach(Context context) {
        // The host activity must implement FontsInterface, otherwise this cast throws
        // ClassCastException when the fragment attaches.
        this.fontsInterface = (FontsInterface) context;
        super.onAttach(context);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.text_functionality_colors_fragment_layout, container, false);

        grid_color_Item = view.findViewById(R.id.gridview_color1);

        color_for_text_image = new Colors_Adapter(getContext(),Constant.font_color_array1);
        grid_color_Item.setAdapter(color_for_text_image);

        return view;
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Relies on grid_color_Item having been assigned in onCreateView, which runs before this
        // callback.
        grid_color_Item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Sends the grid index, not the colour value. Index 0 is the cell that
                // Colors_Adapter draws with the button20 image.
                fontsInterface.setColorcode(position);

            }
        });

    }

}
