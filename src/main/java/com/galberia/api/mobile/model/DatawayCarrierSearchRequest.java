/*
 * Request body for a carrier lookup, holding one phone object under the JSON key "phone". The set
 * and clone overrides only narrow the GenericJson return type, so chained calls keep this class.
 */
package com.galberia.api.mobile.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class DatawayCarrierSearchRequest extends GenericJson {
    @Key
    private DatawayPhoneInterface phone;

    public DatawayPhoneInterface getPhone() {
        return this.phone;
    }

    public DatawayCarrierSearchRequest setPhone(DatawayPhoneInterface phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public DatawayCarrierSearchRequest set(String fieldName, Object value) {
        return (DatawayCarrierSearchRequest) super.set(fieldName, value);
    }

    @Override
    public DatawayCarrierSearchRequest clone() {
        return (DatawayCarrierSearchRequest) super.clone();
    }
}
