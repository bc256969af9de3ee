// Stand-in for the Android support library's FragmentManager: it wraps the framework's
// android.app.FragmentManager, which does the fragment work.
package android.support.v4.app;

public class FragmentManager {

    final android.app.FragmentManager manager;

    FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }
}
