package belvinex.categoryappwall.MMSDK.StartAppWall;

import android.app.Activity;

import com.belvinex.dsappwall.AppWall.DSAppWall;

/**
 * The app wall of a category; layout_recycle comes from DSAppWall.
 */
public class CategoryStartAppWall extends DSAppWall {

    /**
     * Sends the category name as given; layout_recycle must already have made the strip, since the
     * cards go into its recyclerView.
     */
    public void GeneralAppWall(Activity activity) {
        StartAppWall(activity, "General");
    }

    /**
     * Same as GeneralAppWall, with the "Religious" category.
     */
    public void ReligiousAppWall(Activity activity) {
        StartAppWall(activity, "Religious");
    }
}
