package at.orf.sport.fussball.playerdetail.adapters;

import at.orf.sport.fussball.models.MatchInfo;
import at.orf.sport.fussball.playerdetail.models.PlayerInfo;
import at.orf.sport.fussball.playerdetail.models.PlayerResultListItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Flattens a PlayerInfo into the rows for PlayerResultsAdapter; a null PlayerInfo yields an empty
 * list.
 */
public class PlayerResultsBuilder {

    private PlayerInfo playerInfo;
    private List<PlayerResultListItem> listItems;

    /**
     * Empty until the first match is added, so the first match always gets a headline.
     */
    private String lastCompetitionName = "";

    public PlayerResultsBuilder(PlayerInfo playerInfo) {
        this.playerInfo = playerInfo;
    }

    /**
     * Order is the player's last matches as delivered, each run of matches of one competition
     * under a headline with the competition name.
     */
    public List<PlayerResultListItem> build() {
        // Reset first, so every call starts with a new list and no previous competition.
        resetList();

        addLastMatches();

        // Returns a fresh copy, so later builds never change a list already given to an adapter.
        return new ArrayList<>(listItems);
    }

    private void addLastMatches() {
        if (playerInfo != null) {
            // Only the previous name is compared: competitions A, A, B, A give headline A, two
            // matches, then B, one match, then A, one match.
            for (MatchInfo match : playerInfo.getLastMatches()) {
                // A new headline is added whenever the competition changes.
                if (!lastCompetitionName.equals(match.getCompetitionName())) {
                    addHeadline(match.getCompetitionName());
                    lastCompetitionName = match.getCompetitionName();
                }
                addMatch(match);
            }
        }
    }

    private void addHeadline(String competitionName) {
        // Type 0 must match the headline case in PlayerResultsHolderFactory.
        listItems.add(new PlayerResultListItem(competitionName, 0));
    }

    private void addMatch(MatchInfo match) {
        // Type 1 must match the match case in PlayerResultsHolderFactory.
        listItems.add(new PlayerResultListItem(match, 1));
    }

    private void resetList() {
        listItems = new CopyOnWriteArrayList<>();
        lastCompetitionName = "";
    }
}
