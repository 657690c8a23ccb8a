package unnamed;

import android.widget.Filter;

/**
 * A filter that knows when it was started.
 */
public abstract class TimedFilter extends Filter {
    private final long timestamp;

    public TimedFilter(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
