package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * RecyclerView adapter whose subclasses create and bind RecyclerHolder rows. Its type argument is
 * the plain ViewHolder, so that bindViewHolder(RecyclerHolder, int) stands beside
 * RecyclerView.Adapter's final bindViewHolder(ViewHolder, int) instead of overriding it.
 */
public abstract class RecyclerBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract RecyclerHolder createHolder(ViewGroup parent, int viewType);

    public abstract void bindViewHolder(RecyclerHolder holder, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((RecyclerHolder) holder, position);
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }
}
