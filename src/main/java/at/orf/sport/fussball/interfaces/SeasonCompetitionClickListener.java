/*
 * Callback that receives the SeasonCompetition chosen by a click.
 */
package at.orf.sport.fussball.interfaces;

import at.orf.sport.fussball.models.SeasonCompetition;

public interface SeasonCompetitionClickListener {
    void onSeasonCompetitionClicked(SeasonCompetition seasonCompetition);
}
