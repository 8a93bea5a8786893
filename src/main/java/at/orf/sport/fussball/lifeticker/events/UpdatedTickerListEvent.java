/*
 * Bus event carrying one incremental ticker update: brand-new entries, envelopes whose entries
 * changed, envelopes that were removed, and the response they came from. The fragment applies
 * these in that order, matching updated and deleted envelopes to existing entries by envelop id.
 * It also reads the archived flag from the response.
 */
package at.orf.sport.fussball.lifeticker.events;

import at.orf.sport.fussball.lifeticker.models.LiveTickerEnvelopItem;
import at.orf.sport.fussball.lifeticker.models.TickerEntry;
import at.orf.sport.fussball.reqres.GetUpdateTickerResponse;

import java.util.List;

public class UpdatedTickerListEvent {
    List<TickerEntry> newItems;
    /**
     * Each envelope carries the replacement entries for its envelop id.
     */
    List<LiveTickerEnvelopItem> updatedItems;
    List<LiveTickerEnvelopItem> deletedItems;
    GetUpdateTickerResponse tickerResponse;

    public UpdatedTickerListEvent(List<TickerEntry> newItems, List<LiveTickerEnvelopItem> updatedItems, List<LiveTickerEnvelopItem> deletedItems, GetUpdateTickerResponse tickerResponse) {
        this.newItems = newItems;
        this.updatedItems = updatedItems;
        this.deletedItems = deletedItems;
        this.tickerResponse = tickerResponse;
    }

    public GetUpdateTickerResponse getTickerResponse() {
        return tickerResponse;
    }

    public List<TickerEntry> getNewItems() {
        return newItems;
    }

    public List<LiveTickerEnvelopItem> getUpdatedItems() {
        return updatedItems;
    }

    public List<LiveTickerEnvelopItem> getDeletedItems() {
        return deletedItems;
    }
}
