// Stand-in for the GfK/Sensic s2s SDK's HTTPClient (no public artifact): only what this project calls.
package com.gfk.s2s.utils;

import com.gfk.s2s.utils.http.HTTP;

import java.io.IOException;
import java.net.URL;

/** Holder of the instantiable HTTP client. */
public final class HTTPClient {
    private HTTPClient() {
    }

    /** Posts form data off the calling thread through {@link HTTP#post} and reports the outcome. */
    public static class Instantiable {
        public void post(String url, String params, IHttpClientCallback callback) {
            new Thread(() -> {
                boolean success;
                try {
                    HTTP.post(new URL(url), params);
                    success = true;
                } catch (IOException e) {
                    success = false;
                }
                callback.onCompletion(success);
            }).start();
        }
    }
}
