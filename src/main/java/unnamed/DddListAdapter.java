/*
 * Lists every DDD entry, sorted by the entries' natural order, with each row showing "code - state
 * name" above the region.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galberia.models.DDD;

import java.util.ArrayList;
import java.util.Collections;

public class DddListAdapter extends BaseAdapter {

    private ArrayList<DDD> dddList;
    private LayoutInflater inflater;

    @Override
    public Object getItem(int position) {
        return getDdd(position);
    }

    public DddListAdapter(Context context) {
        // The values are copied into a new list and sorted once here, so positions stay the same
        // for the adapter's lifetime.
        dddList = new ArrayList<DDD>(DDD.getAll(context).values());
        Collections.sort(dddList);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dddList.size();
    }

    public DDD getDdd(int position) {
        return dddList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, because the entries never change after
        // construction.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        DDD ddd = getDdd(position);
        DddViewHolder vh;
        // A new row gets a holder stored in its tag, and recycled rows reuse that holder and skip
        // the findViewById lookups.
        if (convertView == null) {
            vh = new DddViewHolder(this);
            convertView = inflater.inflate(R.layout.spinner_ddd_item, viewGroup, false);

            vh.codeText = convertView.findViewById(R.id.text_code);
            vh.nameText = convertView.findViewById(R.id.text_description);
            convertView.setTag(vh);
        } else {
            vh = (DddViewHolder) convertView.getTag();
        }
        vh.codeText.setText(ddd.getCode() + " - " + ddd.getState().getName());
        vh.nameText.setText(ddd.getRegion());
        return convertView;
    }
}
