/*
 * Binds one MatchInfo into a match header row, showing team names and crests, a teaser image, the
 * match-time text, a circle display, a previous-match result and up to two stream buttons. bind
 * stores the item in matchInfo, and every helper and click handler then reads that field, so the
 * holder must be bound before any tap is handled. Taps on the row, the team names, the crests and
 * the primary play button go to the three listeners passed in. mainLayoutClickable and
 * isMatchDetailPage decide whether a tap opens the match detail or goes to the team or livestream
 * target.
 */
package at.orf.sport.fussball.matchdetail2.view;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.interfaces.LivestreamClickListener;
import at.orf.sport.fussball.interfaces.MatchDetailClickListener;
import at.orf.sport.fussball.interfaces.TeamAndPersonClickListener;
import at.orf.sport.fussball.models.MatchInfo;
import at.orf.sport.fussball.util.MatchTimeStringBuilder;
import at.orf.sport.fussball.utils.Image;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.views.BindableViewHolder;
import at.orf.sport.fussball.views.CircleDisplay;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.squareup.otto.Bus;

public class MatchHeaderHolder extends BindableViewHolder<MatchInfo> {

    @BindView(R.id.rootLayout)
    ViewGroup rootLayout;
    @BindView(R.id.circle)
    CircleDisplay circleDisplay;
    @BindView(R.id.backgroundImage)
    ImageView backgroundImage;
    @BindView(R.id.homeTeamName)
    TextView homeTeamName;
    @BindView(R.id.awayTeamName)
    TextView awayTeamName;
    @BindView(R.id.homeTeamImage)
    ImageView homeTeamImage;
    @BindView(R.id.awayTeamImage)
    ImageView awayTeamImage;

    @BindView(R.id.primaryPlay)
    View primaryPlay;
    @BindView(R.id.secondaryPlay)
    View secondaryPlay;

    @BindView(R.id.secondaryPlayTitle)
    TextView secondaryPlayTitle;

    @BindView(R.id.liveMinuteText)
    TextView liveMinuteText;

    @BindView(R.id.previousMatchLayout)
    ViewGroup previousMatchLayout;

    @BindView(R.id.previousMatchResult)
    TextView previousMatchResult;

    @BindView(R.id.previousMatchTitle)
    TextView previousMatchTitle;

    @BindView(R.id.space)
    View previousMatchSpace;

    @BindView(R.id.primaryPlayTextView)
    TextView primaryPlayTextView;

    @BindView(R.id.primaryPlayImageView)
    ImageView primaryPlayImageView;


    /**
     * Set on each bind and read by every helper and click handler; null until the first bind.
     */
    private MatchInfo matchInfo;
    private Bus bus = OttoBus.get();

    /**
     * Null until a cancelled state is first shown, which also marks that there is nothing to
     * restore yet.
     */
    private ViewGroup.LayoutParams liveMinuteDefaultParams;
    private Drawable liveMinuteDefaultBackground;


    /**
     * Only matchDetailActiveMode sets this to true, and nothing resets it. When true, bind skips
     * setLivestreamLogic and the primary play button always goes to the livestream listener.
     */
    boolean isMatchDetailPage = false;
    private MatchDetailClickListener matchDetailClickListener;
    private TeamAndPersonClickListener teamAndPersonClickListener;
    private LivestreamClickListener livestreamClickListener;

    /**
     * This constructor leaves mainLayoutClickable false, so a tap on a team name or crest goes to
     * the team listener rather than to the match detail. Any of the listeners may be null, and
     * each handler checks before calling one.
     */
    public MatchHeaderHolder(View view, MatchDetailClickListener matchDetailClickListener,
                             TeamAndPersonClickListener teamAndPersonClickListener,
                             LivestreamClickListener livestreamClickListener) {
        super(view);

        this.matchDetailClickListener = matchDetailClickListener;
        this.teamAndPersonClickListener = teamAndPersonClickListener;
        this.livestreamClickListener = livestreamClickListener;


        // Fills every @BindView field and wires the @OnClick methods; the view fields cannot be
        // used before this line.
        ButterKnife.bind(this, view);

    }

    @OnClick(R.id.primaryPlay)
    void onPlayLiveStreamClicked() {
        // Example: on a list row, where isMatchDetailPage is false, a match with live event
        // streams opens the match detail through onMatchClicked. On the detail page, or when there
        // are no live event streams, the TVthek episode id goes to livestreamClickListener if one
        // was given.
        if (matchInfo.getHasLiveEventStreams() && !isMatchDetailPage) {
            onMatchClicked();
        } else if (livestreamClickListener != null) {
            livestreamClickListener.livestreamClicked(matchInfo.getTvThekEpisodeId());
        }
    }

    /**
     * Also the target of team taps when mainLayoutClickable is true.
     */
    @OnClick(R.id.rootLayout)
    void onMatchClicked() {
        if (matchDetailClickListener != null) {
            matchDetailClickListener.onMatchDetailClicked(matchInfo);
        }
    }

    @OnClick(R.id.awayTeamName)
    void onAwayTeamClicked() {
        onClickTeam(matchInfo.getAwayTeamId());
    }

    @OnClick(R.id.homeTeamName)
    void onHomeTeamClicked() {
        onClickTeam(matchInfo.getHomeTeamId());
    }

    @OnClick(R.id.awayTeamImage)
    void onAwayTeamImageClicked() {
        onClickTeam(matchInfo.getAwayTeamId());
    }

    @OnClick(R.id.homeTeamImage)
    void onHomeTeamImageClicked() {
        onClickTeam(matchInfo.getHomeTeamId());
    }

    /**
     * Shared by the four name and crest handlers, which differ only in the team id they pass.
     * Nothing happens unless the match has team or person details. With mainLayoutClickable true
     * the tap opens the match detail instead, so the whole row acts as one target; otherwise the
     * id goes to teamAndPersonClickListener together with the competition and season ids.
     */
    private void onClickTeam(int id) {


        if (matchInfo.isHasTeamOrPersonDetails()) {
            if (!mainLayoutClickable) {
                if (teamAndPersonClickListener != null) {
                    teamAndPersonClickListener.onTeamClickedEvent(id,
                            matchInfo.getCompetitionId(), matchInfo.getSeasonId());
                }
            } else {
                onMatchClicked();
            }
        }
    }


    /**
     * False unless the five-argument constructor sets it; read only by onClickTeam.
     */
    private boolean mainLayoutClickable;

    public MatchHeaderHolder(View view, boolean mainLayoutClickable, MatchDetailClickListener matchDetailClickListener,
                             TeamAndPersonClickListener teamAndPersonClickListener,
                             LivestreamClickListener livestreamClickListener) {
        this(view, matchDetailClickListener, teamAndPersonClickListener, livestreamClickListener);
        this.matchDetailClickListener = matchDetailClickListener;
        this.teamAndPersonClickListener = teamAndPersonClickListener;
        this.mainLayoutClickable = mainLayoutClickable;

        // This must run after the delegated constructor has bound the views. Setting the click
        // listener on rootLayout during binding makes it clickable, so disabling it any earlier
        // would be undone.
        if (!mainLayoutClickable) {
            rootLayout.setClickable(false);
        }


    }


    /**
     * When there is a previous match, its result is shown and the spacer is hidden; otherwise only
     * the layout is hidden.
     */
    private void togglePreviousMatch() {
        if (matchInfo.hasPreviousMatch()) {
            previousMatchSpace.setVisibility(View.GONE);
            previousMatchResult.setText(matchInfo.getPreviousMatchResult());
            previousMatchLayout.setVisibility(View.VISIBLE);
        } else {
            previousMatchLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void bind(MatchInfo matchInfo) {
        // Stored first because each helper below reads the field instead of taking the item as a
        // parameter.
        this.matchInfo = matchInfo;

        loadTeaserImage();

        togglePrimaryStream();
        toggleSecondaryStream();

        homeTeamName.setText(matchInfo.getHomeTeamName());
        awayTeamName.setText(matchInfo.getAwayTeamName());

        setMatchTimeText();

        loadHomeTeamIcon();
        loadAwayTeamIcon();

        // updateCircleDisplay always makes the circle visible. hideCircleDisplayIfCanceled must
        // therefore run after it to hide the circle again, and it also moves the text that
        // setMatchTimeText wrote.
        updateCircleDisplay();

        togglePreviousMatch();

        hideCircleDisplayIfCanceled();

        // On the detail page the primary button keeps the label and icon from its layout.
        if (!isMatchDetailPage) {
            setLivestreamLogic();
        }


    }

    /**
     * Example: with live event streams the button shows the alternative primary text on medium
     * dark blue with a chevron icon, which matches the tap that opens the match detail. Without
     * them it shows the primary live text on red with a play icon.
     */
    public void setLivestreamLogic() {
        if (matchInfo.getHasLiveEventStreams()) {
            primaryPlayTextView.setText(R.string.buttonLiveAlternativeTextPrimary);
            primaryPlayTextView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
                    R.color.blue_medium_dark));
            primaryPlayImageView.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(),
                    R.drawable.ic_chevron_circle));

        } else {
            primaryPlayTextView.setText(R.string.buttonLiveTextPrimary);
            primaryPlayTextView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
                    R.color.live_red));
            primaryPlayImageView.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(),
                    R.drawable.ic_play_live));

        }
    }

    private void hideCircleDisplayIfCanceled() {

        // Does nothing when the layout lacks either view.
        if (circleDisplay != null & liveMinuteText != null) {

            // Only these three exact, case-sensitive states count. For example, "Cancelled" hides
            // the circle and puts the time text in a blue-bordered box, while any other value
            // keeps the circle shown.
            if (matchInfo.getMatchState().equals("Postponed") ||
                    matchInfo.getMatchState().equals("Cancelled") ||
                    matchInfo.getMatchState().equals("Abandoned")) {
                // New params replace any rules from the layout, so the text is centred in the
                // parent instead of sitting below the circle. The layout's params and background
                // are kept and restored when a later bind has another state.
                if (liveMinuteDefaultParams == null) {
                    // Captured only once, so a later cancelled bind does not replace the defaults
                    // with the params set below.
                    liveMinuteDefaultParams = liveMinuteText.getLayoutParams();
                    liveMinuteDefaultBackground = liveMinuteText.getBackground();
                }
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                lp.removeRule(RelativeLayout.BELOW);
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                liveMinuteText.setLayoutParams(lp);

                circleDisplay.setVisibility(View.GONE);
                liveMinuteText.setBackground(ContextCompat.getDrawable(itemView.getContext(),
                        R.drawable.rect_with_blue_border));

            } else {

                circleDisplay.setVisibility(View.VISIBLE);
                if (liveMinuteDefaultParams != null) {
                    liveMinuteText.setLayoutParams(liveMinuteDefaultParams);
                    liveMinuteText.setBackground(liveMinuteDefaultBackground);
                }

            }
        }
    }

    /**
     * Called only when hasSecondStream is true, so the second stream is read only in that case.
     */
    private void setSecondarySteamTitle() {
        secondaryPlayTitle.setText(matchInfo.getSecondStream().getTitle());
    }

    private void setMatchTimeText() {

        MatchTimeStringBuilder builder = new MatchTimeStringBuilder(itemView.getContext(), matchInfo);
        liveMinuteText.setText(builder.build());
    }

    private void loadAwayTeamIcon() {
        // Skipped when the layout has no away crest view.
        if (awayTeamImage != null) {
            Image.load(itemView.getContext(), matchInfo.getAwayTeamImage(), awayTeamImage);
        }
    }

    private void loadHomeTeamIcon() {
        if (homeTeamImage != null) {
            Image.load(itemView.getContext(), matchInfo.getHomeTeamImage(), homeTeamImage);
        }
    }

    private void updateCircleDisplay() {
        circleDisplay.setVisibility(View.VISIBLE);
        circleDisplay.updateMatchInfo(matchInfo);
    }

    /**
     * Without a live image path the background view is hidden, so it does not keep showing an
     * image from an earlier bind. With a path, the placeholder is shown until Glide finishes
     * loading.
     */
    public void loadTeaserImage() {
        if (matchInfo.getLiveImagePath() != null) {
            backgroundImage.setVisibility(View.VISIBLE);
            Glide.with(itemView.getContext())
                    .load(matchInfo.getLiveImagePath())
                    .fallback(R.drawable.bg_placeholder)
                    .placeholder(R.drawable.bg_placeholder)
                    .into(backgroundImage);
        } else {
            backgroundImage.setVisibility(View.GONE);
        }
    }

    /**
     * Sets visibility only; setLivestreamLogic sets the button's label and icon.
     */
    public void togglePrimaryStream() {
        if (matchInfo.streamIsEnabled()) {
            showPrimaryPlayButton();
        } else {
            hidePrimaryPlayButton();
        }
    }

    public void toggleSecondaryStream() {
        if (matchInfo.hasSecondStream()) {
            showSecondaryPlayButton();
            setSecondarySteamTitle();
        } else {
            hideSecondaryPlayButton();
        }
    }

    public void hideSecondaryPlayButton() {
        secondaryPlay.setVisibility(View.GONE);
    }

    public void showSecondaryPlayButton() {
        secondaryPlay.setVisibility(View.VISIBLE);
    }

    public void hidePrimaryPlayButton() {
        primaryPlay.setVisibility(View.GONE);
    }

    public void showPrimaryPlayButton() {
        primaryPlay.setVisibility(View.VISIBLE);
    }


    /**
     * Must be called before bind to affect it, and there is no call that switches back to list
     * mode.
     */
    public void matchDetailActiveMode() {
        this.isMatchDetailPage = true;
    }
}
