/*
 * Carries a finished player-detail load over the event bus: the player info, the result list items
 * and the request id. Subscribers act only when the id equals their own. The same class serves
 * both the reply that PlayerDetailFragment receives and the copy it re-posts to its tab fragments.
 */
package at.orf.sport.fussball.playerdetail.events;

import at.orf.sport.fussball.playerdetail.models.PlayerInfo;
import at.orf.sport.fussball.playerdetail.models.PlayerResultListItem;

import java.util.List;

public class PlayerDetailLoadedEvent {
    PlayerInfo playerInfo;
    List<PlayerResultListItem> playerResultListItemList;
    String requestId;

    public PlayerDetailLoadedEvent(
            PlayerInfo playerInfo,
            List<PlayerResultListItem> playerResultListItemList, String requestId) {
        this.playerInfo = playerInfo;
        this.playerResultListItemList = playerResultListItemList;
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }

    public PlayerInfo getPlayerInfo() {
        return playerInfo;
    }


    public List<PlayerResultListItem> getPlayerResultListItemList() {
        return playerResultListItemList;
    }

}
