/*
 * Wrapper for a single millisecond count, sent as a JSON string through @JsonString, so a value of
 * 1500 travels as "1500". A missing key leaves millis null rather than 0.
 */
package com.galberia.api.mobile.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

public final class DatawayTimeInterface extends GenericJson {
    @JsonString
    @Key
    private Long millis;

    public Long getMillis() {
        return this.millis;
    }

    public DatawayTimeInterface setMillis(Long millis) {
        this.millis = millis;
        return this;
    }

    @Override
    public DatawayTimeInterface set(String fieldName, Object value) {
        return (DatawayTimeInterface) super.set(fieldName, value);
    }

    @Override
    public DatawayTimeInterface clone() {
        return (DatawayTimeInterface) super.clone();
    }
}
