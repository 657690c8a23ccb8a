/*
 * Stand-in for the ads SDK's ad size (the SDK is not served). Sizes are in dp.
 */
package unnamed;

public class ahn {
    /** The banner size. */
    public static final ahn g = new ahn(320, 50);

    public final int width;
    public final int height;

    public ahn(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
