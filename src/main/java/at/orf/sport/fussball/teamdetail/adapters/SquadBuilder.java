/*
 * Turns a TeamInfo into the flat row list for the squad screen: an optional squad image row, then
 * the players with a title row whenever the position changes, then a "Trainer" section whose
 * officials are copied into Player objects so they show as player rows. Row codes 0 image, 1 title
 * and 2 player must match SquadHolderFactory.
 */
package at.orf.sport.fussball.teamdetail.adapters;

import at.orf.sport.fussball.teamdetail.models.Player;
import at.orf.sport.fussball.teamdetail.models.SquadListItem;
import at.orf.sport.fussball.teamdetail.models.SquadTitle;
import at.orf.sport.fussball.teamdetail.models.TeamInfo;
import at.orf.sport.fussball.teamdetail.models.TeamOfficial;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SquadBuilder {

    private List<SquadListItem> listItems;
    private TeamInfo teamInfo;

    /**
     * Position of the section opened last; the empty string means no section yet, and only then is
     * a title row created with its flag set to true.
     */
    private String lastSectionTitle = "";

    public SquadBuilder(TeamInfo teamInfo) {
        this.teamInfo = teamInfo;
    }

    public List<SquadListItem> build() {
        resetList();

        addImageIfExists();
        addSectionsAndPlayers();
        addCoach();

        return new ArrayList<>(listItems);
    }

    private void addCoach() {
        if (teamInfo.hasTeamOfficials()) {
            addSectionTitle("Trainer");
        }
        for (TeamOfficial teamOfficial : teamInfo.getTeamOfficials()) {
            Player player = new Player();
            player.setFirstName(teamOfficial.getFirstName());
            player.setLastName(teamOfficial.getLastName());
            // The official type fills the position slot of the reused player row.
            player.setPosition(teamOfficial.getOfficialType());

            addPlayer(player);
        }
    }

    private void addSectionsAndPlayers() {
        if (teamInfo.hasPlayer()) {
            for (Player player : teamInfo.getPlayer()) {
                // A new title is added whenever the position differs from the previous player's,
                // so players must arrive grouped by position: positions A, B, A would give three
                // sections.
                if (lastSectionTitle.equals(player.getPosition())) {
                    addPlayer(player);
                } else {
                    addSectionTitle(player.getPosition());
                    addPlayer(player);

                    lastSectionTitle = player.getPosition();
                }
            }
        }
    }

    private void addSectionTitle(String position) {
        if (lastSectionIsEmpty()) {
            listItems.add(new SquadListItem(new SquadTitle(true, position), 1));
        } else {
            listItems.add(new SquadListItem(new SquadTitle(false, position), 1));
        }
    }

    private void addPlayer(Player player) {
        listItems.add(new SquadListItem(player, 2));
    }

    private boolean lastSectionIsEmpty() {
        return "".equals(lastSectionTitle);
    }

    private void addImageIfExists() {
        if (teamInfo.hasSquadImage()) {
            listItems.add(new SquadListItem(teamInfo.getTeamSquadImage(), 0));
        }
    }

    private void resetList() {
        listItems = new CopyOnWriteArrayList<>();
    }
}
