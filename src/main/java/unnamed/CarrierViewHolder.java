/*
 * Plain holder for one carrier row's views; PhoneCarrierAdapter fills its fields after inflating
 * and stores it as the row's tag.
 */
package unnamed;

import android.widget.TextView;

import com.galberia.libs.ui.RemoteImageView;

class CarrierViewHolder {
    public RemoteImageView logoView;
    public TextView statusText;
    public TextView phoneText;
    public TextView carrierText;
    public TextView messageText;
    public TextView actionView;
    final PhoneCarrierAdapter owner;

    CarrierViewHolder(PhoneCarrierAdapter outer) {
        owner = outer;
    }
}
