// Stand-in for Google Mobile Ads' banner sizes: only the height (in pixels) is used.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize(50);
    /**
     * Fixed at 50 here, whereas the real smart banner's height varies with screen height.
     */
    public static final AdSize SMART_BANNER = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
