/*
 * Shows one row per phone with the result of its carrier lookup. The constructor starts a
 * CarrierSearchTask per phone. Each answer arrives in onCarrierResult, which stores it on the
 * matching PhoneCarrierItem, may start a logo load through ImageCache, and redraws. onImageLoaded
 * then attaches the logo by phone number. A row whose lookup returned nothing can be tapped to
 * retry. Each row's action view opens a call or SMS menu, and onMenuItemClick applies the choice
 * to the row saved in selectedPosition.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupMenu;

import com.galberia.api.mobile.model.DatawayCarrierSearchResponse;
import com.galberia.models.Phone;

import java.text.DateFormat;
import java.util.ArrayList;

public class PhoneCarrierAdapter extends BaseAdapter implements ImageLoadListener,
        CarrierSearchListener, View.OnClickListener, PopupMenu.OnMenuItemClickListener {

    private Context context;
    private ArrayList<PhoneCarrierItem> items;
    /**
     * The row whose action menu was opened last; set in onClick and read when a menu item is
     * chosen.
     */
    private int selectedPosition;
    private LayoutInflater inflater;

    @Override
    public Object getItem(int position) {
        return getPhoneItem(position);
    }

    public PhoneCarrierAdapter(Context context, ArrayList<Phone> phones) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
        for (Phone phone : phones) {
            items.add(new PhoneCarrierItem(phone));
            // perform the request for this phone carrier and wait on the other end
            (new CarrierSearchTask(context, phone, this)).execute();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public PhoneCarrierItem getPhoneItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        PhoneCarrierItem item = items.get(position);
        CarrierViewHolder vh;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.carrier_item, viewGroup, false);

            vh = new CarrierViewHolder(this);
            vh.logoView = convertView.findViewById(R.id.image_carrier);
            vh.statusText = convertView.findViewById(R.id.text_status);
            vh.phoneText = convertView.findViewById(R.id.text_phone);
            vh.carrierText = convertView.findViewById(R.id.text_description);
            vh.messageText = convertView.findViewById(R.id.text_message);
            vh.actionView = convertView.findViewById(R.id.text_action);
            vh.actionView.setOnClickListener(this);
            convertView.setTag(vh);
        } else {
            vh = (CarrierViewHolder) convertView.getTag();
        }

        vh.phoneText.setText(item.getPhone().getFormattedNumber(context));

        vh.carrierText.setText(item.getPhone().getDdd().getRegion() + "\n" + item.getPhone().getDdd().getState().getName());
        // The action view carries its row position so that onClick knows which phone the menu is
        // for.
        vh.actionView.setTag(R.id.tag_menu_position, position);
        // A reused row drops the status and retry tag of the row it showed before.
        vh.statusText.setText(null);
        vh.statusText.setVisibility(View.INVISIBLE);
        convertView.setTag(R.id.tag_retry_position, null);
        // isLoading turns true once onCarrierResult stores an answer; while it is false the row
        // shows the loading text and a logo in its loading state.
        if (item.isLoading()) {
            // A null answer shows the error message and gives the row the retry tag and this
            // adapter as its click listener.
            if (item.getCarrierResponse() == null) {
                vh.statusText.setVisibility(View.VISIBLE);
                vh.messageText.setText(context.getString(R.string.carrier_info_error));
                vh.logoView.setLoading(false);
                convertView.setTag(R.id.tag_retry_position, position);
                convertView.setOnClickListener(this);
            } else if (item.getCarrierResponse().getStatus().getError() && (item.getCarrierResponse().getStatus().getErrorCode() == 102 ||
                    item.getCarrierResponse().getStatus().getErrorCode() == 100)) {
                // Reached only for error codes 100 or 102; any other error falls to the next
                // branch, which shows text only when the response names a carrier.
                vh.statusText.setVisibility(View.VISIBLE);
                vh.statusText.setText(R.string.out_of_service);
                vh.logoView.setLoading(false);
                vh.messageText.setText(R.string.no_reception);
            } else {
                if (item.getCarrierResponse().getCarrier() != null) {
                    // The header is built from a fixed color and the carrier name. It goes into
                    // carrier_message_same when there is no portability date, or into
                    // carrier_message_new with that date in long format. The result is rendered as
                    // HTML.
                    String carrierHeader = String.format(context.getString(R.string.carrier_header),
                            "#FF6600", item.getCarrierResponse().getCarrier().getName());
                    String message;
                    if (item.getCarrierResponse().getPortabilityDate() == null) {
                        message = String.format(context.getString(R.string.carrier_message_same),
                                carrierHeader);
                    } else {
                        message = String.format(context.getString(R.string.carrier_message_new),
                                carrierHeader, DateUtils.formatDate(item.getCarrierResponse().getPortabilityDate(), DateFormat.LONG));
                    }
                    vh.messageText.setText(Html.fromHtml(message));

                    // The logo stays in its loading state until onImageLoaded stores a bitmap and
                    // triggers a redraw.
                    if (item.getLogo() != null) {
                        vh.logoView.getImageView().setImageBitmap(item.getLogo());
                        vh.logoView.setLoading(false);
                    } else {
                        vh.logoView.setLoading(true);
                    }
                }
            }
        } else {
            vh.statusText.setVisibility(View.INVISIBLE);
            vh.messageText.setText(context.getString(R.string.carrier_info_loading));
            vh.logoView.setLoading(true);
        }
        return convertView;
    }

    /**
     * The item is found by reference, so the Phone passed back must be the same object this
     * adapter handed to the task. The logo load uses the phone number as its tag so that
     * onImageLoaded can find the item again.
     */
    @Override
    public void onCarrierResult(Phone phone, DatawayCarrierSearchResponse carrierResponse) {
        // save the result and mark the item as loaded
        for (PhoneCarrierItem item : items) {
            if (item.getPhone() == phone) {
                item.setCarrierResponse(carrierResponse);
                item.setLoading(true);
                break;
            }
        }
        // if not an error and a carrier was found, perform the logo download
        if (carrierResponse != null && !carrierResponse.getStatus().getError() && carrierResponse.getCarrier() != null) {
            // Each logo load counts toward the shared request counter, even when the disk cache
            // serves it.
            ApiClientHolder.incrementRequestCount();
            (new ImageCache(context, this)).load(carrierResponse.getCarrier().getLogoUrl(), phone.getNumber());
        }
        notifyDataSetChanged();
    }

    /**
     * Matching is by number text and stops at the first item, so when two phones share a number
     * only the first gets the logo.
     */
    @Override
    public void onImageLoaded(Bitmap logo, String imageUrl, String tag) {
        for (PhoneCarrierItem item : items) {
            if (item.getPhone().getNumber().equals(tag)) {
                item.setLogo(logo);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * A failed logo load changes nothing, so that row's logo stays in its loading state.
     */
    @Override
    public void onImageLoadFailed(String imageUrl, String tag) {

    }

    /**
     * Row views carry a retry position only after an error, and action views always carry a menu
     * position; clicks on a view with neither tag are ignored.
     */
    @Override
    public void onClick(View view) {
        if (view.getTag(R.id.tag_retry_position) != null) {
            int position = (Integer) view.getTag(R.id.tag_retry_position);
            // Clearing the listener and resetting the flag returns the row to its loading state;
            // it becomes retryable again only if the new lookup also returns nothing.
            view.setOnClickListener(null);
            items.get(position).setLoading(false);
            (new CarrierSearchTask(context, items.get(position).getPhone(), this)).execute();
            notifyDataSetChanged();
        } else if (view.getTag(R.id.tag_menu_position) != null) {
            selectedPosition = (Integer) view.getTag(R.id.tag_menu_position);
            PopupMenu popupMenu = new PopupMenu(context, view);
            MenuInflater inflater = popupMenu.getMenuInflater();
            inflater.inflate(R.menu.phone_action, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(this);
            popupMenu.show();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Uses the row recorded when the popup opened, because the menu's items carry no position.
        PhoneCarrierItem item = getPhoneItem(selectedPosition);
        Phone phone = item.getPhone();
        if (menuItem.getItemId() == R.id.menu_call) {
            phone.call(context);
        } else if (menuItem.getItemId() == R.id.menu_sms) {
            phone.sendSms(context);
        }
        return true;
    }
}
