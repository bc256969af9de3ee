// Stand-in for the Android support library's CardView: a FrameLayout whose card colour is its
// background (the framework draws the elevation shadow from it).
package android.support.v7.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {

    public CardView(Context context) {
        super(context);
    }

    public void setCardBackgroundColor(int color) {
        setBackgroundColor(color);
    }
}
