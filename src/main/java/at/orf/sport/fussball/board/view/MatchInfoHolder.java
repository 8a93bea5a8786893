/*
 * Fills one match row from a MatchInfo and forwards taps on it to a MatchDetailClickListener.
 * ButterKnife binds the views in the constructor, and most of them are optional because a layout
 * may omit them. bind stores the match in a field and then runs a fixed sequence of helpers that
 * read it, so bind must run before any click or updateCircleViewState call. The SeasonCompetition
 * given at construction decides whether taps reach the listener and whether the deep-link icon
 * shows. Later steps override earlier ones: hideCircleDisplayIfCanceled runs last and can hide the
 * circle and channel logo that earlier steps set up.
 */
package at.orf.sport.fussball.board.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.interfaces.MatchDetailClickListener;
import at.orf.sport.fussball.models.MatchInfo;
import at.orf.sport.fussball.models.SeasonCompetition;
import at.orf.sport.fussball.util.MatchTimeStringBuilder;
import at.orf.sport.fussball.utils.Image;
import at.orf.sport.fussball.views.BindableViewHolder;
import at.orf.sport.fussball.views.CircleDisplay;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class MatchInfoHolder extends BindableViewHolder<MatchInfo> {

    @BindView(R.id.awayTeamName) TextView awayTeamName;
    @BindView(R.id.homeTeamName) TextView homeTeamName;
    @BindView(R.id.circle) CircleDisplay circleDisplay;
    @BindView(R.id.awayTeamImage) @Nullable ImageView awayTeamImage;
    @BindView(R.id.homeTeamImage) @Nullable ImageView homeTeamImage;
    @BindView(R.id.channelLogo) @Nullable ImageView channelLogo;
    @BindView(R.id.deepLink) @Nullable ImageView deepLink;
    @BindView(R.id.liveMinuteText) @Nullable TextView liveMinuteText;
    @BindView(R.id.state_text) @Nullable TextView stateText;
    @BindView(R.id.previous_match_layout) @Nullable ViewGroup previous_match_layout;
    @BindView(R.id.previousMatchTitle) @Nullable TextView previousMatchTitle;
    @BindView(R.id.previousMatchResult) @Nullable TextView previousMatchResult;
    @BindView(R.id.space) @Nullable View previousMatchSpace;


    /**
     * Set by bind and read by the click handler and the state helpers; it stays null until the
     * first bind.
     */
    private MatchInfo matchInfo;
    private MatchDetailClickListener matchDetailClickListener;
    /**
     * Null means there is no competition context: taps always pass through, and the deep-link icon
     * keeps the visibility the layout gives it.
     */
    private SeasonCompetition seasonCompetition;

    @OnClick(R.id.rootLayout)
    void onMatchClicked() {
        // Taps open details when there is no competition or when its match-detail identifier
        // equals "Detail". Any other identifier, including null, swallows the tap, and the
        // constant-first equals keeps a null identifier from throwing here.
        if((seasonCompetition != null && "Detail".equals(seasonCompetition.getMatchDetailIdentifier())) || (seasonCompetition == null)) {
            if (matchDetailClickListener != null) {
                matchDetailClickListener.onMatchDetailClicked(matchInfo);
            }
        }
    }

    /**
     * Shows the previous-match row with its result in mid grey on a fully transparent background,
     * or removes the row from layout with GONE when there is no previous match.
     */
    private void togglePreviousMatch() {
        if(matchInfo.hasPreviousMatch()) {
            previousMatchResult.setText(matchInfo.getPreviousMatchResult());
            previous_match_layout.setVisibility(View.VISIBLE);
            previous_match_layout.setBackgroundColor(0x00000000);
            previousMatchResult.setTextColor(ContextCompat.getColor(previousMatchResult.getContext(),R.color.mid_grey));
            previousMatchTitle.setTextColor(ContextCompat.getColor(previousMatchTitle.getContext(),R.color.mid_grey));
        } else {
            previous_match_layout.setVisibility(View.GONE);
        }
    }

    /**
     * ButterKnife.bind must run here so the annotated fields are set before the first bind call.
     */
    public MatchInfoHolder(View itemView, SeasonCompetition seasonCompetition, MatchDetailClickListener matchDetailClickListener) {
        super(itemView);
        this.matchDetailClickListener = matchDetailClickListener;
        ButterKnife.bind(this, itemView);
        this.seasonCompetition = seasonCompetition;
    }

    /**
     * Acts only when a competition is known; without one, deepLink and the space keep whatever
     * visibility the layout or an earlier bind gave them.
     */
    private void toggleDeepLinkIconVisibility() {
        if(seasonCompetition !=null) {
            if(seasonCompetition.getMatchDetailIdentifier().equals("Detail")) {
                deepLink.setVisibility(View.VISIBLE);
                previousMatchSpace.setVisibility(View.VISIBLE);
            } else {
                deepLink.setVisibility(View.GONE);
                previousMatchSpace.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void bind(MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
        loadChannelLogo(matchInfo);
        loadHomeTeamImage(matchInfo);
        loadAwayTeamImage(matchInfo);
        homeTeamName.setText(matchInfo.getHomeTeamName());
        awayTeamName.setText(matchInfo.getAwayTeamName());
        updateCircleViewState();
        toggleDeepLinkIconVisibility();
        updateTimeText();
        togglePreviousMatch();
        // Runs last so its visibility choices for the circle, channel logo and state text win over
        // the earlier steps.
        hideCircleDisplayIfCanceled();
    }

    private void loadAwayTeamImage(MatchInfo matchInfo) {
        if (awayTeamImage != null) {
            Image.load(awayTeamImage.getContext(), matchInfo.getAwayTeamImage(), awayTeamImage);
        }
    }

    private void loadHomeTeamImage(MatchInfo matchInfo) {
        if (homeTeamImage != null) {
            Image.load(homeTeamImage.getContext(), matchInfo.getHomeTeamImage(), homeTeamImage);
        }
    }

    /**
     * A finished match hides the logo with INVISIBLE rather than GONE, so the logo keeps its space
     * and the row layout does not shift.
     */
    private void loadChannelLogo(MatchInfo matchInfo) {
        if(channelLogo!=null) {
            if(matchNotFinished()) {
                channelLogo.setVisibility(View.VISIBLE);
                Image.load(channelLogo.getContext(), matchInfo.getChannelImagePath(), channelLogo);
            } else {
                channelLogo.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Only the exact state "FullTime" counts as finished; a null state reads as not finished
     * because of the constant-first equals.
     */
    private boolean matchNotFinished() {
        return !("FullTime".equals(matchInfo.getMatchState()));
    }

    private void updateTimeText() {
        // Prefers liveMinuteText and falls back to stateText, so a layout that has both only ever
        // gets the time in liveMinuteText.
        @Nullable TextView textView = liveMinuteText != null ? liveMinuteText : stateText;
        if (textView != null){
            String updatedTime = new MatchTimeStringBuilder(itemView.getContext(), matchInfo).build();
            textView.setText(updatedTime);
        }
    }

    private void hideCircleDisplayIfCanceled() {
        // Needs the circle and at least one of the two text views; otherwise nothing is changed.
        final boolean viewsValid = circleDisplay != null && !(liveMinuteText == null && stateText == null);
        if(viewsValid) {
            // A postponed, cancelled or abandoned match hides the circle and channel logo and
            // instead frames the time text with a blue-bordered rectangle; when liveMinuteText is
            // absent, stateText is shown for this.
            if(matchInfo.getMatchState().equals("Postponed")
                    || matchInfo.getMatchState().equals("Cancelled")
                    || matchInfo.getMatchState().equals("Abandoned") ) {
                circleDisplay.setVisibility(View.GONE);
                if(channelLogo!=null) channelLogo.setVisibility(View.GONE);
                if(liveMinuteText!=null) {
                    liveMinuteText.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.rect_with_blue_border));
                } else {
                    stateText.setVisibility(View.VISIBLE);
                    stateText.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.rect_with_blue_border));
                }
            } else {
                // Any other state restores the circle, applies the channel-logo rule again and
                // undoes the cancelled styling, because this holder may have been bound to a
                // cancelled match before: the live text loses its border and stateText is hidden
                // again.
                circleDisplay.setVisibility(View.VISIBLE);
                loadChannelLogo(matchInfo);
                if(liveMinuteText!=null)liveMinuteText.setBackground(null);
                else stateText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Public so callers can refresh only the circle; it reads the stored matchInfo, so bind must
     * have run first.
     */
    public void updateCircleViewState() {
        circleDisplay.updateMatchInfo(matchInfo);
    }
}
