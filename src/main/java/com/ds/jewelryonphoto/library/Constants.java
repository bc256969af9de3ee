/*
 * Shared values for the editor: request codes for picking an image, short string keys under which
 * values are passed around, and drawable arrays for each jewellery family.
 */
package com.ds.jewelryonphoto.library;

import com.ds.jewelryonphoto.R;

@SuppressWarnings("WeakerAccess")
public class Constants {

    /**
     * The two codes must differ so a result callback can tell a camera result from a gallery
     * result.
     */
    public static final int REQUEST_CAMERA = 0;
    public static final int REQUEST_GALLERY = 1;

    public static final String EXTRA_KEY_IMAGE_SOURCE = "e1";
    public static final String EXTRA_KEY_EFFECT = "e2";

    /**
     * Readers and writers must use the same key strings, so changing one value affects every place
     * that uses it.
     */
    public static final String KEY_BITMAP = "a1";
    public static final String KEY_URL = "a2";
    public static final String KEY_EFFECTS_LIST = "a3";
    public static final String KEY_SOURCE_ID = "a5";

    /**
     * The jewellery families the editor turns into stickers, by the position picked in
     * Jewelries_Activity.
     */
    public static final int[] jhumkas__images = {R.drawable.jhumka_1, R.drawable.jhumka_2,
            R.drawable.jhumka_3};
    public static final int[] mang_tikka_images = {R.drawable.tikka_1, R.drawable.tikka_2,
            R.drawable.tikka_3};
    public static final int[] necklace_images = {R.drawable.necklace_1, R.drawable.necklace_2,
            R.drawable.necklace_3};
}
