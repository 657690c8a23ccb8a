package unnamed;

import com.galberia.models.Call;

import java.util.ArrayList;

/**
 * Receives the calls that CallListTask loaded.
 */
public interface CallListListener {
    void onCallsLoaded(ArrayList<Call> calls);
}
