/*
 * Wraps a row view unchanged; RecyclerBaseAdapter casts every holder to this type.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row holder of RecyclerBaseAdapter.
 */
public class RecyclerHolder extends RecyclerView.ViewHolder {
    public RecyclerHolder(View itemView) {
        super(itemView);
    }
}
