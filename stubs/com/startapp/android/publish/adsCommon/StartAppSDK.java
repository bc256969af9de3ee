// Stand-in for the StartApp SDK's set-up call: no ad service is reached.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;

public class StartAppSDK {

    public static void init(Activity activity, String developerId, String appId, boolean returnAds) {
    }
}
