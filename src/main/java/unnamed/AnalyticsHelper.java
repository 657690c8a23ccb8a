/*
 * Sends one screen-view hit per call from a new tracker built with the global_tracker
 * configuration, and the class lock serializes calls.
 */
package unnamed;

import android.content.Context;

public class AnalyticsHelper {

    public static synchronized void trackScreen(Context context, String screenName) {
        AnalyticsService analytics = AnalyticsService.getInstance(context);
        ScreenTracker tracker = analytics.newTracker(R.xml.global_tracker);
        tracker.setScreenName(screenName);
        tracker.send(new ScreenViewBuilder().build());
    }
}
