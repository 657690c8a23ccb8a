/*
 * Mutable per-phone state for PhoneCarrierAdapter: the phone, its carrier lookup answer, the
 * downloaded logo, and a flag that starts false and is set true when an answer arrives.
 */
package unnamed;

import android.graphics.Bitmap;

import com.galberia.api.mobile.model.DatawayCarrierSearchResponse;
import com.galberia.models.Phone;

public class PhoneCarrierItem {
    private Phone phone;
    private DatawayCarrierSearchResponse carrierResponse;
    private Bitmap logo;
    /**
     * A retry sets this back to false before the new lookup starts.
     */
    private boolean loading;

    public PhoneCarrierItem(Phone phone) {
        this.phone = phone;
        this.loading = false;
    }

    public Phone getPhone() {
        return phone;
    }

    public DatawayCarrierSearchResponse getCarrierResponse() {
        return carrierResponse;
    }

    public void setCarrierResponse(DatawayCarrierSearchResponse carrierResponse) {
        this.carrierResponse = carrierResponse;
    }

    public Bitmap getLogo() {
        return logo;
    }

    public void setLogo(Bitmap logo) {
        this.logo = logo;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
