/*
 * Calls the service's queryInventory with the stored flag and product ids in the background, then
 * passes its result to the listener on the main thread.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.List;

/**
 * Queries the user's purchases off the main thread.
 */
public class ResponseTask extends AsyncTask<Void, Void, ServiceResponse> {
    private final ResponseService service;
    private final List<String> productIds;
    private final boolean queryDetails;
    private final ResponseListener listener;

    public ResponseTask(ResponseService service, List<String> productIds, boolean queryDetails, ResponseListener listener) {
        this.service = service;
        this.productIds = productIds;
        this.queryDetails = queryDetails;
        this.listener = listener;
    }

    @Override
    protected ServiceResponse doInBackground(Void... params) {
        return service.queryInventory(queryDetails, productIds);
    }

    @Override
    protected void onPostExecute(ServiceResponse serviceResponse) {
        // The listener gets whatever the query returned and is called without a null check, so it
        // must be set at construction.
        listener.onResponse(serviceResponse);
    }
}
