/*
 * Holds the views of one contact row, each found by id once when the holder is created;
 * CallViewHolder extends it with call-specific views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import virtuaservicos.fonticons.MaterialDesignIconView;

public class ContactViewHolder extends RecyclerHolder {

    ImageView avatar;
    TextView nameText;
    MaterialDesignIconView portedIcon;
    TextView carrierText;

    ContactViewHolder(View itemView) {
        super(itemView);
        avatar = itemView.findViewById(R.id.image_avatar);
        nameText = itemView.findViewById(R.id.text_name);
        portedIcon = itemView.findViewById(R.id.icon_ported);
        carrierText = itemView.findViewById(R.id.text_carrier);
    }
}
