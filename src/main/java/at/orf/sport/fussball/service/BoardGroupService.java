/*
 * Fetches the roundsphasesonly view of one competition and reports the outcome on the shared Otto
 * bus instead of returning it. loadBoardGroup starts the request asynchronously. On success the
 * inner callback posts a BoardGroupLoadedEvent with the body's phases and notice; otherwise it
 * posts a LoadingBoardGroupFailedEvent. Callers see either result only through bus subscribers.
 */
package at.orf.sport.fussball.service;

import at.orf.sport.fussball.events.BoardGroupLoadedEvent;
import at.orf.sport.fussball.events.LoadingBoardGroupFailedEvent;
import at.orf.sport.fussball.models.SeasonCompetition;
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
public class BoardGroupService {
    private RestInterface restInterface;
    private Bus bus = OttoBus.get();

    @Inject
    public BoardGroupService(RestInterface restInterface) {
        this.restInterface = restInterface;
    }

    /**
     * Returns at once. competitionId is unboxed into the int query parameter, so a null value
     * throws a NullPointerException here.
     */
    public void loadBoardGroup(Integer competitionId) {
        restInterface.getBoardGroup(competitionId).enqueue(new BoardGroupCallback());
    }


    private class BoardGroupCallback implements Callback<SeasonCompetition> {

        @Override
        public void onResponse(Call<SeasonCompetition> call, Response<SeasonCompetition> response) {
            if (response.isSuccessful()) {
                bus.post(new BoardGroupLoadedEvent(response.body().getPhases(), response.body().getNotice()));
            } else {
                // Any non-2xx status, not only 404, is reported with the same fixed "404"
                // throwable.
                bus.post(new LoadingBoardGroupFailedEvent(new NetworkError(new Throwable("404"))));
            }
        }

        @Override
        public void onFailure(Call<SeasonCompetition> call, Throwable t) {
            bus.post(new LoadingBoardGroupFailedEvent(new NetworkError(t)));

        }
    }

}
