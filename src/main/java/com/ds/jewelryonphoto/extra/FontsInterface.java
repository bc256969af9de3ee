/*
 * Callback the host activity implements to receive font, colour and shader choices.
 */
package com.ds.jewelryonphoto.extra;

import android.graphics.Shader;
import android.graphics.Typeface;

public interface FontsInterface {
    void setTypeface(Typeface typeface);
    void setColorcode(int color);
    void setShader(Shader shader);
}
