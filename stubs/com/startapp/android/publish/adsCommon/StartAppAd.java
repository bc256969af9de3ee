// Stand-in for the StartApp ad SDK's full-page ad: loading and showing do nothing visible.
// Built in field initialisers, so the constructor must not touch the (not yet created) activity.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public void showAd() {
    }

    public void loadAd() {
    }
}
