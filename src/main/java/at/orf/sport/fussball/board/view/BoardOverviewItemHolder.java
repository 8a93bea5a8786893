/*
 * Binds a SeasonCompetition to a row and shows the competition name and logo. The background,
 * chevron and title colour are chosen from the game-status flags. A tap passes the bound
 * competition to the listener.
 */
package at.orf.sport.fussball.board.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.interfaces.SeasonCompetitionClickListener;
import at.orf.sport.fussball.models.SeasonCompetition;
import at.orf.sport.fussball.utils.Image;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Bus;

public class BoardOverviewItemHolder extends BindableViewHolder<SeasonCompetition> {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.leagueLogo)
    ImageView leagueLogo;

    @BindView(R.id.rootLayout)
    View root;

    @BindView(R.id.chevron)
    ImageView chevronIcon;

    private Bus bus;

    private SeasonCompetitionClickListener listener;

    public BoardOverviewItemHolder(View itemView, SeasonCompetitionClickListener listener) {
        super(itemView);
        this.bus = OttoBus.get();
        this.listener = listener;
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.rootLayout)
    public void onClickSeasonCompetition() {
        // With no listener, taps do nothing. A tap before bind passes null to the listener.
        if (this.listener != null) {
            this.listener.onSeasonCompetitionClicked(seasonCompetition);
        }
    }

    private SeasonCompetition seasonCompetition;

    @Override
    public void bind(SeasonCompetition item) {
        seasonCompetition = item;
        title.setText(item.getCompetitionName());

        Image.load(
                leagueLogo.getContext(),
                seasonCompetition.getCompetitionImagePath(),
                leagueLogo);

        // Each helper sets a value in every branch, so a recycled row never keeps the previous
        // item's styling.
        setBackground(seasonCompetition);
        setChevronIcon(seasonCompetition);
        setTextColor(seasonCompetition);
    }

    private void setTextColor(SeasonCompetition seasonCompetition) {
        // Today's and yesterday's games share the dark primary text colour; everything else is
        // white.
        if (seasonCompetition.isTodaysGames()) {
            title.setTextColor(title.getContext().getResources().getColor(R.color.primaryDark));
        } else if (seasonCompetition.isYesterdayGames()) {
            title.setTextColor(title.getContext().getResources().getColor(R.color.primaryDark));
        } else {
            title.setTextColor(0xFFFFFFFF);
        }
    }

    private void setChevronIcon(SeasonCompetition seasonCompetition) {
        // Same split as the text colour: a blue chevron for today or yesterday, white otherwise.
        if (seasonCompetition.isTodaysGames()) {
            chevronIcon.setImageResource(R.drawable.ic_chevron_right_blue_24dp);
        } else if (seasonCompetition.isYesterdayGames()) {
            chevronIcon.setImageResource(R.drawable.ic_chevron_right_blue_24dp);
        } else {
            chevronIcon.setImageResource(R.drawable.ic_chevron_right_white_24dp);
        }
    }

    private void setBackground(SeasonCompetition seasonCompetition) {
        // The all-live flag is tested first, and it overrides the day flags only here. A
        // competition that is all live and also today gets the red ripple but keeps the dark text
        // and blue chevron. One that is all live with neither day flag gets red with a white title
        // and chevron.
        if (seasonCompetition.isAllLiveGames()) {
            root.setBackgroundResource(R.drawable.ripple_red);
        } else if (seasonCompetition.isTodaysGames()) {
            root.setBackgroundResource(R.drawable.ripple_todays_games);
        } else if (seasonCompetition.isYesterdayGames()) {
            root.setBackgroundResource(R.drawable.ripple_todays_games);
        } else {
            root.setBackgroundResource(R.drawable.ripple_primary);
        }
    }
}
