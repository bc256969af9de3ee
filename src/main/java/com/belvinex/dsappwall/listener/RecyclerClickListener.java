/*
 * Abstract click callbacks with empty defaults, so subclasses override only the events they need.
 */
package com.belvinex.dsappwall.listener;

import android.view.View;

public abstract class RecyclerClickListener {

    public void onClick(View view, int position) {

    }

    public void onLongClick(View view, int position) {

    }
}
