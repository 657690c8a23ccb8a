/*
 * Caches one option row's title and subtitle views in the row's tag.
 */
package unnamed;

import android.widget.TextView;

class OptionViewHolder {
    public TextView titleText;
    public TextView subtitleText;
    final OptionListAdapter owner;

    OptionViewHolder(OptionListAdapter outer) {
        owner = outer;
    }
}
