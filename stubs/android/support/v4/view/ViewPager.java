// Stand-in for the Android support library's ViewPager: a container that shows the selected
// page of its FragmentPagerAdapter (no swiping).
package android.support.v4.view;

import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {

    private FragmentPagerAdapter adapter;
    private int current;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        current = 0;
        adapter.showPage(this, 0);
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    /**
     * Unlike the support ViewPager, item is stored unclamped to the adapter's page range.
     */
    public void setCurrentItem(int item) {
        current = item;
        adapter.showPage(this, item);
    }
}
