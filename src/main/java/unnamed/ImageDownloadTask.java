/*
 * Downloads and decodes one image on a background thread. Then, on the UI thread, it caches the
 * image through its ImageCache and reports success or failure to that cache's listener. The third
 * constructor argument is the caller's tag, which is passed back unchanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;

class ImageDownloadTask extends AsyncTask<Void, Void, Bitmap> {
    private String url;
    private String phoneNumber;
    final ImageCache owner;

    public ImageDownloadTask(ImageCache outer, String url, String phoneNumber) {
        super();
        owner = outer;
        this.url = url;
        this.phoneNumber = phoneNumber;
    }

    /**
     * Any failure, such as a bad URL, an unreadable stream or data BitmapFactory cannot decode,
     * ends in a null bitmap and so in onImageLoadFailed.
     */
    @Override
    protected Bitmap doInBackground(Void... args) {
        Bitmap bitmap = null;
        try {
            URL imageUrl = new URL(url);
            InputStream stream = (InputStream) imageUrl.getContent();
            try {
                bitmap = BitmapFactory.decodeStream(stream);
            } finally {
                stream.close();
            }
        } catch (Exception e) {
        }

        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            // immediately cache it if we can
            owner.writeCachedBitmap(url, bitmap);

            if (owner.listener != null) {
                owner.listener.onImageLoaded(bitmap, url, phoneNumber);
            }
        } else {
            if (owner.listener != null) {
                owner.listener.onImageLoadFailed(url, phoneNumber);
            }
        }
    }
}
