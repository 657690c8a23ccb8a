package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.galberia.models.Call;

import java.util.ArrayList;

/**
 * Loads the call log off the main thread and hands it to the listener, unless it was detached.
 */
public class CallListTask extends AsyncTask<Void, Void, ArrayList<Call>> {
    private final Context context;
    private CallListListener listener;

    public CallListTask(Context context, CallListListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setListener(CallListListener listener) {
        this.listener = listener;
    }

    @Override
    protected ArrayList<Call> doInBackground(Void... params) {
        return Call.loadCalls(context);
    }

    @Override
    protected void onPostExecute(ArrayList<Call> calls) {
        if (listener != null) {
            listener.onCallsLoaded(calls);
        }
    }
}
