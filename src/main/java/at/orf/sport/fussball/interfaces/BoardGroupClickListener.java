/*
 * Callback that receives the clicked BoardGroup when a board group is tapped.
 */
package at.orf.sport.fussball.interfaces;

import at.orf.sport.fussball.models.BoardGroup;

public interface BoardGroupClickListener {
    void onBoardGroupClicked(BoardGroup boardItem);
}
