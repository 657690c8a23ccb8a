/*
 * Status block of a carrier search response: an error flag, a numeric error code and a message.
 * Each is nullable, so a key absent from the JSON leaves its field null rather than false or zero.
 */
package com.galberia.api.mobile.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

public final class DatawayStatus extends GenericJson {
    @Key
    private Boolean error;
    @JsonString
    @Key("error_code")
    private Long errorCode;
    @Key("error_message")
    private String errorMessage;

    public Boolean getError() {
        return this.error;
    }

    public DatawayStatus setError(Boolean error) {
        this.error = error;
        return this;
    }

    public Long getErrorCode() {
        return this.errorCode;
    }

    public DatawayStatus setErrorCode(Long errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public DatawayStatus setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        return this;
    }

    @Override
    public DatawayStatus set(String fieldName, Object value) {
        return (DatawayStatus) super.set(fieldName, value);
    }

    @Override
    public DatawayStatus clone() {
        return (DatawayStatus) super.clone();
    }
}
