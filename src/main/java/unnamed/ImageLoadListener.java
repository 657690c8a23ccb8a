/*
 * Receives the outcome of an ImageCache load, with the caller's tag echoed back.
 */
package unnamed;

import android.graphics.Bitmap;

public interface ImageLoadListener {
    void onImageLoaded(Bitmap bitmap, String imageUrl, String tag);

    void onImageLoadFailed(String imageUrl, String tag);
}
