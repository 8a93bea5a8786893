/*
 * Loads the app configuration asynchronously and publishes the result on the shared Otto bus
 * rather than returning it. loadConfig enqueues the request. The inner callback posts a
 * ConfigLoadedEvent carrying the parsed AppConfig on success, or a LoadingConfigFailedEvent
 * wrapping a NetworkError otherwise.
 */
package at.orf.sport.fussball.service;

import at.orf.sport.fussball.events.ConfigLoadedEvent;
import at.orf.sport.fussball.events.LoadingConfigFailedEvent;
import at.orf.sport.fussball.models.AppConfig;
import at.orf.sport.fussball.restinterface.ConfigInterface;
import at.orf.sport.fussball.utils.NetworkError;
import at.orf.sport.fussball.utils.OttoBus;

import com.squareup.otto.Bus;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Singleton
public class ConfigService {
    public static String LOCAL_APP_CONFIG = "localAppConfig";

    private ConfigInterface configInterface;
    private Bus bus = OttoBus.get();

    @Inject
    public ConfigService(ConfigInterface configInterface) {
        this.configInterface = configInterface;
    }

    public void loadConfig() {
        // Each call enqueues a fresh request. Overlapping calls each post their own event, with
        // nothing in the events to tell them apart.
        configInterface.getConfig().enqueue(new ConfigCallback());
    }

    private class ConfigCallback implements Callback<AppConfig> {

        @Override
        public void onResponse(Call<AppConfig> call, Response<AppConfig> response) {
            if (response.isSuccessful()) {
                bus.post(new ConfigLoadedEvent(response.body()));
            } else {
                // A non-2xx reply gets a fixed "404" throwable whatever its real status. Transport
                // failures in onFailure keep their own Throwable.
                bus.post(new LoadingConfigFailedEvent(new NetworkError(new Throwable("404"))));
            }
        }

        @Override
        public void onFailure(Call<AppConfig> call, Throwable t) {
            bus.post(new LoadingConfigFailedEvent(new NetworkError(t)));
        }
    }
}
