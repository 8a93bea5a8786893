/*
 * Carries loaded board groups along with a notice that may be absent.
 */
package at.orf.sport.fussball.events;

import at.orf.sport.fussball.models.BoardGroup;

import java.util.List;

public class BoardGroupLoadedEvent {

    List<BoardGroup> boardGroups;
    String notice;

    public BoardGroupLoadedEvent(List<BoardGroup> boardGroups, String notice) {
        this.boardGroups = boardGroups;
        this.notice = notice;
    }

    public List<BoardGroup> getBoardGroups() {
        return boardGroups;
    }

    public String getNotice() {
        // Returns an empty string instead of null, so callers can use the notice without a check.
        return notice == null ? "" : notice;
    }
}
