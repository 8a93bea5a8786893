/*
 * Groups EpgItem entries under a program date, which defaults to epoch millisecond 0, and its text
 * form.
 */
package at.orf.sport.fussball.models;

import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

public class Epg {

    DateTime programDate = new DateTime(0L);
    String programDateString = "";
    List<EpgItem> items;

    public DateTime getProgramDate() {
        return programDate;
    }

    public String getProgramDateString() {
        return programDateString;
    }

    /**
     * A null list yields an immutable empty list, so callers can iterate without a null check but
     * must not add to it.
     */
    public List<EpgItem> getItems() {
        return items == null ? Collections.<EpgItem>emptyList() : items;
    }
}
