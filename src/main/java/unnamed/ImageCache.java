/*
 * Loads images by URL through a disk cache in an "images" folder under the app's external files
 * directory. load either hands a cached bitmap to the listener at once or starts an
 * ImageDownloadTask. That task later stores the download with writeCachedBitmap and then notifies
 * the same listener. Files are named by the MD5 hex of the URL, so each URL maps to one file.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ImageCache {

    ImageLoadListener listener;
    private String cacheDir;

    /**
     * The folder path is only computed here; the folder itself is created on the first write.
     */
    public ImageCache(Context context, ImageLoadListener listener) {
        this.listener = listener;
        this.cacheDir = context.getExternalFilesDir(null) + File.separator
                + "images";
    }

    public void load(String imageUrl, String tag) {
        // When storage is not readable the cache is skipped and the image is always downloaded.
        if (isReadable()) {
            Bitmap cachedBitmap = readCachedBitmap(imageUrl);
            if (cachedBitmap != null) {
                listener.onImageLoaded(cachedBitmap, imageUrl, tag);
            } else {
                // run a task to download, and call the listener later
                (new ImageDownloadTask(this, imageUrl, tag)).execute();
            }
        } else {
            // run a task to download, and call the listener later
            (new ImageDownloadTask(this, imageUrl, tag)).execute();
        }
    }

    private Bitmap readCachedBitmap(String imageUrl) {
        Bitmap bitmap = null;
        String cacheKey = hashKey(imageUrl);
        // A missing file, or one BitmapFactory cannot decode, yields null and makes load download
        // the image.
        if (new File(cacheDir, cacheKey).exists()) {
            bitmap = BitmapFactory.decodeFile(cacheDir
                    + File.separator + cacheKey);
        }
        return bitmap;
    }

    void writeCachedBitmap(String imageUrl, Bitmap bitmap) {
        // Writes happen only when external storage is mounted read-write; otherwise the download
        // is simply not cached.
        if (isWritable()) {
            // make sure storage dir is created
            File storageDir = new File(cacheDir);
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }

            String cacheKey = hashKey(imageUrl);
            File cacheFile = new File(storageDir.getAbsolutePath(), cacheKey);
            // An existing file for the URL is deleted first so that the new bitmap replaces it.
            if (cacheFile.exists()) {
                cacheFile.delete();
            }
            // Any I/O failure is swallowed, and the caller still passes the downloaded bitmap to
            // the listener.
            try {
                cacheFile.createNewFile();
                FileOutputStream fos = new FileOutputStream(cacheFile);
                BufferedOutputStream bos = new BufferedOutputStream(fos);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                bos.flush();
                bos.close();
            } catch (Exception e) {
            }
        }
    }

    private boolean isWritable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state)
                && !Environment.MEDIA_SHARED.equals(state);
    }

    private boolean isReadable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state)
                || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

    private String hashKey(String imageUrl) {
        String hash = null;
        try {
            MessageDigest m = MessageDigest.getInstance("MD5");
            m.update(imageUrl.getBytes());
            byte[] bytes = m.digest();
            StringBuffer strB = new StringBuffer();
            for (int i = 0; i < bytes.length; ++i) {
                // Adding 0x100 forces three hex digits and substring(1) drops the leading one,
                // which gives two zero-padded digits per byte: byte 0x0A gives 266, then "10a",
                // then "0a".
                strB.append(Integer.toString((bytes[i] & 0xFF) + 0x100, 16)
                        .substring(1));
            }
            hash = strB.toString();
        } catch (NoSuchAlgorithmException nsae) {
        }
        return hash;
    }
}
