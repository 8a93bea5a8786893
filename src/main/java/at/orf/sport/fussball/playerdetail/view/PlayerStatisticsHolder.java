/*
 * Fills a statistics card from one CompetitionStatistics value each time bind is called. bind
 * stores the item, clears the stats container, fills the two home-team shot labels or hides their
 * block when there are no shots, then adds one inflated bar row per simple statistic item. Since
 * holders are rebound, clearing before adding keeps rows from piling up across binds.
 */
package at.orf.sport.fussball.playerdetail.view;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.playerdetail.models.CompetitionStatistics;
import at.orf.sport.fussball.playerdetail.models.SimpleStatisticItem;
import at.orf.sport.fussball.util.TypoStringBuilder;
import at.orf.sport.fussball.views.BindableViewHolder;
import at.orf.sport.fussball.views.StatisticsSimpleView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Statistics block of a player or team: shots on and off target, then one bar row per simple
 * statistic item.
 */
public class PlayerStatisticsHolder extends BindableViewHolder<CompetitionStatistics> {

    /**
     * Holds only the rows added by populateStatistics; it is emptied on each bind.
     */
    @BindView(R.id.stats)
    ViewGroup statsContainer;

    @BindView(R.id.homeOffGoal)
    TextView homeOffGoal;

    @BindView(R.id.homeOnGoal)
    TextView homeOnGoal;

    /**
     * Wraps both shot labels so one visibility change shows or hides them together.
     */
    @BindView(R.id.shotsContainer)
    ViewGroup shotsContainer;

    /**
     * Item of the current bind, read by both populate methods.
     */
    private CompetitionStatistics competitionStatistics;
    private LayoutInflater inflater;

    public PlayerStatisticsHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // Taken once from the item view's context and reused for every row inflated later.
        inflater = LayoutInflater.from(itemView.getContext());
    }

    @Override
    public void bind(CompetitionStatistics item) {
        competitionStatistics = item;

        // Without this, binding a recycled holder would append a second set of rows after the
        // first.
        statsContainer.removeAllViews();
        populateShots();
        populateStatistics();
    }

    private void populateShots() {
        // A null shots object hides the whole shots block instead of showing zeros.
        if (competitionStatistics.getShots() != null) {
            homeOffGoal.setText(shotsText(R.string.offGoal, competitionStatistics.getShots().getHomeTeamOffTarget()));
            homeOnGoal.setText(shotsText(R.string.onGoal, competitionStatistics.getShots().getHomeTeamOnTarget()));

            shotsContainer.setVisibility(View.VISIBLE);
        } else {
            shotsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The label, a blank line, then the count bold, in the primary colour and at size 20, as in
     * the match statistics.
     */
    private SpannableStringBuilder shotsText(int labelRes, int count) {
        // A count of 7 becomes "7", the text the bold, colour and size spans are applied to.
        String value = "" + count;
        return new TypoStringBuilder()
                .append(statsContainer.getContext().getString(labelRes))
                .appendEmptyLine()
                .append(value)
                .setSpanBold(value)
                .setColor(value, ContextCompat.getColor(statsContainer.getContext(), R.color.primary))
                .setFontSize(value, 20)
                .build();
    }

    /**
     * Rows are inflated with attachToRoot false and added by hand, so they get the container's
     * layout params.
     */
    private void populateStatistics() {
        // Rows appear in the order of the item list, one per item.
        for (SimpleStatisticItem item : competitionStatistics.getSimpleStatisticItems()) {
            View itemView = inflater.inflate(R.layout.item_stat_simple, statsContainer, false);

            TextView statName = (TextView) itemView.findViewById(R.id.statName);
            StatisticsSimpleView statView = (StatisticsSimpleView) itemView.findViewById(R.id.statView);

            statName.setText(item.getTitle());
            // The bar gets the shown number and its percentage of the full width.
            statView.showStatistics(item.getValue(), item.getPercentage());

            statsContainer.addView(itemView);
        }
    }
}
