// Stand-in for the Android support library's FragmentActivity: a framework Activity whose
// support FragmentManager hands on to the framework's.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        // Each call wraps anew; the library returns one manager.
        return new FragmentManager(getFragmentManager());
    }
}
