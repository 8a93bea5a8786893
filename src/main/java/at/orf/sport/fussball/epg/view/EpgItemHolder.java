/*
 * Fills one programme-guide row from an EpgItem and its MatchInfo, setting texts, images and the
 * visibility of the live, play and match areas. Taps go to the match-detail or livestream listener
 * given to the constructor. bind stores the item and its MatchInfo, and the click handlers read
 * those stored values later. Because holders are recycled, most steps in bind set both the shown
 * and the hidden state so nothing carries over from an earlier item. Order matters:
 * toggleOrfProvidedLiveLayout and then loadTeaserImage both set the live layout and the second
 * title, so the decision of loadTeaserImage is the one that stays.
 */
package at.orf.sport.fussball.epg.view;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.interfaces.LivestreamClickListener;
import at.orf.sport.fussball.interfaces.MatchDetailClickListener;
import at.orf.sport.fussball.models.EpgItem;
import at.orf.sport.fussball.models.MatchInfo;
import at.orf.sport.fussball.util.MatchTimeStringBuilder;
import at.orf.sport.fussball.utils.Image;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.views.BindableViewHolder;
import at.orf.sport.fussball.views.CircleDisplay;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.squareup.otto.Bus;

public class EpgItemHolder extends BindableViewHolder<EpgItem> {

    /**
     * Set on each bind and read by all three click handlers.
     */
    private EpgItem epgItem;
    private Bus bus = OttoBus.get();
    private MatchDetailClickListener matchDetailClickListener;
    private LivestreamClickListener livestreamClickListener;
    /**
     * Copy of epgItem.getMatchInfo() taken in bind, used by the team, time and state steps and by
     * the click handlers.
     */
    private MatchInfo matchInfo;

    @BindView(R.id.liveMinuteText)
    TextView liveMinuteText;
    @BindView(R.id.circle)
    CircleDisplay circleDisplay;
    @BindView(R.id.mainTitle)
    TextView competitionTitle;
    @BindView(R.id.secondTitle)
    TextView secondTitle;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.leagueLogo)
    ImageView leagueLogo;
    @BindView(R.id.channelLogo)
    ImageView channelLogo;
    @BindView(R.id.backgroundImage)
    ImageView backgroundImage;
    @BindView(R.id.layoutBackgroundImage)
    ImageView layoutBackgroundImage;

    @BindView(R.id.primaryPlayTextView)
    TextView primaryPlayTextView;
    @BindView(R.id.secondaryPlayTitle)
    TextView secondaryPlayTitle;
    @BindView(R.id.beginnTimeLabel)
    View kickOffTimeLabel;
    @BindView(R.id.beginnTime)
    TextView kickOffTime;
    @BindView(R.id.moreArrow)
    ImageView moreArrow;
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
    @BindView(R.id.primaryPlayImageView)
    ImageView primaryPlayImageView;
    @BindView(R.id.secondaryPlay)
    View secondaryPlay;
    @BindView(R.id.livelayout)
    ViewGroup livelayout;
    @BindView(R.id.epgContainer)
    View epgContainer;

    public EpgItemHolder(View itemView, MatchDetailClickListener matchDetailClickListener, LivestreamClickListener livestreamClickListener) {
        super(itemView);
        this.matchDetailClickListener = matchDetailClickListener;
        this.livestreamClickListener = livestreamClickListener;
        ButterKnife.bind(this, itemView);
    }

    @Optional
    @OnClick(R.id.epgContainer)
    void onMatchClicked() {
        if (epgItem.hasMatch() && matchDetailClickListener != null) {
            matchDetailClickListener.onMatchDetailClicked(matchInfo);
        }
    }

    @OnClick(R.id.primaryPlay)
    void onPlayLiveStreamClicked() {
        // With live event streams, the primary button, which setLivestreamLogic labels with the
        // alternative text, opens the match detail instead of playing the episode stream.
        if (matchInfo.getHasLiveEventStreams()) {
            onMatchClicked();
        }else {
            livestreamClickListener.livestreamClicked(epgItem.getEpisodeId());
        }
    }

    @OnClick(R.id.moreArrow)
    void onMatchInfoClicked() {
        // The arrow opens the match detail first; only rows without a match fall back to the
        // livestream, and only when their stream is enabled.
        if (epgItem.hasMatch()) {
            if (matchDetailClickListener != null) {
                matchDetailClickListener.onMatchDetailClicked(matchInfo);
            }
        } else if (epgItem.streamIsEnabled()) {
            livestreamClickListener.livestreamClicked(epgItem.getEpisodeId());
        }
    }

    @Override
    public void bind(EpgItem epgItem) {
        bind(epgItem,true);
    }

    public void bind(EpgItem epgItem, boolean resetLiveImage) {
        this.epgItem = epgItem;
        this.matchInfo = epgItem.getMatchInfo();
        Image.load(itemView.getContext(), epgItem.getCompetitionImage(), leagueLogo);
        Image.load(itemView.getContext(), epgItem.getChannelImageInvertedPath(), channelLogo);

        setLocation();
        setDescription();
        setHomeTeamName();
        setAwayTeamName();

        loadHomeTeamIcon();
        loadAwayTeamIcon();
        toggleCompetitionLogo();
        togglePrimaryStream();
        toggleSecondaryStream();
        setLivestreamLogic();
        setEpgTitle();
        setMainTitle();
        circleDisplay.updateMatchInfo(epgItem.getMatchInfo(),epgItem);
        showKickOffTime();
        showGameMinute();
        // Its result is overwritten by loadTeaserImage on the next steps. Example: an item that
        // isProvidedByORF with the stream enabled but without shouldShowLiveImage ends with the
        // live layout hidden and the second title visible.
        toggleOrfProvidedLiveLayout();
        loadTeaserImage();
        loadLayoutBackgroundImage();
        // The arrow and the container's clickability follow hasMatch, the same check that
        // onMatchClicked makes.
        if(epgItem.hasMatch()){
            moreArrow.setVisibility(View.VISIBLE);
            epgContainer.setClickable(true);
        }else {
            moreArrow.setVisibility(View.GONE);
            epgContainer.setClickable(false);
        }
        // This is the last call in bind that touches circleDisplay, so its visibility choice is
        // the final one.
        hideCircleDisplayIfCanceled();
    }

    private void hideCircleDisplayIfCanceled() {
        if(circleDisplay != null &liveMinuteText != null){
            // For Postponed, Cancelled or Abandoned matches the circle turns INVISIBLE, keeping
            // its space, and the minute text becomes black in a blue-bordered box; any other state
            // restores white text with no background so a recycled row loses that style.
            if (matchInfo.getMatchState().equals("Postponed") || matchInfo.getMatchState().equals("Cancelled") || matchInfo.getMatchState().equals("Abandoned")) {
                circleDisplay.setVisibility(View.INVISIBLE);
                liveMinuteText.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.rect_with_blue_border));
                liveMinuteText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.black));
            } else {
                circleDisplay.setVisibility(View.VISIBLE);
                liveMinuteText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
                liveMinuteText.setBackground(null);
            }
        }
    }

    private void loadAwayTeamIcon() {
        if (awayTeamImage != null) {
            Image.load(itemView.getContext(), matchInfo.getAwayTeamImage(), awayTeamImage);
        }
    }

    private void loadHomeTeamIcon() {
        if (homeTeamImage != null) {
            Image.load(itemView.getContext(), matchInfo.getHomeTeamImage(), homeTeamImage);
        }
    }

    private void setLocation() {
        location.setText(epgItem.getMatchInfo().getPlace());
    }

    private void setDescription() {
        desc.setText(epgItem.getDescr());
    }

    private void setHomeTeamName() {
        homeTeamName.setText(matchInfo.getHomeTeamName());
    }

    private void setAwayTeamName() {
        awayTeamName.setText(matchInfo.getAwayTeamName());
    }

    private void loadLayoutBackgroundImage() {
        // Loaded for every item, but it is only visible while the live layout is hidden.
        Glide.with(itemView.getContext()).load(epgItem.getBackgroundImage()).into(layoutBackgroundImage);
    }

    private void toggleCompetitionLogo() {
        // Only an empty path hides the logo, so a null path leaves it visible. Visibility is
        // decided from getChannelImagePath, while bind loads the logo from
        // getChannelImageInvertedPath.
        if ("".equals(epgItem.getChannelImagePath())) {
            channelLogo.setVisibility(View.GONE);
        } else {
            channelLogo.setVisibility(View.VISIBLE);
        }
    }

    private void setMainTitle() {
        competitionTitle.setText(epgItem.getMainTitle());
    }

    public void setEpgTitle() {
        secondTitle.setText(epgItem.getTitle());
    }

    public void setLivestreamLogic() {
        // Two button styles. With live event streams, the button shows the alternative text on
        // medium-dark blue with a chevron, and taps open the match detail. Otherwise it shows the
        // live text on red with a play icon, and taps start the episode stream.
        if(matchInfo.getHasLiveEventStreams()){
            primaryPlayTextView.setText(R.string.buttonLiveAlternativeTextPrimary);
            primaryPlayTextView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.blue_medium_dark));
            primaryPlayImageView.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(),R.drawable.ic_chevron_circle));
        }else {
            primaryPlayTextView.setText(R.string.buttonLiveTextPrimary);
            primaryPlayTextView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),R.color.live_red));
            primaryPlayImageView.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(),R.drawable.ic_play_live));
        }
    }

    public void togglePrimaryStream() {
        if (epgItem.streamIsEnabled()) {
            showPrimaryPlayButton();
        } else {
            hidePrimaryPlayButton();
        }
    }

    public void toggleSecondaryStream() {
        // getSecondStream is only read when hasSecondStream is true.
        if (epgItem.hasSecondStream()) {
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

    private void setSecondarySteamTitle() {
        secondaryPlayTitle.setText(epgItem.getSecondStream().getTitle());
    }

    public void loadTeaserImage() {
        // Rows with shouldShowLiveImage show the live layout and load getLiveImagePath into
        // backgroundImage; bg_placeholder appears while loading and, through fallback, when the
        // path is null.
        if (epgItem.shouldShowLiveImage()) {
            showLiveLayout();
            hideSecondTitle();
            RequestBuilder<Drawable> drawableRequestBuilder =  Glide.with(itemView.getContext())
                            .load(epgItem.getLiveImagePath())
                            .fallback(R.drawable.bg_placeholder);
            drawableRequestBuilder
                    .placeholder(R.drawable.bg_placeholder)
                    .into(backgroundImage);

        } else {
            hideLiveLayout();
            showSecondTitle();
        }
    }

    private void toggleOrfProvidedLiveLayout() {
        // Needs both isProvidedByORF and an enabled stream.
        if (epgItem.isProvidedByORF() && epgItem.streamIsEnabled()) {
            showLiveLayout();
            hideSecondTitle();
        } else {
            hideLiveLayout();
            showSecondTitle();
        }
    }

    private void showGameMinute(){
        // Before kick-off the minute text is cleared, so a recycled holder shows no minute from
        // an earlier item.
        if (matchInfo != null && !matchInfo.getMatchState().equals("PreMatch")) {
            // Every state other than PreMatch gets a built minute text, including finished and
            // cancelled matches.
            liveMinuteText.setText(new MatchTimeStringBuilder(itemView.getContext(), matchInfo).build());
        } else {
            liveMinuteText.setText("");
        }
    }

    public void showKickOffTime(){
        // Rows without a match hide both the kickoff label and the kickoff time.
        if (epgItem.hasMatch()) {
            kickOffTime.setText(getStartString());
            kickOffTime.setVisibility(View.VISIBLE);
            kickOffTimeLabel.setVisibility(View.VISIBLE);
        } else {
            kickOffTime.setVisibility(View.GONE);
            kickOffTimeLabel.setVisibility(View.GONE);
        }
    }

    public String getStartString() {
        // The "HH:mm" pattern gives 24-hour time, for example 20:45; a match without a date gives
        // an empty string.
        if (matchInfo.getMatchDate() != null) {
            return matchInfo.getMatchDate().toString("HH:mm");
        } else {
            return "";
        }
    }

    public void showLiveLayout() {
        livelayout.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the background image's layout space while the live
        // layout is shown.
        layoutBackgroundImage.setVisibility(View.INVISIBLE);
    }

    public void hideLiveLayout() {
        livelayout.setVisibility(View.GONE);
        layoutBackgroundImage.setVisibility(View.VISIBLE);
    }

    public void showSecondTitle() {
        secondTitle.setVisibility(View.VISIBLE);
    }

    public void hideSecondTitle() {
        secondTitle.setVisibility(View.GONE);
    }

}
