/*
 * Player click callback, overloaded with and without team and match ids.
 */
package at.orf.sport.fussball.interfaces;

public interface PlayerClickListener {
    void onPlayerClicked(int playerId, int teamId, int matchId);

    void onPlayerClicked(int playerId);
}
