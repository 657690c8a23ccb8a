/*
 * Loads contacts in doInBackground and delivers them in onPostExecute on the main thread; the
 * listener field can be swapped or cleared while the load runs.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.galberia.models.Contact;

import java.util.ArrayList;

/**
 * Loads the contacts off the main thread and hands them to the listener, unless it was detached.
 */
public class ContactListTask extends AsyncTask<Void, Void, ArrayList<Contact>> {
    private final Context context;
    private ContactListListener listener;

    public ContactListTask(Context context, ContactListListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Passing null detaches the caller, so a result that arrives afterwards is dropped; a new
     * listener set here receives it instead.
     */
    public void setListener(ContactListListener listener) {
        this.listener = listener;
    }

    @Override
    protected ArrayList<Contact> doInBackground(Void... params) {
        return Contact.loadContacts(context);
    }

    @Override
    protected void onPostExecute(ArrayList<Contact> contacts) {
        if (listener != null) {
            listener.onContactsLoaded(contacts);
        }
    }
}
