/*
 * Holds a call row's views: the contact row's views plus phone, call-status icon and date views,
 * each looked up once when the row is inflated.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import virtuaservicos.fonticons.MaterialDesignIconView;

public class CallViewHolder extends ContactViewHolder {

    public TextView phoneText;
    public MaterialDesignIconView statusIcon;
    public TextView dateText;
    final CallListAdapter adapter;

    CallViewHolder(final CallListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        phoneText = itemView.findViewById(R.id.text_phone);
        statusIcon = itemView.findViewById(R.id.icon_call_status);
        dateText = itemView.findViewById(R.id.text_date);
    }
}
