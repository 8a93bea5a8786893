/*
 * Fetches live ticker data through the REST interface and reports the results on the Otto bus
 * instead of returning them. A full load posts one flat list of entries. An update load posts new
 * entries as a flat list, updated items still grouped by envelope, and deleted items as received.
 * Both paths run entries through the same filter, which drops unsupported types and copies
 * envelope metadata onto each remaining entry, changing the entry objects themselves.
 */
package at.orf.sport.fussball.lifeticker.services;

import at.orf.sport.fussball.lifeticker.events.LoadingTickerListFailedEvent;
import at.orf.sport.fussball.lifeticker.events.TickerListLoadedEvent;
import at.orf.sport.fussball.lifeticker.events.UpdatedTickerListEvent;
import at.orf.sport.fussball.lifeticker.events.UpdatingTickerListFailedEvent;
import at.orf.sport.fussball.lifeticker.models.LiveTickerEnvelopItem;
import at.orf.sport.fussball.lifeticker.models.TickerEntry;
import at.orf.sport.fussball.reqres.GetTickerResponse;
import at.orf.sport.fussball.reqres.GetUpdateTickerResponse;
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
public class TickerListService {
    private RestInterface restInterface;
    private Bus bus;

    @Inject
    public TickerListService(RestInterface restInterface) {
        // The bus comes from the shared OttoBus accessor rather than from injection, so events
        // reach whatever is registered on that bus.
        this.bus = OttoBus.get();
        this.restInterface = restInterface;
    }

    /**
     * Returns immediately; the outcome arrives later on the bus as a TickerListLoadedEvent or a
     * LoadingTickerListFailedEvent.
     */
    public void loadTickerList(int eventId, Integer liveTickerId) {
        restInterface
                .getLiveTickerList(eventId, liveTickerId)
                .enqueue(new TickerListCallback());
    }

    public void loadUpdateTickerList(int eventId, Long modifiedTimestamp) {
        restInterface
                .getUpdateLiveTickerList(eventId, modifiedTimestamp)
                .enqueue(new UpdateTickerListCallback());
    }

    /**
     * Returns a new list holding the same entry objects, now modified, not copies. Positions are
     * counted in the unfiltered list. If the first entry has an unsupported type, no entry
     * receives the time string, and if the last one is dropped, no entry is flagged for extra
     * space.
     */
    public List<TickerEntry> correctTickerEntries(List<TickerEntry> tickerEntries, LiveTickerEnvelopItem envelopItem, String portraitImage) {
        List<TickerEntry> corrected = new ArrayList<>();
        for (int i = 0; i < tickerEntries.size(); i++) {
            if (viewTypeAllowed(tickerEntries.get(i).getItemTypeId())) {
                TickerEntry entry = tickerEntries.get(i);
                entry.setCreated(envelopItem.getCreated());
                entry.setModified(envelopItem.getModified());
                entry.setIsDeleted(envelopItem.isDeleted());
                entry.setEnvelopType(envelopItem.getEnvelopType());
                entry.setPortraitImage(portraitImage);

                if (i == 0) entry.setTimeString(envelopItem.getTimeString());

                // Compares against the envelope's own list size, which matches tickerEntries in
                // both callers; with three entries only index 2 is flagged.
                if (i + 1 == envelopItem.getLiveTickerEnvelopItem().size()) {
                    entry.setAddEmptySpace(true);
                }

                corrected.add(entry);
            }

        }
        return corrected;
    }

    public List<TickerEntry> buildTickerList(List<LiveTickerEnvelopItem> envelopItemList, String portraitImage) {
        List<TickerEntry> tickerList = new ArrayList<>();
        for (LiveTickerEnvelopItem envelopItem : envelopItemList) {
            tickerList.addAll(correctTickerEntries(envelopItem.getLiveTickerEnvelopItem(), envelopItem, portraitImage));

        }
        return tickerList;
    }

    public List<LiveTickerEnvelopItem> buildEnvelopList(List<LiveTickerEnvelopItem> envelopItemList, String portraitImage) {
        List<LiveTickerEnvelopItem> tickerList = new ArrayList<>();
        for (LiveTickerEnvelopItem envelopItem : envelopItemList) {
            // The argument is evaluated before the setter runs, so the filter still reads and
            // sizes the original list. Afterwards the envelope holds only the filtered entries.
            envelopItem.setLiveTickerEnvelopItem(correctTickerEntries(envelopItem.getLiveTickerEnvelopItem(), envelopItem, portraitImage));
            tickerList.add(envelopItem);
        }
        return tickerList;
    }

    /**
     * Through the shared constant values this accepts exactly 0 to 6, so TYPE_HEADER (-1) and any
     * other value are filtered out.
     */
    private boolean viewTypeAllowed(int itemTypeId) {
        return itemTypeId == TickerEntry.TYPE_HEADLINE || itemTypeId == TickerEntry.TYPE_TEXT || itemTypeId == TickerEntry.TYPE_HIGHLIGHT || itemTypeId == TickerEntry.TYPE_INSTAGRAM || itemTypeId == TickerEntry.TYPE_FACEBOOK || itemTypeId == TickerEntry.TYPE_VIDEO || itemTypeId == TickerEntry.TYPE_TWITTER;
    }

    private class TickerListCallback implements Callback<GetTickerResponse> {

        @Override
        public void onResponse(Call<GetTickerResponse> call, Response<GetTickerResponse> response) {
            if (response.isSuccessful()) {
                // Entries from all envelopes are flattened into one list in envelope order, and
                // the raw response body is passed along as well.
                bus.post(new TickerListLoadedEvent(buildTickerList(response.body().getLiveTickerEnvelop(), response.body().getPortraitImage()), response.body()));
            } else {
                // Every unsuccessful HTTP status is reported with a Throwable whose message is
                // "404", whatever the real status was.
                bus.post(new LoadingTickerListFailedEvent(new NetworkError(new Throwable("404"))));
            }
        }

        @Override
        public void onFailure(Call<GetTickerResponse> call, Throwable t) {
            // Transport failures pass the original throwable on to the failure event.
            bus.post(new LoadingTickerListFailedEvent(new NetworkError(t)));
        }
    }

    private class UpdateTickerListCallback implements Callback<GetUpdateTickerResponse> {

        @Override
        public void onResponse(Call<GetUpdateTickerResponse> call, Response<GetUpdateTickerResponse> response) {
            if (response.isSuccessful()) {
                // The update is split three ways: new items become a flat entry list, updated
                // items stay grouped by envelope after filtering, and deleted items are passed
                // through unfiltered.
                bus.post(new UpdatedTickerListEvent(buildTickerList(response.body().getNewItems(), response.body().getPortraitImage()), buildEnvelopList(response.body().getUpdatedItems(), response.body().getPortraitImage()), response.body().getDeletedItems(), response.body()));
            } else {
                bus.post(new UpdatingTickerListFailedEvent(new NetworkError(new Throwable("404"))));
            }
        }

        @Override
        public void onFailure(Call<GetUpdateTickerResponse> call, Throwable t) {
            bus.post(new UpdatingTickerListFailedEvent(new NetworkError(t)));
        }
    }

}
