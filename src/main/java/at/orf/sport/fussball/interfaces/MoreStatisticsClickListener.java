/*
 * Callback that receives the list of PersonOfTeamStatistics when more statistics are requested by
 * a click.
 */
package at.orf.sport.fussball.interfaces;

import at.orf.sport.fussball.teamdetail.models.PersonOfTeamStatistics;

import java.util.List;

public interface MoreStatisticsClickListener {
    void onMoreStatsClicked(List<PersonOfTeamStatistics> statistics);
}
