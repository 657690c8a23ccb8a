/*
 * Result of a carrier lookup as parsed from JSON: the carrier found, whether it is the original
 * carrier, a portability date and a status block. The @Key names map snake_case JSON keys onto the
 * camelCase fields. Keys with no matching field are kept in the GenericJson map rather than
 * dropped, and a missing key leaves its field null.
 */
package com.galberia.api.mobile.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.DateTime;
import com.google.api.client.util.Key;

public final class DatawayCarrierSearchResponse extends GenericJson {
    @Key
    private DatawayCarrierItem carrier;
    @Key("is_original_carrier")
    private Boolean isOriginalCarrier;
    /**
     * Parsed into the client library's DateTime, so the JSON value is expected as an RFC 3339 date
     * string, not a number.
     */
    @Key("portability_date")
    private DateTime portabilityDate;
    /**
     * Error details arrive in this nested object rather than as top-level fields of the response.
     */
    @Key
    private DatawayStatus status;

    public DatawayCarrierItem getCarrier() {
        return this.carrier;
    }

    public DatawayCarrierSearchResponse setCarrier(DatawayCarrierItem carrier) {
        this.carrier = carrier;
        return this;
    }

    public Boolean getIsOriginalCarrier() {
        return this.isOriginalCarrier;
    }

    public DatawayCarrierSearchResponse setIsOriginalCarrier(Boolean isOriginalCarrier) {
        this.isOriginalCarrier = isOriginalCarrier;
        return this;
    }

    public DateTime getPortabilityDate() {
        return this.portabilityDate;
    }

    public DatawayCarrierSearchResponse setPortabilityDate(DateTime portabilityDate) {
        this.portabilityDate = portabilityDate;
        return this;
    }

    public DatawayStatus getStatus() {
        return this.status;
    }

    public DatawayCarrierSearchResponse setStatus(DatawayStatus status) {
        this.status = status;
        return this;
    }

    @Override
    public DatawayCarrierSearchResponse set(String fieldName, Object value) {
        return (DatawayCarrierSearchResponse) super.set(fieldName, value);
    }

    @Override
    public DatawayCarrierSearchResponse clone() {
        return (DatawayCarrierSearchResponse) super.clone();
    }
}
