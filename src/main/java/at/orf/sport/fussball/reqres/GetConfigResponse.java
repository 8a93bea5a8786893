/*
 * Wraps a response whose android field carries the app configuration.
 */
package at.orf.sport.fussball.reqres;

import at.orf.sport.fussball.models.AppConfig;

public class GetConfigResponse {
    AppConfig android;

    public AppConfig getAndroid() {
        return android;
    }
}
