/*
 * Keeps one process-wide API client, built lazily on first request, plus a static request counter
 * that callers increase by hand.
 */
package unnamed;

import android.content.Context;

import com.galberia.api.mobile.Mobile;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;

public class ApiClientHolder {
    private static Mobile client;
    private static long requestCount = 0;

    public static Mobile getClient(Context context) {
        // Only the first call's context is used; later calls return the same client without
        // reading api_root_url again.
        if (client == null) {
            // The root URL is the api_root_url setting.
            client = new Mobile.Builder(AndroidHttp.newCompatibleTransport(),
                    new AndroidJsonFactory(), null).setRootUrl(context.getString(R.string.api_root_url)).build();
        }
        return client;
    }

    public static long getRequestCount() {
        return requestCount;
    }

    public static void incrementRequestCount() {
        requestCount++;
    }
}
