/*
 * Offers three sets of pattern images in one grid, switched by the easter, blur and texture
 * buttons. A tapped image becomes a mirrored BitmapShader that is sent to the host through
 * FontsInterface.setShader. Each button replaces the grid's adapter and records in flag which
 * Constant array it shows. The grid click handler reads flag to decode the tapped image from that
 * same array, so flag and the current adapter must change together.
 */
package com.ds.jewelryonphoto.extra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.ds.jewelryonphoto.R;

public class Shades_Fragment extends Fragment {

    GridView shade_grid_Item;
    Imageviews_Adapter imageviews_adapter;
    FontsInterface fontsInterface;
    Bitmap bitmap;
    Shader shader;
    /**
     * 0 for the easter set, 1 for blur, 2 for texture. Its default of 0 matches the easter set the
     * grid shows first.
     */
    int flag;
    Button easter_Button,blur_Button,texture_Button;

    public Shades_Fragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void onAttach(Context context) {
        // Requires the host activity to implement FontsInterface, or the cast throws
        // ClassCastException.
        this.fontsInterface = (FontsInterface) context;
        super.onAttach(context);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.text_functionality_shader_fragment_layout, container, false);

        shade_grid_Item = view.findViewById(R.id.grid_view_shade1);
        easter_Button = view.findViewById(R.id.btn_easter1);
        blur_Button = view.findViewById(R.id.btn_blur1);
        texture_Button = view.findViewById(R.id.btn_texter1);

        // Initial image set, so no button needs pressing before the first tap.
        imageviews_adapter = new Imageviews_Adapter(getContext(),Constant.font_easter_array1);
        shade_grid_Item.setAdapter(imageviews_adapter);

        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        easter_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching sets updates flag and the adapter together, so later taps index the
                // array the grid displays.
                flag=0;
                imageviews_adapter = new Imageviews_Adapter(getContext(),Constant.font_easter_array1);
                shade_grid_Item.setAdapter(imageviews_adapter);
            }
        });

        blur_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flag=1;
                imageviews_adapter = new Imageviews_Adapter(getContext(),Constant.font_blur_array1);
                shade_grid_Item.setAdapter(imageviews_adapter);
            }
        });

        texture_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flag=2;
                imageviews_adapter = new Imageviews_Adapter(getContext(),Constant.font_texter_array1);
                shade_grid_Item.setAdapter(imageviews_adapter);
            }
        });


        shade_grid_Item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position comes from the adapter built over the matching array, so it stays
                // within that array's bounds. For example, after the blur button, a tap on cell 3
                // decodes Constant.font_blur_array1[3].
                if (flag==0) {
                    bitmap = BitmapFactory.decodeResource(getResources(), Constant.font_easter_array1[position]);
                }
                if (flag==1){
                    bitmap = BitmapFactory.decodeResource(getResources(), Constant.font_blur_array1[position]);
                }
                if (flag==2){
                    bitmap = BitmapFactory.decodeResource(getResources(), Constant.font_texter_array1[position]);

                }
                // MIRROR in both directions repeats the image reflected at each edge, so the
                // pattern fills text of any size. A new shader is created on every tap.
                shader = new BitmapShader(bitmap,Shader.TileMode.MIRROR,Shader.TileMode.MIRROR);
                fontsInterface.setShader(shader);
            }
        });

    }

}
