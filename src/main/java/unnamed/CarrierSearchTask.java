/*
 * Runs one carrier lookup per task. doInBackground builds and executes the request, and
 * onPostExecute passes the same Phone and the result to the listener on the main thread, so the
 * listener can tell which phone the answer belongs to.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.galberia.api.mobile.model.DatawayCarrierSearchRequest;
import com.galberia.api.mobile.model.DatawayCarrierSearchResponse;
import com.galberia.api.mobile.model.DatawayPhoneInterface;
import com.galberia.models.Phone;

import java.io.IOException;

/**
 * Asks the Dataway API for the carrier of one phone off the main thread. The number goes as DDD,
 * prefix (the subscriber less its last 4 digits) and suffix (the last 4).
 */
public class CarrierSearchTask extends AsyncTask<Void, Void, DatawayCarrierSearchResponse> {
    private final Context context;
    private final Phone phone;
    private final CarrierSearchListener listener;

    public CarrierSearchTask(Context context, Phone phone, CarrierSearchListener listener) {
        this.context = context;
        this.phone = phone;
        this.listener = listener;
    }

    @Override
    protected DatawayCarrierSearchResponse doInBackground(Void... params) {
        String code = phone.getDdd().getCode();
        // Assumes the number begins with its DDD code and keeps at least 4 digits after it; with
        // fewer, split goes negative and substring throws. Example: "11987654321" with code "11"
        // gives subscriber "987654321", split 5, prefix "98765" and suffix "4321".
        String subscriber = phone.getNumber().substring(code.length());
        int split = subscriber.length() - 4;
        DatawayCarrierSearchRequest request = new DatawayCarrierSearchRequest().setPhone(new DatawayPhoneInterface()
                .setDddCode(code)
                .setPrefix(subscriber.substring(0, split))
                .setSuffix(subscriber.substring(split)));
        try {
            // Only an IOException becomes null; any other exception thrown by the call is not
            // caught here.
            return ApiClientHolder.getClient(context).carrierSearch(request).execute();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(DatawayCarrierSearchResponse response) {
        // The listener is called without a null check, so it must be non-null from construction.
        listener.onCarrierResult(phone, response);
    }
}
