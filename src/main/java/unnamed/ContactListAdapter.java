/*
 * Shows contacts through RecyclerBaseAdapter and lets ContactFilter narrow them. It keeps the full
 * list and a filtered list. The item count, binding and the empty view all read the filtered list,
 * while the filter searches the full one and swaps in its result before calling refresh.
 * Subclasses change rows through inflateHolder and bindHolder, to which createHolder and
 * bindViewHolder forward.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.galberia.models.Contact;

import java.util.List;

public class ContactListAdapter extends RecyclerBaseAdapter implements Filterable {

    protected Context context;
    protected List<Contact> contacts;
    protected List<Contact> filteredContacts;
    /**
     * Stamp of the newest filter handed out; ContactFilter publishes only when its own stamp still
     * equals it.
     */
    protected long lastFilterTime;
    protected View emptyView;

    @Override
    public RecyclerHolder createHolder(ViewGroup parent, int viewType) {
        return this.inflateHolder(parent, viewType);
    }

    @Override
    public void bindViewHolder(RecyclerHolder holder, int position) {
        this.bindHolder((ContactViewHolder) holder, position);
    }

    /**
     * Both lists start as the same object, and the empty view is updated at once, so emptyView
     * cannot be null.
     */
    public ContactListAdapter(Context context, List<Contact> contacts, View emptyView) {
        super();
        this.context = context;
        this.contacts = contacts;
        this.filteredContacts = contacts;
        this.emptyView = emptyView;
        this.updateEmptyView();
    }

    public ContactViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.recycler_contact_item, parent, false);

        return new ContactViewHolder(v);
    }

    public void bindHolder(ContactViewHolder holder, int position) {
        // Each contact needs at least one phone, since the first is read without a check.
        Contact contact = filteredContacts.get(position);
        if (contact.getPhotoUri() != null) {
            holder.avatar.setImageURI(contact.getPhotoUri());
        } else {
            holder.avatar.setImageResource(R.drawable.default_avatar);
        }
        holder.nameText.setText(contact.getName());
        // The SIM icon is shown only for SIM entries (source 2).
        holder.portedIcon.setVisibility((contact.getSource() == 2) ? View.VISIBLE : View.GONE);
        holder.carrierText.setText(contact.getPhones().get(0).getNumber());

        // Example: three phones pass quantity 2 and the arguments (first formatted number, 2) to
        // the contact_phones plural.
        if (contact.getPhones().size() > 1) {
            String format = context.getResources().getQuantityString(R.plurals.contact_phones,
                    contact.getPhones().size() - 1, contact.getPhones().get(0).getFormattedNumber(context),
                    contact.getPhones().size() - 1);
            holder.carrierText.setText(format);
        } else {
            holder.carrierText.setText(contact.getPhones().get(0).getFormattedNumber(context));
        }
    }

    @Override
    public int getItemCount() {
        return filteredContacts.size();
    }

    @Override
    public Filter getFilter() {
        // A new filter gets a fresh timestamp, which makes any filter still running stale. A
        // second call within the same millisecond takes the next one.
        if (System.currentTimeMillis() > lastFilterTime) {
            lastFilterTime = System.currentTimeMillis();
            return new ContactFilter(this, lastFilterTime);
        }
        return new ContactFilter(this, ++lastFilterTime);
    }

    /**
     * An out-of-range position falls back to the last item; on an empty list that lookup throws as
     * well.
     */
    public Contact getContact(int position) {
        Contact contact;
        try {
            contact = filteredContacts.get(position);
        } catch (Exception e) {
            contact = filteredContacts.get(filteredContacts.size() - 1);
        }
        return contact;
    }

    /**
     * Neither list change is announced; refresh redraws and updates the empty view.
     */
    public void setContacts(List<Contact> contacts) {
        this.contacts = contacts;
        this.filteredContacts = contacts;
    }

    public void refresh() {
        this.notifyDataChanged();

        this.updateEmptyView();
    }

    protected void updateEmptyView() {
        emptyView.setVisibility(filteredContacts.size() == 0 ? View.VISIBLE : View.GONE);
    }

}
