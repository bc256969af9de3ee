/*
 * Lists the available fonts with Fonts_Adapter over Constant.font_array1. When a row is tapped, it
 * loads the matching font from the app's assets and passes the resulting Typeface to the host
 * through FontsInterface.setTypeface. onAttach captures the host callback, onCreateView builds the
 * list, and onActivityCreated attaches the click handler once the list field is set. The last
 * loaded typeface is kept in the tf field.
 */
package com.ds.jewelryonphoto.extra;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ds.jewelryonphoto.R;

public class Fonts_Fragment extends Fragment {

    /**
     * The host activity, set in onAttach; every font choice is delivered through it.
     */
    FontsInterface fontsInterface;
    ListView Fonts_list;
    /**
     * Holds the most recently loaded typeface, and each handled tap overwrites it.
     */
    Typeface tf;

    public Fonts_Fragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Context context) {
        // The host activity must implement FontsInterface, otherwise this cast throws
        // ClassCastException when the fragment attaches.
        this.fontsInterface = (FontsInterface) context;
        super.onAttach(context);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.text_functionality_font_fragment_layout, container, false);

        // list_view_text1 must exist in the inflated layout, or Fonts_list is null and setAdapter
        // throws.
        Fonts_list = view.findViewById(R.id.list_view_text1);
        // The rows preview the fonts named in Constant.font_array1, but the click handler below
        // loads files by literal name. The order of that array has to match card_shop1 to
        // card_shop27 for the previewed font and the applied font to agree.
        Fonts_Adapter fonts_adapter = new Fonts_Adapter(getContext(), Constant.font_array1);
        Fonts_list.setAdapter(fonts_adapter);

        return view;
    }





    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // Needs Fonts_list, which onCreateView assigned before this callback runs.
        Fonts_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // Row index N maps to the asset card_shop(N+1) with its exact extension, whose
                // letter case differs between files. Asset lookups are case-sensitive, so the
                // names must match the files exactly; for example, a tap on row 9 loads
                // card_shop10.TTF. The checks are separate ifs, but position has one value, so at
                // most one branch runs. A position above 26 matches none, and no typeface is sent.
                if (position == 0){
                    // Each tap reads the font file again, and nothing is cached between taps
                    // except the last result in tf.
                    tf = Typeface.createFromAsset(getActivity().getAssets(), "card_shop1.otf");
                    // Hands the new typeface to the host at once; this fragment applies nothing
                    // itself.
                    fontsInterface.setTypeface(tf);

                } if (position == 1){
                    tf = Typeface.createFromAsset(getActivity().getAssets(), "card_shop2.TTF");
                    fontsInterface.setTypeface(tf);

                } if (position == 2){
                    tf = Typeface.createFromAsset(getActivity().getAssets(), "card_shop3.ttf");
                    fontsInterface.setTypeface(tf);

                } if (position == 3){
                    tf = Typeface.createFromAsset(getActivity().getAssets(), "card_shop4.ttf");
                    fontsInterface.setTypeface(tf);

                } if (position == 4){
                    tf = Typeface.createFromAsset(getActivity().getAssets(), "card_shop5.ttf");
                    fontsInterface.setTypeface(tf);

                } if (position == 5){
                    tf = Typeface.createFromAsset(getActivity().getAssets(), "card_shop6.ttf");
                    fontsInterface.setTypeface(tf);

                } if (position == 6){
                    tf = Typeface.createFromAsset(getActivity().getAssets(), "card_shop7.otf");
                    fontsInterface.setTypeface(tf);

                } if (position == 7){
                    tf = Typeface.createFromAsset(getActivity().getAssets(), "card_shop8.otf");
                    fontsInterface.setTypeface(tf);

                } if (position == 8){
                    tf = Typeface.createFromAsset(getActivity().getAssets(), "card_shop9.ttf");
                    fontsInterface.setTypeface(tf);

                } if (position == 9){
                    tf = Typeface.createFromAsset(getActivity().getAssets(), "card_shop10.TTF");
                    fontsInterface.setTypeface(tf);

                } if (position == 10){
                    tf = Typeface.createFromAsset(getActivity().getAssets(), "card_shop11.ttf");
                    fontsInterface.setTypeface(tf);

                } if (position == 11){
                    tf = Typeface.createFromAsset(getActivity().getAssets(), "card_shop12.otf");
                    fontsInterface.setTypeface(tf);

                } if (position == 12){
                    tf = Typeface.createFromAsset(getActivity().getAssets(), "card_shop13.ttf");
                    fontsInterface.setTypeface(tf);

                } if (position == 13){
                    tf = Typeface.createFromAsset(getActivity().getAssets(), "card_shop14.TTF");
                    fontsInterface.setTypeface(tf);

                } if (position == 14){
                    tf = Typeface.createFromAsset(getActivity().getAssets(), "card_shop15.ttf");
                    fontsInterface.setTypeface(tf);

                } if (position == 15){
                    tf = Typeface.createFromAsset(getActivity().getAssets(), "card_shop16.TTF");
                    fontsInterface.setTypeface(tf);

                } if (position == 16){
                    tf = Typeface.createFromAsset(getActivity().getAssets(), "card_shop17.otf");
                    fontsInterface.setTypeface(tf);

                } if (position == 17){
                    tf = Typeface.createFromAsset(getActivity().getAssets(), "card_shop18.otf");
                    fontsInterface.setTypeface(tf);

                } if (position == 18){
                    tf = Typeface.createFromAsset(getActivity().getAssets(), "card_shop19.otf");
                    fontsInterface.setTypeface(tf);

                } if (position == 19){
                    tf = Typeface.createFromAsset(getActivity().getAssets(), "card_shop20.otf");
                    fontsInterface.setTypeface(tf);

                } if (position == 20){
                    tf = Typeface.createFromAsset(getActivity().getAssets(), "card_shop21.ttf");
                    fontsInterface.setTypeface(tf);

                } if (position == 21){
                    tf = Typeface.createFromAsset(getActivity().getAssets(), "card_shop22.ttf");
                    fontsInterface.setTypeface(tf);

                } if (position == 22){
                    tf = Typeface.createFromAsset(getActivity().getAssets(), "card_shop23.ttf");
                    fontsInterface.setTypeface(tf);

                } if (position == 23){
                    tf = Typeface.createFromAsset(getActivity().getAssets(), "card_shop24.ttf");
                    fontsInterface.setTypeface(tf);

                } if (position == 24){
                    tf = Typeface.createFromAsset(getActivity().getAssets(), "card_shop25.ttf");
                    fontsInterface.setTypeface(tf);

                } if (position == 25){
                    tf = Typeface.createFromAsset(getActivity().getAssets(), "card_shop26.ttf");
                    fontsInterface.setTypeface(tf);

                } if (position == 26){
                    // Highest handled index. Rows past 26 in Constant.font_array1 would show in
                    // the list but do nothing when tapped.
                    tf = Typeface.createFromAsset(getActivity().getAssets(), "card_shop27.ttf");
                    fontsInterface.setTypeface(tf);

                }

            }
        });

    }
}
