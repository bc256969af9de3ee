/*
 * Holds the text editor's shared data as public static fields that are not final. A change made
 * through one reference is therefore seen by every other reader.
 */
package com.ds.jewelryonphoto.extra;

import android.graphics.Color;

import com.ds.jewelryonphoto.R;

/**
 * Shared data of the text editor: its starting text, the font assets in Fonts_Fragment's order,
 * the colour cells (cell 0 opens the picker) and the three shade sets.
 */
public class Constant {

    /**
     * Not final, so reassigning it changes the starting text for every reader.
     */
    public static String main = "Your Text";

    /**
     * Extensions differ in case, and asset lookup is case-sensitive, so each name must match its
     * file exactly.
     */
    public static String[] font_array1 = {"card_shop1.otf", "card_shop2.TTF", "card_shop3.ttf",
            "card_shop4.ttf", "card_shop5.ttf", "card_shop6.ttf", "card_shop7.otf",
            "card_shop8.otf", "card_shop9.ttf", "card_shop10.TTF", "card_shop11.ttf",
            "card_shop12.otf", "card_shop13.ttf", "card_shop14.TTF", "card_shop15.ttf",
            "card_shop16.TTF", "card_shop17.otf", "card_shop18.otf", "card_shop19.otf",
            "card_shop20.otf", "card_shop21.ttf", "card_shop22.ttf", "card_shop23.ttf",
            "card_shop24.ttf", "card_shop25.ttf", "card_shop26.ttf", "card_shop27.ttf"};

    /**
     * Every entry after cell 0 is an opaque ARGB int, with 0xFF in the top byte.
     */
    public static int[] font_color_array1 = {0, Color.BLACK, Color.WHITE, Color.RED,
            0xFFFF9800, Color.YELLOW, Color.GREEN, 0xFF009688, Color.CYAN, Color.BLUE,
            0xFF3F51B5, Color.MAGENTA, 0xFF9C27B0, 0xFF795548, Color.GRAY, 0xFFE91E63};

    /**
     * Each of the three shade sets holds three drawables, so indexes 0..2 are valid for all of
     * them.
     */
    public static int[] font_easter_array1 = {R.drawable.shade_easter1, R.drawable.shade_easter2,
            R.drawable.shade_easter3};

    public static int[] font_blur_array1 = {R.drawable.shade_blur1, R.drawable.shade_blur2,
            R.drawable.shade_blur3};

    public static int[] font_texter_array1 = {R.drawable.shade_texture1,
            R.drawable.shade_texture2, R.drawable.shade_texture3};
}
