/*
 * JSON model for one carrier entry, read and written by the Google HTTP client's GenericJson
 * mapping. It is the carrier field of the carrier search response. Setters return the same
 * instance so calls can be chained.
 */
package com.galberia.api.mobile.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class DatawayCarrierItem extends GenericJson {
    @Key("logo_url")
    private String logoUrl;
    @Key
    private String name;

    public String getLogoUrl() {
        return this.logoUrl;
    }

    public DatawayCarrierItem setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
        return this;
    }

    public String getName() {
        return this.name;
    }

    public DatawayCarrierItem setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public DatawayCarrierItem set(String fieldName, Object value) {
        return (DatawayCarrierItem) super.set(fieldName, value);
    }

    @Override
    public DatawayCarrierItem clone() {
        return (DatawayCarrierItem) super.clone();
    }
}
