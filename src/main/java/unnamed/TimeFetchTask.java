/*
 * Executes the client's time call in doInBackground and hands the result to the listener in
 * onPostExecute on the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.galberia.api.mobile.model.DatawayTimeInterface;

import java.io.IOException;

/**
 * Fetches the Dataway server's time off the main thread.
 */
public class TimeFetchTask extends AsyncTask<Void, Void, DatawayTimeInterface> {
    private final Context context;
    private final TimeFetchListener listener;

    public TimeFetchTask(Context context, TimeFetchListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected DatawayTimeInterface doInBackground(Void... params) {
        try {
            // An IOException becomes null, which the listener receives as the failed case; other
            // exceptions are not caught here.
            return ApiClientHolder.getClient(context).time().execute();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(DatawayTimeInterface time) {
        listener.onTimeReceived(time);
    }
}
