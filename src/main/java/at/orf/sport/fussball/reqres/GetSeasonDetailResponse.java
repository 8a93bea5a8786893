/*
 * Maps a season detail response: the AllStandings and MatchGroups lists and a single Standings
 * object, each bound by SerializedName. The list getters turn null into an empty list, while
 * getStanding passes null through.
 */
package at.orf.sport.fussball.reqres;

import at.orf.sport.fussball.models.MatchGroup;
import at.orf.sport.fussball.models.Standing;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class GetSeasonDetailResponse {
    @SerializedName("AllStandings")
    List<Standing> allStandings;

    @SerializedName("MatchGroups")
    List<MatchGroup> MatchGroups;

    @SerializedName("Standings")
    Standing standing;

    public List<Standing> getAllStandings() {
        return allStandings == null ? Collections.EMPTY_LIST : allStandings;
    }

    public List<MatchGroup> getMatchGroups() {
        return MatchGroups == null ? Collections.EMPTY_LIST : MatchGroups;
    }

    public Standing getStanding() {
        return standing;
    }
}
