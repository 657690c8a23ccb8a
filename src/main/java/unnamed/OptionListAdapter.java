/*
 * Shows a list of TabInfo options as title and subtitle rows, with each title tinted by its
 * option's color. The list is held by reference; setOptions swaps it and tells the attached view
 * to redraw.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class OptionListAdapter extends BaseAdapter {

    private ArrayList<TabInfo> options;
    private LayoutInflater inflater;

    @Override
    public Object getItem(int position) {
        return getOption(position);
    }

    public OptionListAdapter(Context context, ArrayList<TabInfo> options) {
        inflater = LayoutInflater.from(context);
        this.options = options;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    public TabInfo getOption(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when setOptions changes the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        TabInfo option = getOption(position);
        OptionViewHolder vh;
        // A new row gets a holder stored in its tag, and recycled rows reuse it, so the
        // findViewById lookups run once per row view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.selectable_item, viewGroup, false);

            vh = new OptionViewHolder(this);
            vh.titleText = convertView.findViewById(R.id.text_title);
            vh.subtitleText = convertView.findViewById(R.id.text_subtitle);
            convertView.setTag(vh);
        } else {
            vh = (OptionViewHolder) convertView.getTag();
        }

        vh.titleText.setText(option.getTitle());
        vh.titleText.setTextColor(option.getColor());
        vh.subtitleText.setText(option.getSubtitle());
        return convertView;
    }

    /**
     * The new list cannot be null, since getCount reads its size on the next redraw.
     */
    public void setOptions(ArrayList<TabInfo> options) {
        this.options = options;
        notifyDataSetChanged();
    }
}
