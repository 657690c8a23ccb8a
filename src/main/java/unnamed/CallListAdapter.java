/*
 * Turns the contact list into a call-log list. It inflates a call row layout and, treating every
 * filtered item as a Call, fills in the avatar, name, first phone, a direction icon and the call
 * time. Filtering, counting and empty-view handling stay in ContactListAdapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galberia.models.Call;
import com.galberia.models.Contact;

import java.text.DateFormat;
import java.util.List;

public class CallListAdapter extends ContactListAdapter {

    public CallListAdapter(Context context, List<Contact> contacts, View emptyView) {
        super(context, contacts, emptyView);
    }

    @Override
    public ContactViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.recycler_call_item, parent, false);

        return new CallViewHolder(this, v);
    }

    @Override
    public void bindHolder(ContactViewHolder holder, int position) {
        // The cast needs the constructor's list to hold Call objects; any other Contact there
        // throws ClassCastException once it is bound.
        Call call = (Call) filteredContacts.get(position);
        CallViewHolder callHolder = (CallViewHolder) holder;

        if (call.getPhotoUri() != null) {
            try {
                callHolder.avatar.setImageURI(call.getPhotoUri());
            } catch (OutOfMemoryError e) {
                // just ignore it and don't set the image
            }
        } else {
            callHolder.avatar.setImageResource(R.drawable.default_avatar);
        }
        callHolder.nameText.setText(call.getName());
        // Only the first phone is shown, so a call with no phones throws IndexOutOfBoundsException
        // here.
        callHolder.phoneText.setText(call.getPhones().get(0).getFormattedNumber(context));

        // Type 1 shows the received icon and type 2 the made icon; any other value falls through
        // to the missed icon.
        if (call.getCallType() == 1) {
            callHolder.statusIcon.setText(R.string.ic_call_received);
            callHolder.statusIcon.setTextColor(context.getResources().getColor(R.color.accent_color_2));
        } else if (call.getCallType() == 2) {
            callHolder.statusIcon.setText(R.string.ic_call_made);
            callHolder.statusIcon.setTextColor(context.getResources().getColor(R.color.accent_color_4));
        }
        else {
            callHolder.statusIcon.setText(R.string.ic_call_missed);
            callHolder.statusIcon.setTextColor(context.getResources().getColor(R.color.accent_color_3));
        }
        // The call date uses short date and time styles in the default locale.
        callHolder.dateText.setText(DateUtils.formatDateTime(call.getDate(), DateFormat.SHORT, DateFormat.SHORT));
    }
}
