/*
 * Fetches the grouped broadcast list asynchronously and announces it on the shared Otto bus.
 * loadEpgs enqueues the request. The callback posts an EpgLoadedEvent with the list on success, or
 * a LoadingEpgFailedEvent wrapping a NetworkError otherwise.
 */
package at.orf.sport.fussball.service;

import at.orf.sport.fussball.events.EpgLoadedEvent;
import at.orf.sport.fussball.events.LoadingEpgFailedEvent;
import at.orf.sport.fussball.models.Epg;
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
public class EpgService {
    private RestInterface restInterface;
    private Bus bus = OttoBus.get();

    @Inject
    public EpgService(RestInterface restInterface) {
        this.restInterface = restInterface;
    }

    public void loadEpgs() {
        // Returns at once. Overlapping calls each post their own event, and the events carry no
        // request tag.
        restInterface.getEpg().enqueue(new EpgCallback());
    }

    private class EpgCallback implements Callback<List<Epg>> {

        @Override
        public void onResponse(Call<List<Epg>> call, Response<List<Epg>> response) {
            if (response.isSuccessful()) {
                bus.post(new EpgLoadedEvent(response.body()));
            } else {
                // Every non-2xx status is reported as the same fixed "404" throwable. Transport
                // errors arrive in onFailure with their real Throwable.
                bus.post(new LoadingEpgFailedEvent(new NetworkError(new Throwable("404"))));
            }
        }

        @Override
        public void onFailure(Call<List<Epg>> call, Throwable t) {
            bus.post(new LoadingEpgFailedEvent(new NetworkError(t)));

        }
    }
}
