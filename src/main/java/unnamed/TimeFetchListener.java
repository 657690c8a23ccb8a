package unnamed;

import com.galberia.api.mobile.model.DatawayTimeInterface;

/**
 * Receives the server's time, or null when it could not be fetched.
 */
public interface TimeFetchListener {
    void onTimeReceived(DatawayTimeInterface timeInterface);
}
