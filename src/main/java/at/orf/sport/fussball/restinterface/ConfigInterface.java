/*
 * Retrofit endpoint that fetches config.json, relative to the client's base URL, as an AppConfig.
 */
package at.orf.sport.fussball.restinterface;

import at.orf.sport.fussball.models.AppConfig;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ConfigInterface {
    @GET("config.json")
    Call<AppConfig> getConfig();
}
