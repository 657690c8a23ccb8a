/*
 * Called with a tapped RecyclerView row and its adapter position.
 */
package unnamed;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int pos);

}
