/*
 * Bus event for a loaded ticker page, pairing the parsed entries with the GetTickerResponse they
 * came from. The fragment appends the entries and reads the archived flag and the header content
 * from the response.
 */
package at.orf.sport.fussball.lifeticker.events;

import at.orf.sport.fussball.lifeticker.models.TickerEntry;
import at.orf.sport.fussball.reqres.GetTickerResponse;

import java.util.List;

public class TickerListLoadedEvent {
    List<TickerEntry> tickerItems;
    GetTickerResponse tickerResponse;

    public TickerListLoadedEvent(List<TickerEntry> tickerItems, GetTickerResponse tickerResponse) {
        this.tickerItems = tickerItems;
        this.tickerResponse = tickerResponse;
    }

    public GetTickerResponse getTickerResponse() {
        return tickerResponse;
    }

    public List<TickerEntry> getTickerItems() {
        return tickerItems;
    }
}
