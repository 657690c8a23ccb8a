/*
 * Stand-in for the analytics SDK's screen-view hit builder (see AnalyticsService).
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ScreenViewBuilder {
    public Map<String, String> build() {
        Map<String, String> hit = new HashMap<>();
        hit.put("&t", "screenview");
        return hit;
    }
}
