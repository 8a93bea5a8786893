/*
 * Holds one named group of matches that Gson reads from JSON, with a position value that marks the
 * top group.
 */
package at.orf.sport.fussball.models;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class MatchGroup {

    @SerializedName("MatchBaseInfo")
    List<MatchInfo> matches;

    @SerializedName("MatchGroupName")
    String MatchGroupName = "";

    @SerializedName("Pos")
    String position = "";

    /**
     * Returns an empty list instead of null when the key was missing, so callers can loop without
     * checking.
     */
    public List<MatchInfo> getMatches() {
        return matches == null ? Collections.<MatchInfo>emptyList() : matches;
    }

    public String getMatchGroupName() {
        return MatchGroupName;
    }

    /**
     * Exact, case-sensitive match, so a null or lowercase position gives false.
     */
    public boolean isTopGroup() {
        return "TOP".equals(position);
    }
}
