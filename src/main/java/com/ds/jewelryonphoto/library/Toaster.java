/*
 * Shows a long-duration toast through two overloads of make: one takes a literal string, the other
 * a string resource id.
 */
package com.ds.jewelryonphoto.library;

import android.content.Context;
import android.widget.Toast;

public class Toaster {

    public static void make(Context context, String message) {

        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void make(Context context, int message) {

        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
