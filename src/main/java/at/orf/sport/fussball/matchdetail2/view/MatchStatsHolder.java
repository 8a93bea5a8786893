/*
 * Fills a match statistics card from a MatchInfo, showing four shot counts (home and away, on and
 * off target) and one inflated row per team statistic with home and away overall values. bind
 * empties statsContainer and rebuilds it on every call, and it rewrites the four shot text views
 * in place. When the match has no statistics, neither part is populated.
 */
package at.orf.sport.fussball.matchdetail2.view;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.models.MatchInfo;
import at.orf.sport.fussball.models.TeamStats;
import at.orf.sport.fussball.util.TypoStringBuilder;
import at.orf.sport.fussball.views.BindableViewHolder;
import at.orf.sport.fussball.views.StatisticsView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class MatchStatsHolder extends BindableViewHolder<MatchInfo> {


    @BindView(R.id.stats)
    ViewGroup statsContainer;

    @BindView(R.id.homeOffGoal)
    TextView homeOffGoal;

    @BindView(R.id.awayOffGoal)
    TextView awayOffGoal;

    @BindView(R.id.homeOnGoal)
    TextView homeOnGoal;

    @BindView(R.id.awayOnGoal)
    TextView awayOnGoal;

    @BindView(R.id.shotsContainer)
    ViewGroup shotsContainer;

    private MatchInfo matchInfo;
    /**
     * Created once from the item view's context and reused for every row that populateStatistics
     * inflates.
     */
    private LayoutInflater inflater;


    public MatchStatsHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        inflater = LayoutInflater.from(itemView.getContext());
    }

    @Override
    public void bind(MatchInfo item) {
        matchInfo = item;

        // Cleared first because the holder is reused. Without this, rows from the previously bound
        // match would stay and the new rows would be appended after them.
        statsContainer.removeAllViews();
        populateShots();
        populateStatistics();
    }

    /**
     * With no statistics at all, shotsContainer keeps the visibility it had; it is hidden only
     * when statistics exist but the shots are null.
     */
    private void populateShots() {
        if (matchInfo.getStatistics() != null) {
            if (matchInfo.getStatistics().getShots() != null) {
                populateHomeOffShots();
                populateHomeOnShots();
                populateAwayOffShots();
                populateAwayOnShots();

                shotsContainer.setVisibility(View.VISIBLE);
            } else {
                shotsContainer.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Example: 4 home shots off target give the off-goal label, an empty line, then "4" in bold,
     * size 20, in the primary colour. The home pair uses the primary colour and the away pair uses
     * white.
     */
    private void populateHomeOffShots() {
        String value = "" + matchInfo.getStatistics().getShots().getHomeTeamOffTarget();
        SpannableStringBuilder spannable = new TypoStringBuilder()
                .append(statsContainer.getContext().getString(R.string.offGoal))
                .appendEmptyLine()
                .append(value)
                .setSpanBold(value)
                .setColor(value, ContextCompat.getColor(statsContainer.getContext(), R.color.primary))
                .setFontSize(value, 20)
                .build();
        homeOffGoal.setText(spannable);
    }

    private void populateHomeOnShots() {
        String value = "" + matchInfo.getStatistics().getShots().getHomeTeamOnTarget();
        SpannableStringBuilder spannable = new TypoStringBuilder()
                .append(statsContainer.getContext().getString(R.string.onGoal))
                .appendEmptyLine()
                .append(value)
                .setSpanBold(value)
                .setColor(value, ContextCompat.getColor(statsContainer.getContext(), R.color.primary))
                .setFontSize(value, 20)
                .build();
        homeOnGoal.setText(spannable);
    }


    private void populateAwayOffShots() {
        String value = "" + matchInfo.getStatistics().getShots().getAwayTeamOffTarget();
        SpannableStringBuilder spannable = new TypoStringBuilder()
                .append(statsContainer.getContext().getString(R.string.offGoal))
                .appendEmptyLine()
                .append(value)
                .setSpanBold(value)
                .setColor(value, ContextCompat.getColor(statsContainer.getContext(), R.color.white))
                .setFontSize(value, 20)
                .build();
        awayOffGoal.setText(spannable);
    }

    private void populateAwayOnShots() {
        String value = "" + matchInfo.getStatistics().getShots().getAwayTeamOnTarget();
        SpannableStringBuilder spannable = new TypoStringBuilder()
                .append(statsContainer.getContext().getString(R.string.onGoal))
                .appendEmptyLine()
                .append(value)
                .setSpanBold(value)
                .setColor(value, ContextCompat.getColor(statsContainer.getContext(), R.color.white))
                .setFontSize(value, 20)
                .build();
        awayOnGoal.setText(spannable);
    }

    /**
     * Each row is inflated with attachToRoot false so it gets the container's layout params, then
     * added by hand. Rows appear in the order that getTeamStats returns them.
     */
    private void populateStatistics() {
        if (matchInfo.getStatistics() != null) {
            for (TeamStats stats : matchInfo.getStatistics().getTeamStats()) {
                View itemView = inflater.inflate(R.layout.item_stat, statsContainer, false);

                TextView statName = (TextView) itemView.findViewById(R.id.statName);
                StatisticsView statView = (StatisticsView) itemView.findViewById(R.id.statView);

                statName.setText(stats.getTranslation());
                statView.showStatistics(stats.getHomeOverall(), stats.getAwayOverall());

                statsContainer.addView(itemView);
            }
        }
    }
}
