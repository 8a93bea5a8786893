/*
 * Carries the loaded table entries; the list is returned exactly as given, possibly null.
 */
package at.orf.sport.fussball.events;

import at.orf.sport.fussball.models.TableEntry;

import java.util.List;

public class TableLoadedEvent {
    private final List<TableEntry> tableEntries;

    public TableLoadedEvent(List<TableEntry> tableEntries) {
        this.tableEntries = tableEntries;
    }

    public List<TableEntry> getTableEntries() {
        return tableEntries;
    }
}
