/*
 * Caches one DDD row's two text views in the row's tag.
 */
package unnamed;

import android.widget.TextView;

class DddViewHolder {
    public TextView codeText;
    public TextView nameText;
    final DddListAdapter owner;

    DddViewHolder(DddListAdapter outer) {
        owner = outer;
    }
}
