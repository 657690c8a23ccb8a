/*
 * Searches the adapter's full contact list for a typed query and publishes the result only if this
 * is still the adapter's newest filter. A contact matches when its normalized lower-case name
 * contains the normalized query, or else when any raw phone number contains it.
 */
package unnamed;

import com.galberia.models.Contact;
import com.galberia.models.Phone;

import java.util.ArrayList;

class ContactFilter extends TimedFilter {
    final ContactListAdapter adapter;

    ContactFilter(final ContactListAdapter adapter, long timestamp) {
        super(timestamp);
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        // A null or empty query yields the full list itself rather than a copy.
        if (constraint != null && constraint.length() != 0) {
            ArrayList<Contact> filteredContacts = new ArrayList<>();
            String normalizedConstraint = TextNormalizer.normalize(constraint.toString().toLowerCase());
            for (Contact contact : adapter.contacts) {
                String normalizedContactName = TextNormalizer.normalize(contact.getName().toLowerCase());
                if (normalizedContactName.contains(normalizedConstraint)) {
                    filteredContacts.add(contact);
                } else {
                    for (Phone phone : contact.getPhones()) {
                        String phoneNumber = phone.getNumber();
                        if (phoneNumber.contains(normalizedConstraint)) {
                            filteredContacts.add(contact);
                            // Stopping at the first matching phone adds each contact at most once.
                            break;
                        }
                    }
                }
            }
            results.values = filteredContacts;
            results.count = filteredContacts.size();
        } else {
            results.values = adapter.contacts;
            results.count = adapter.contacts.size();
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Example: two getFilter calls in the same millisecond get stamps 1000 and 1001;
        // lastFilterTime is then 1001, so the first filter's results are dropped.
        if (getTimestamp() == adapter.lastFilterTime) {
            adapter.filteredContacts = (ArrayList<Contact>) results.values;
            adapter.refresh();
        }
    }
}
