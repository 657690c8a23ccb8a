/*
 * Phone number split into three string parts (area code under "ddd_code", prefix and suffix), sent
 * as the phone field of the carrier search request. Because every part is a String, leading zeros
 * survive serialization.
 */
package com.galberia.api.mobile.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class DatawayPhoneInterface extends GenericJson {
    /**
     * Only this field needs an explicit JSON name, because the JSON name differs from the Java
     * name.
     */
    @Key("ddd_code")
    private String dddCode;
    @Key
    private String prefix;
    @Key
    private String suffix;

    public String getDddCode() {
        return this.dddCode;
    }

    public DatawayPhoneInterface setDddCode(String dddCode) {
        this.dddCode = dddCode;
        return this;
    }

    public String getPrefix() {
        return this.prefix;
    }

    public DatawayPhoneInterface setPrefix(String prefix) {
        this.prefix = prefix;
        return this;
    }

    public String getSuffix() {
        return this.suffix;
    }

    public DatawayPhoneInterface setSuffix(String suffix) {
        this.suffix = suffix;
        return this;
    }

    @Override
    public DatawayPhoneInterface set(String fieldName, Object value) {
        return (DatawayPhoneInterface) super.set(fieldName, value);
    }

    @Override
    public DatawayPhoneInterface clone() {
        return (DatawayPhoneInterface) super.clone();
    }
}
