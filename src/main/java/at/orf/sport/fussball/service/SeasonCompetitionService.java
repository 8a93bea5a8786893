/*
 * Loads all season competitions asynchronously and posts the outcome on the shared Otto bus,
 * tagged with the caller's requestId. loadSeasonCompetitions enqueues the request with a callback
 * that holds that id. On success the callback posts a SeasonCompetitionsLoadedEvent with the whole
 * response body; otherwise it posts a LoadingSeasonCompetitionsFailedEvent wrapping a
 * NetworkError.
 */
package at.orf.sport.fussball.service;

import at.orf.sport.fussball.events.LoadingSeasonCompetitionsFailedEvent;
import at.orf.sport.fussball.events.SeasonCompetitionsLoadedEvent;
import at.orf.sport.fussball.reqres.GetSeasonCompetitionsResponse;
import at.orf.sport.fussball.restinterface.RestInterface;
import at.orf.sport.fussball.utils.NetworkError;
import at.orf.sport.fussball.utils.OttoBus;

import com.squareup.otto.Bus;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Singleton
public class SeasonCompetitionService {
    private RestInterface restInterface;
    private Bus bus = OttoBus.get();

    @Inject
    public SeasonCompetitionService(RestInterface restInterface) {
        this.restInterface = restInterface;
    }

    public void loadSeasonCompetitions(String requestId) {
        // requestId is never sent to the server. It lets subscribers tell which caller's load an
        // event answers when several loads are in flight.
        restInterface.getSeasons().enqueue(new SeasonCallback(requestId));
    }

    private class SeasonCallback implements Callback<GetSeasonCompetitionsResponse> {
        private String requestId;

        public SeasonCallback(String requestId) {
            this.requestId = requestId;
        }

        @Override
        public void onResponse(Call<GetSeasonCompetitionsResponse> call, Response<GetSeasonCompetitionsResponse> response) {
            if (response.isSuccessful()) {
                bus.post(new SeasonCompetitionsLoadedEvent(response.body(), requestId));
            } else {
                // Non-2xx replies use a fixed "404" throwable. This event takes the error before
                // the requestId, the reverse of the success event's argument order.
                bus.post(new LoadingSeasonCompetitionsFailedEvent(new NetworkError(new Throwable("404")), requestId));
            }
        }

        @Override
        public void onFailure(Call<GetSeasonCompetitionsResponse> call, Throwable t) {
            bus.post(new LoadingSeasonCompetitionsFailedEvent(new NetworkError(t), requestId));

        }
    }
}
