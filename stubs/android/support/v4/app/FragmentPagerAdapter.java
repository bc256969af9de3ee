// Stand-in for the Android support library's FragmentPagerAdapter: pages are fragments, shown in
// the pager's container through the framework FragmentManager; pages stay alive (hidden) once
// shown.
package android.support.v4.app;

import android.app.FragmentTransaction;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {

    private final FragmentManager fm;

    public FragmentPagerAdapter(FragmentManager fm) {
        this.fm = fm;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Shows page position's fragment in container and hides the other pages. */
    public void showPage(ViewGroup container, int position) {
        FragmentTransaction t = fm.manager.beginTransaction();
        for (int i = 0; i < getCount(); i++) {
            // Unlike the library's adapter, this calls getItem for every page each time.
            Fragment f = getItem(i);
            if (i == position) {
                if (f.isAdded()) {
                    t.show(f);
                } else {
                    t.add(container.getId(), f);
                }
            } else if (f.isAdded()) {
                t.hide(f);
            }
        }
        t.commitNow();
    }
}
