/*
 * Stand-in for the analytics SDK, which is not served: trackers log each hit instead of sending it.
 */
package unnamed;

import android.content.Context;

public class AnalyticsService {
    private static AnalyticsService instance;

    public static synchronized AnalyticsService getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsService();
        }
        return instance;
    }

    /**
     * A tracker configured by the given XML resource (res/xml/global_tracker.xml).
     */
    public ScreenTracker newTracker(int configurationXml) {
        return new ScreenTracker();
    }
}
