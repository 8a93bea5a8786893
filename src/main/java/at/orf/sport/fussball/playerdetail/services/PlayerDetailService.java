/*
 * Loads a player's detail record asynchronously through the REST interface and reports the outcome
 * as an event on the shared Otto bus rather than returning it. loadPlayerDetail builds a Retrofit
 * call from the person, competition and season ids and enqueues it with a callback that remembers
 * the caller's requestId. The callback posts either a PlayerDetailLoadedEvent, carrying the body
 * and the PlayerResultsBuilder output, or a LoadingPlayerDetailFailedEvent. Both events carry the
 * requestId back so a subscriber can tell which load a result belongs to.
 */
package at.orf.sport.fussball.playerdetail.services;

import at.orf.sport.fussball.playerdetail.adapters.PlayerResultsBuilder;
import at.orf.sport.fussball.playerdetail.events.LoadingPlayerDetailFailedEvent;
import at.orf.sport.fussball.playerdetail.events.PlayerDetailLoadedEvent;
import at.orf.sport.fussball.playerdetail.models.PlayerInfo;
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
public class PlayerDetailService {

    private RestInterface restInterface;
    private Bus bus = OttoBus.get();

    @Inject
    public PlayerDetailService(RestInterface restInterface) {
        this.restInterface = restInterface;
    }


    /**
     * Returns at once, and the result arrives later on the bus. A subscriber therefore has to be
     * registered before the response comes back, or the event is not delivered to it.
     */
    public void loadPlayerDetail(int personId, int competitionId, int seasonId, String requestId) {
        Call<PlayerInfo> call = restInterface.getPlayerDetail(personId, competitionId, seasonId);
        call.enqueue(new PlayerDetailCallback(requestId));
    }

    /**
     * A non-static inner class so it can use the service's bus; each request gets its own instance
     * holding that request's id.
     */
    private class PlayerDetailCallback implements Callback<PlayerInfo> {

        private String requestId;

        public PlayerDetailCallback(String requestId) {
            this.requestId = requestId;
        }

        @Override
        public void onResponse(Call<PlayerInfo> call, Response<PlayerInfo> response) {
            // Retrofit also calls onResponse for non-2xx HTTP statuses, so success has to be
            // checked here; onFailure only sees errors where no usable response was produced.
            if (response.isSuccessful()) {
                // The same body object goes to the builder and, unchanged, into the event, so
                // subscribers get both the raw PlayerInfo and its built results.
                PlayerResultsBuilder builder = new PlayerResultsBuilder(response.body());

                bus.post(new PlayerDetailLoadedEvent(
                        response.body(),
                        builder.build(),
                        requestId)
                );
            } else {
                // Any unsuccessful status, whether 404, 500 or another code, is wrapped in a
                // Throwable with the message "404"; the actual status code is not passed on.
                bus.post(new LoadingPlayerDetailFailedEvent(new NetworkError(new Throwable("404")), requestId));
            }
        }

        @Override
        public void onFailure(Call<PlayerInfo> call, Throwable throwable) {
            // The original throwable from Retrofit is wrapped in NetworkError unchanged, keeping
            // the underlying cause for subscribers.
            bus.post(new LoadingPlayerDetailFailedEvent(new NetworkError(throwable), requestId));
        }
    }
}
