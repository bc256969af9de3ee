// Stand-in for Google Mobile Ads' native express ad: a plain labelled view inflated from XML.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class NativeExpressAdView extends TextView {

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("AdMob native ad");
    }

    public void loadAd(AdRequest request) {
    }
}
