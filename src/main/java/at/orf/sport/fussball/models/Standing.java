/*
 * Holds one table group from JSON: its name, a live flag and its entries. getItems returns an
 * empty list when the entries are missing, so callers can loop over it directly.
 */
package at.orf.sport.fussball.models;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class Standing {

    @SerializedName("IsLive")
    boolean IsLive;

    @SerializedName("GroupName")
    String groupName;

    public String getGroupName() {
        return groupName;
    }

    @SerializedName("Items")
    List<TableEntry> Items;

    public boolean isLive() {
        return IsLive;
    }

    public List<TableEntry> getItems() {
        return Items == null ? Collections.emptyList() : Items;
    }
}
