/*
 * Fetches the live overview for a given view and turns the response into a LiveNowLoadedEvent on
 * the shared Otto bus, tagged with a caller-supplied requestId. Before posting, the success path
 * derives the top live item, up to five matches across the match groups, and the last tickers with
 * match info copied in. Failures post a LoadingLiveNowFailedEvent with the same requestId.
 */
package at.orf.sport.fussball.service;

import at.orf.sport.fussball.events.LiveNowLoadedEvent;
import at.orf.sport.fussball.events.LoadingLiveNowFailedEvent;
import at.orf.sport.fussball.models.EpgItem;
import at.orf.sport.fussball.models.MatchGroup;
import at.orf.sport.fussball.models.MatchInfo;
import at.orf.sport.fussball.overview.models.LastTicker;
import at.orf.sport.fussball.reqres.GetLiveForOverviewResponse;
import at.orf.sport.fussball.restinterface.RestInterface;
import at.orf.sport.fussball.utils.NetworkError;
import at.orf.sport.fussball.utils.OttoBus;

import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Singleton
public class LiveNowService {
    private RestInterface restInterface;
    private Bus bus = OttoBus.get();

    @Inject
    public LiveNowService(RestInterface restInterface) {
        this.restInterface = restInterface;
    }

    /**
     * requestId is not sent to the server. It only travels with the callback into whichever event
     * is posted, so subscribers can match answers to requests.
     */
    public void loadLiveForOverview(String requestId, String view) {
        restInterface.getLiveNowOverview(view).enqueue(new LifeCallback(requestId));
    }

    // Collects at most five matches across all groups
    public List<MatchInfo> constructLiveSubItems(List<MatchGroup> matchGroups) {
        ArrayList<MatchInfo> matchInfoListe = new ArrayList<>();
        MatchInfo matchInfo = null;

        // The loops keep running after five matches are collected but add nothing more, so the
        // result is the first five in group order. For example, groups of 3 and 4 matches give all
        // 3 from the first group, then the first 2 of the second.
        for (MatchGroup matchGroup : matchGroups) {
            for (int i = 0; i < matchGroup.getMatches().size(); i++) {
                matchInfo = matchGroup.getMatches().get(i);
                if (matchInfoListe.size() < 5) {
                    matchInfoListe.add(matchInfo);
                }
            }
        }
        return matchInfoListe;
    }

    public List<LastTicker> setMatchInfoToTicker(List<LastTicker> tickers, List<EpgItem> items) {
        List<LastTicker> tickerList = new ArrayList<>();
        // Each ticker takes the MatchInfo of every EpgItem whose match id compares == to its own,
        // so with several hits the last one wins. Tickers are changed in place and all are
        // returned in input order, including those with no hit.
        for (LastTicker ticker : tickers) {
            for (EpgItem item : items) {
                if (item.getMatchInfo().getMatchId() == ticker.getMatchId()) {
                    ticker.setMatchInfo(item.getMatchInfo());
                }
            }
            tickerList.add(ticker);
        }
        return tickerList;
    }


    /**
     * Holds the caller's requestId so that both success and failure events name the request that
     * started them.
     */
    private class LifeCallback implements Callback<GetLiveForOverviewResponse> {
        private String requestId;

        LifeCallback(String requestId) {
            this.requestId = requestId;
        }

        private EpgItem getTopLiveEpgItem(GetLiveForOverviewResponse body) {
            // Returns the first ORF-provided live match, or null when that list is empty.
            if (body.getOrfProvidedLiveMatches().size() > 0) {
                return body.getOrfProvidedLiveMatches().get(0);
            }
            return null;
        }

        @Override
        public void onResponse(Call<GetLiveForOverviewResponse> call, Response<GetLiveForOverviewResponse> response) {
            if (response.isSuccessful()) {
                // The one success event bundles the top item, the raw match groups, at most five
                // sub-items, the description, the last message and the enriched tickers.
                bus.post(new LiveNowLoadedEvent(requestId, getTopLiveEpgItem(response.body()), response.body().getMatchGroups(),
                        constructLiveSubItems(response.body().getMatchGroups()), response.body().getLiveMatchesDescription(),
                        response.body().getLastMessage(), setMatchInfoToTicker(response.body().getLastTicker(), response.body().getOrfProvidedLiveMatches())));
            } else {
                bus.post(new LoadingLiveNowFailedEvent(requestId, new NetworkError(new Throwable("404"))));
            }
        }

        @Override
        public void onFailure(Call<GetLiveForOverviewResponse> call, Throwable t) {
            bus.post(new LoadingLiveNowFailedEvent(requestId, new NetworkError(t)));

        }
    }
}
