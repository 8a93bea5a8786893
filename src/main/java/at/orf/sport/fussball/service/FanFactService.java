/*
 * Loads the fan facts for one match asynchronously and reports the outcome as an event on the
 * shared Otto bus. loadFanFacs enqueues the request. The callback posts a FanFactLoadedEvent with
 * the list on success, or a LoadingFanFactFailedEvent wrapping a NetworkError otherwise.
 */
package at.orf.sport.fussball.service;

import at.orf.sport.fussball.events.FanFactLoadedEvent;
import at.orf.sport.fussball.events.LoadingFanFactFailedEvent;
import at.orf.sport.fussball.models.FanFact;
import at.orf.sport.fussball.restinterface.RestInterface;
import at.orf.sport.fussball.utils.NetworkError;
import at.orf.sport.fussball.utils.OttoBus;

import com.squareup.otto.Bus;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Singleton
public class FanFactService {
    private RestInterface restInterface;
    private Bus bus = OttoBus.get();

    @Inject
    public FanFactService(RestInterface restInterface) {
        this.restInterface = restInterface;
    }

    public void loadFanFacs(Integer matchId) {
        // matchId stays boxed all the way to the query. A null value is therefore not an error:
        // Retrofit drops the matchid parameter from the URL.
        restInterface.getFanFacts(matchId).enqueue(new FanFactCallback());
    }

    private class FanFactCallback implements Callback<List<FanFact>> {

        @Override
        public void onResponse(Call<List<FanFact>> call, Response<List<FanFact>> response) {
            if (response.isSuccessful()) {
                bus.post(new FanFactLoadedEvent(response.body()));
            } else {
                // A non-2xx status of any kind is reported with the fixed "404" throwable.
                // onFailure keeps the transport's own Throwable.
                bus.post(new LoadingFanFactFailedEvent(new NetworkError(new Throwable("404"))));
            }
        }

        @Override
        public void onFailure(Call<List<FanFact>> call, Throwable t) {
            bus.post(new LoadingFanFactFailedEvent(new NetworkError(t)));

        }
    }
}
