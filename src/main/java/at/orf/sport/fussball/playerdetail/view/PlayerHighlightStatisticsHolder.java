/*
 * Renders one competition's headline numbers: played matches, minutes, goals and assists, each as
 * a bold label above a larger green value, together with the competition image loaded via Glide.
 * bind stores the CompetitionStatistics item before calling either helper, because both helpers
 * read that stored field instead of taking it as a parameter. Text is filled before the image load
 * starts.
 */
package at.orf.sport.fussball.playerdetail.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.playerdetail.models.CompetitionStatistics;
import at.orf.sport.fussball.util.TypoStringBuilder;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.squareup.otto.Bus;

public class PlayerHighlightStatisticsHolder extends BindableViewHolder<CompetitionStatistics> {
    @BindView(R.id.matches)
    TextView matches;
    @BindView(R.id.minutes)
    TextView minutes;
    @BindView(R.id.goals)
    TextView goals;
    @BindView(R.id.assists)
    TextView assists;
    @BindView(R.id.image)
    ImageView image;

    private Bus bus = OttoBus.get();
    private LayoutInflater inflater;
    private CompetitionStatistics competitionStatistics;

    public PlayerHighlightStatisticsHolder(View view) {
        super(view);

        // All five @BindView fields are required lookups, so a layout without one of these ids
        // fails here rather than later in bind.
        ButterKnife.bind(this, view);
        inflater = LayoutInflater.from(view.getContext());
    }

    @Override
    public void bind(CompetitionStatistics item) {
        competitionStatistics = item;

        populateTextAndValues();
        loadCompetitionImage();
    }

    private void loadCompetitionImage() {
        // There is no check for whether an image exists here; whatever getCompetitionImage returns
        // goes straight to Glide.
        Glide.with(image.getContext())
                .load(competitionStatistics.getCompetitionImage())
                .into(image);
    }

    private void populateTextAndValues() {
        // Each label comes from string resources, so it follows the app's locale, while the value
        // is the raw int from the statistics.
        formatAndSetText(matches, matches.getContext().getString(R.string.player_games), competitionStatistics.getPlayedMatches());
        formatAndSetText(minutes, minutes.getContext().getString(R.string.player_minutes), competitionStatistics.getPlayedMinutes());
        formatAndSetText(goals, goals.getContext().getString(R.string.player_goals), competitionStatistics.getGoals());
        formatAndSetText(assists, assists.getContext().getString(R.string.player_assists), competitionStatistics.getAssists());
    }

    /**
     * Appends the label and makes it bold, adds an empty line, then appends the value at font size
     * 20 in the green resource colour. For example, stat 7 becomes the text "7" for all three
     * value styling calls. The colour is always resolved through the context of matches, whichever
     * view is being filled.
     */
    private void formatAndSetText(TextView view, String text, int stat) {
        view.setText(
                new TypoStringBuilder()
                        .append(text).setSpanBold(text).appendEmptyLine()
                        .append("" + stat).setFontSize("" + stat, 20).setColor("" + stat, ContextCompat.getColor(matches.getContext(), R.color.green))
                        .build()
        );
    }
}
