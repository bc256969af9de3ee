// Stand-in for Google Mobile Ads' banner view: a plain labelled strip where the banner would show.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context) {
        super(context);
        setText("AdMob banner");
    }

    public void setAdSize(AdSize size) {
        setMinHeight(size.height);
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * The real AdView throws unless both ad size and ad unit id were set first.
     */
    public void loadAd(AdRequest request) {
    }
}
