/*
 * Stand-in for the analytics SDK's tracker (see AnalyticsService): it logs each hit.
 */
package unnamed;

import android.util.Log;

import java.util.Map;

public class ScreenTracker {
    private String screenName;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.i("Analytics", "screen view: " + screenName + " " + hit);
    }
}
