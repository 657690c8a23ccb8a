/*
 * Stand-in for the ads SDK's ad size (the SDK is not served). Sizes are in dp.
 */
package com.google.android.gms.ads;

public class AdSize {
    /** The full width of the screen, and the height a smart banner has on a phone. */
    public static final AdSize SMART_BANNER = new AdSize(-1, 50);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
