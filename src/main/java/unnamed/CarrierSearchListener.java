package unnamed;

import com.galberia.api.mobile.model.DatawayCarrierSearchResponse;
import com.galberia.models.Phone;

/**
 * Receives the carrier of a phone, or a null response when the search failed.
 */
public interface CarrierSearchListener {
    void onCarrierResult(Phone phone, DatawayCarrierSearchResponse carrierResponse);
}
