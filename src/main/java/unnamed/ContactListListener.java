package unnamed;

import com.galberia.models.Contact;

import java.util.ArrayList;

/**
 * Receives the contacts that ContactListTask loaded.
 */
public interface ContactListListener {
    void onContactsLoaded(ArrayList<Contact> contacts);
}
