/*
 * Separate callbacks for person clicks, team clicks, and team clicks that carry match context.
 */
package at.orf.sport.fussball.interfaces;

public interface TeamAndPersonClickListener {
    void onPersonClicked(int personId);

    void onTeamClicked(int resourceId);

    void onTeamClickedEvent(int teamId, int matchId, int resourceId);
}
