/*
 * Callback that receives the MatchInfo of a clicked match-detail entry.
 */
package at.orf.sport.fussball.interfaces;

import at.orf.sport.fussball.models.MatchInfo;

public interface MatchDetailClickListener {
    void onMatchDetailClicked(MatchInfo match);
}
