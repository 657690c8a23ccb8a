/*
 * Builds requests for the mobile/v1/ service. Each method pairs an HTTP verb with a path relative
 * to the root URL plus the service path, an optional JSON body and the class the JSON reply is
 * parsed into. A Mobile comes from Builder, whose setRootUrl can replace the local default root
 * before build.
 */
package com.galberia.api.mobile;

import com.galberia.api.mobile.model.DatawayCarrierSearchRequest;
import com.galberia.api.mobile.model.DatawayCarrierSearchResponse;
import com.galberia.api.mobile.model.DatawayTimeInterface;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;

/**
 * Client of the Dataway mobile API: the carrier of a phone number, and the server's time.
 */
public class Mobile extends AbstractGoogleJsonClient {
    /**
     * Until setRootUrl gives the api_root_url setting, as ApiClientHolder does.
     */
    public static final String DEFAULT_ROOT_URL = "http://localhost:8089/";
    public static final String DEFAULT_SERVICE_PATH = "mobile/v1/";

    public Mobile(Builder builder) {
        super(builder);
    }

    /**
     * POST carrier/search: the carrier that serves the number, and its portability.
     */
    public MobileRequest<DatawayCarrierSearchResponse> carrierSearch(DatawayCarrierSearchRequest content) {
        // The request object is serialized as the JSON body of the POST.
        return new MobileRequest<>(this, "POST", "carrier/search", content, DatawayCarrierSearchResponse.class);
    }

    /**
     * GET time: the server's clock in milliseconds.
     */
    public MobileRequest<DatawayTimeInterface> time() {
        // A GET carries no body, so the content is null.
        return new MobileRequest<>(this, "GET", "time", null, DatawayTimeInterface.class);
    }

    /**
     * Adds nothing to the library request; its package-private constructor means only code in this
     * package creates one.
     */
    public static class MobileRequest<T> extends AbstractGoogleJsonClientRequest<T> {
        MobileRequest(Mobile client, String method, String uriTemplate, Object content, Class<T> responseClass) {
            super(client, method, uriTemplate, content, responseClass);
        }
    }

    public static final class Builder extends AbstractGoogleJsonClient.Builder {
        public Builder(HttpTransport transport, JsonFactory jsonFactory, HttpRequestInitializer httpRequestInitializer) {
            // The final false is the Google API client's legacy data wrapper flag, so bodies are
            // sent and read as plain JSON objects.
            super(transport, jsonFactory, DEFAULT_ROOT_URL, DEFAULT_SERVICE_PATH, httpRequestInitializer, false);
        }

        @Override
        public Builder setRootUrl(String rootUrl) {
            // Overridden only to narrow the return type, so chained calls keep a Builder and can
            // reach build.
            return (Builder) super.setRootUrl(rootUrl);
        }

        @Override
        public Mobile build() {
            return new Mobile(this);
        }
    }
}
