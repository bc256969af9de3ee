/*
 * Returns the app's per-process memory class in megabytes minus 24, floored at 1. For example, a
 * class of 64 gives 40 and a class of 16 gives 1.
 */
package com.ds.jewelryonphoto.library;

import android.app.ActivityManager;
import android.content.Context;

public class MemoryManagement {

    public static float free(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        int class_mem = am.getMemoryClass() - 24;    // keep 24mb for other stuff
        if (class_mem < 1)
            class_mem = 1;

        return class_mem;
    }
}
