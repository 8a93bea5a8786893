/*
 * Fills the header card of a match detail screen from a MatchInfo. bind stores the match, then
 * sets the live state, teaser image, team names, time, place, referee and crests. It then rebuilds
 * each team's goal, card, lineup and substitution lists and finishes with the previous-match row.
 * The goal, card and substitution steps clear their container and inflate one row per entry of
 * that team, so binding again replaces rows instead of adding to them. Lineups and substitutions
 * arrive as spannable text from LineUpString and SubstitutionString, and both click handlers read
 * the stored match.
 */
package at.orf.sport.fussball.matchdetail.view;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.interfaces.LivestreamClickListener;
import at.orf.sport.fussball.interfaces.MatchDetailClickListener;
import at.orf.sport.fussball.matchdetail.utils.SubstitutionString;
import at.orf.sport.fussball.models.Card;
import at.orf.sport.fussball.models.Goal;
import at.orf.sport.fussball.models.MatchInfo;
import at.orf.sport.fussball.models.Substitution;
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

  @BindView(R.id.homePlayersCards)
  ViewGroup homePlayersCards;

  @BindView(R.id.previous_match_layout)
  ViewGroup previous_match_layout;

  @BindView(R.id.awayPlayersCards)
  ViewGroup awayPlayersCards;

  @BindView(R.id.goalsAway)
  ViewGroup goalsAway;

  @BindView(R.id.space)
  View previousMatchSpace;

  @BindView(R.id.play)
  View play;

  @BindView(R.id.goalsHome)
  ViewGroup goalsHome;

  @BindView(R.id.referee)
  TextView referee;

  @BindView(R.id.location)
  TextView location;

  @BindView(R.id.homeTeamName)
  TextView homeTeamName;

  @BindView(R.id.awayTeamName)
  TextView awayTeamName;

  @BindView(R.id.liveMinuteText)
  TextView liveMinuteText;

  @BindView(R.id.rootLayout)
  ViewGroup rootLayout;

  @BindView(R.id.live_now)
  View isLiveNowIndicator;

  @BindView(R.id.awayTeamImage)
  ImageView awayTeamImage;

  @BindView(R.id.homeTeamImage)
  ImageView homeTeamImage;

  @BindView(R.id.circle)
  CircleDisplay circleDisplay;

  @BindView(R.id.homeSubstitutions)
  ViewGroup homeSubstitutions;

  @BindView(R.id.awaySubstitutions)
  ViewGroup awaySubstitutions;

  @BindView(R.id.substitutionHeaderTextView)
  TextView substitutionHeaderTextView;

  @BindView(R.id.homeLineUp)
  TextView lineUpHome;

  @BindView(R.id.awayLineUp)
  TextView lineUpAway;

  @BindView(R.id.bgimg)
  ImageView bgimg;

  @BindView(R.id.previousMatchTitle)
  TextView previousMatchTitle;

  @BindView(R.id.previousMatchResult)
  TextView previousMatchResult;

  private MatchInfo matchInfo;

  private Bus bus = OttoBus.get();
  /**
   * When true, populateCardList skips every card that isRedCard rejects. Only the five-argument
   * constructor sets it.
   */
  private boolean showOnlyRedCards = false;
  /**
   * Created once from the item view's context and reused for every goal and card row.
   */
  private LayoutInflater inflater;
  private MatchDetailClickListener matchDetailClickListener;
  private LivestreamClickListener livestreamClickListener;

  public MatchHeaderHolder(View itemView, MatchDetailClickListener matchDetailClickListener, LivestreamClickListener livestreamClickListener) {
    super(itemView);
    this.matchDetailClickListener = matchDetailClickListener;
    this.livestreamClickListener = livestreamClickListener;

    ButterKnife.bind(this, itemView);
    inflater = LayoutInflater.from(itemView.getContext());
  }

  /**
   * Passes the match's TV episode id to the listener. matchInfo is set only in bind, so this
   * relies on bind having run before the first click.
   */
  @OnClick(R.id.play)
  void onPlayLivestreamClicked() {
    if (livestreamClickListener != null) {
      livestreamClickListener.livestreamClicked(matchInfo.getTvThekEpisodeId());
    }
  }

  @OnClick(R.id.rootLayout)
  void onMatchClicked() {
    if (matchDetailClickListener != null) {
      matchDetailClickListener.onMatchDetailClicked(matchInfo);
    }
  }

  /**
   * Delegates to the three-argument constructor, which binds the views, and then sets the red-card
   * filter. Clicks on the card are turned off only when isClickable is false, and nothing here
   * turns them back on.
   */
  public MatchHeaderHolder(View itemView,
                           boolean showOnlyRedCards,
                           boolean isClickable,
                           MatchDetailClickListener matchDetailClickListener,
                           LivestreamClickListener livestreamClickListener) {
    this(itemView, matchDetailClickListener, livestreamClickListener);
    this.matchDetailClickListener = matchDetailClickListener;
    this.livestreamClickListener = livestreamClickListener;
    this.showOnlyRedCards = showOnlyRedCards;

    if (!isClickable) {
      rootLayout.setClickable(false);
    }
  }

  /**
   * With a previous match, the spacer is hidden and the result text and layout are shown. Without
   * one, only the layout is hidden and the spacer keeps whatever visibility it had.
   */
  private void togglePreviousMatch() {
    if (matchInfo.hasPreviousMatch()) {
      previousMatchSpace.setVisibility(View.GONE);
      previousMatchResult.setText(matchInfo.getPreviousMatchResult());
      previous_match_layout.setVisibility(View.VISIBLE);
    } else {
      previous_match_layout.setVisibility(View.GONE);
    }
  }

  @Override
  public void bind(MatchInfo matchInfo) {
    // Stored first because every helper below reads this field rather than taking a parameter.
    this.matchInfo = matchInfo;

    loadTeaserImage();
    updateLayoutForState();

    homeTeamName.setText(matchInfo.getHomeTeamName());
    awayTeamName.setText(matchInfo.getAwayTeamName());

    setMatchTimeText();
    setLocation();
    setReferee();

    loadHomeTeamIcon();
    loadAwayTeamIcon();

    updateCircleDisplay();
    populateHomeGoals();
    populateAwayGoals();
    populateHomeCards();
    populateAwayCards();
    populateHomeLineUp();
    populateAwayLineUp();

    populateHomeSubstitutions();
    populateAwaySubstitutions();
    // The header is shown first and then hidden when the match has no substitutes, so a repeated
    // bind does not keep the state left by an earlier match.
    if(substitutionHeaderTextView != null) {
      substitutionHeaderTextView.setVisibility(View.VISIBLE);
      if(matchInfo.getSubstitutes().isEmpty()) {
        substitutionHeaderTextView.setVisibility(View.GONE);
      }
    }

    togglePreviousMatch();
  }

  private void setMatchTimeText() {
    MatchTimeStringBuilder matchTimeStringBuilder = new MatchTimeStringBuilder(itemView.getContext(), matchInfo);
    liveMinuteText.setText(matchTimeStringBuilder.build());
  }

  private void populateHomeSubstitutions() {
    if (homeSubstitutions != null) {
      populateSubstitutions(matchInfo.getHomeTeamId(), homeSubstitutions);
    }
  }

  private void populateAwaySubstitutions() {
    if (awaySubstitutions != null) {
      populateSubstitutions(matchInfo.getAwayTeamId(), awaySubstitutions);
    }
  }

  /**
   * Clearing first means each bind leaves only the rows of the current match. Each substitution of
   * the given team becomes one inflated row holding its minute and the two-line text from
   * SubstitutionString.
   */
  private void populateSubstitutions(int teamId, ViewGroup group) {
    group.removeAllViews();
    for (Substitution substitution : matchInfo.getSubstitutions()) {
      if (substitution.getTeamId() == teamId) {
        // Inflated against the group for its layout parameters but not attached, because addView
        // below attaches it.
        View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_home_substitution, group, false);
        TextView minuteText = (TextView) view.findViewById(R.id.minute);
        TextView text = (TextView) view.findViewById(R.id.text);
        minuteText.setText(substitution.getMinute());
        SubstitutionString substitutionString = new SubstitutionString(substitution);
        text.setText(substitutionString.build());

        group.addView(view);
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

  private void updateCircleDisplay() {
    circleDisplay.updateMatchInfo(matchInfo);
  }

  /**
   * Hidden when the official name is null or empty. Otherwise the label and name go through
   * Html.fromHtml before they are displayed.
   */
  private void setReferee() {
    if (referee != null) {
      if (TextUtils.isEmpty(matchInfo.getOfficialName())) {
        referee.setVisibility(View.GONE);
      } else {
        referee.setVisibility(View.VISIBLE);
        String text = "<br>SR:</br> " + matchInfo.getOfficialName();
        referee.setText(Html.fromHtml(text));
      }
    }
  }

  private void setLocation() {
    if (location != null) {
      location.setText(matchInfo.getPlace());
    }
  }

  private void populateAwayGoals() {
    if (goalsAway != null) {
      populateGoalList(matchInfo.getAwayTeamId(), goalsAway);
    }
  }

  private void populateHomeGoals() {
    if (goalsHome != null) {
      populateGoalList(matchInfo.getHomeTeamId(), goalsHome);
    }
  }

  private void populateHomeCards() {
    if (homePlayersCards != null) {
      populateCardList(matchInfo.getHomeTeamId(), false, homePlayersCards);
    }
  }

  private void populateAwayCards() {
    if (awayPlayersCards != null) {
      populateCardList(matchInfo.getAwayTeamId(), true, awayPlayersCards);
    }
  }

  private void populateAwayLineUp() {
    if (lineUpAway != null) {
      // The boolean only tells LineUpString which formation to read; the team id does the player
      // filtering.
      LineUpString lineUpString = new LineUpString(matchInfo, matchInfo.getAwayTeamId(), false);
      CharSequence text = lineUpString.build();
      lineUpAway.setText(text);
    }
  }

  private void populateHomeLineUp() {
    if (lineUpHome != null) {
      LineUpString lineUpString = new LineUpString(matchInfo, matchInfo.getHomeTeamId(), true);
      CharSequence charSequence = lineUpString.build();
      lineUpHome.setText(charSequence);
    }
  }

  /**
   * Rows follow the order of matchInfo.getCards(). A card can be dropped by the red-card filter
   * before its team is checked, and the away flag is passed on only to place the icon.
   */
  public void populateCardList(int teamId, boolean away, ViewGroup parentView) {
    parentView.removeAllViews();
    for (Card card : matchInfo.getCards()) {
      if (showOnlyRedCards && !isRedCard(card)) {
        continue;
      }
      if (card.getTeamId() == teamId) {
        View view = inflater.inflate(R.layout.item_player, parentView, false);
        TextView cardText = (TextView) view.findViewById(R.id.text);
        int cardIcon = getCardIconForType(card.getCardType());
        setCardIcon(cardText, cardIcon, away);
        setCardText(card, cardText);

        parentView.addView(view);
      }
    }
  }

  /**
   * A second yellow counts as red here, so with showOnlyRedCards both straight reds and yellow-red
   * cards are listed.
   */
  public boolean isRedCard(Card card) {
    return "SecondYellow".equals(card.getCardType()) || "StraightRed".equals(card.getCardType());
  }

  private void setCardText(Card card, TextView cardText) {
    cardText.setText(card.getMinute() + "  " + card
        .getPersonLastName());
  }

  // Away cards show the icon on the right, home cards on the left
  private void setCardIcon(TextView cardText, int cardIcon, boolean away) {
    // The arguments are the left, top, right and bottom drawable ids, and 0 leaves that side
    // empty, so exactly one side carries the icon.
    cardText.setCompoundDrawablesWithIntrinsicBounds(away ? 0 : cardIcon, 0, away ? cardIcon : 0, 0);
  }

  /**
   * Any type other than the two red ones, including unknown strings, gets the yellow icon. The
   * string switch throws a NullPointerException on a null type.
   */
  private int getCardIconForType(String cardType) {
    switch (cardType) {
      case "StraightRed": return R.drawable.ic_red_card;
      case "SecondYellow": return R.drawable.ic_yellow_red_card;
      default: return R.drawable.ic_yellow_card;
    }
  }

  public void populateGoalList(int teamId, ViewGroup goalsLayout) {
    goalsLayout.removeAllViews();
    for (Goal goal : matchInfo.getGoals()) {
      if (goal.getTeamId() == teamId) {
        View goalTempalte = inflater.inflate(R.layout.item_player, goalsLayout, false);
        TextView goalLabel = (TextView) goalTempalte.findViewById(R.id.text);
        // Uses the same format as the card rows (minute, two spaces, last name) but adds no icon.
        String goalText = goal.getMinute() + "  " + goal.getPersonLastName();
        goalLabel.setText(goalText);
        goalsLayout.addView(goalTempalte);
      }
    }
  }

  /**
   * The image is shown and loaded only when a live image path exists, and the placeholder covers
   * the load. Otherwise the image view is removed from the layout.
   */
  public void loadTeaserImage() {
    if (matchInfo.getLiveImagePath() != null) {

      bgimg.setVisibility(View.VISIBLE);
      Glide.with(itemView.getContext())
          .load(matchInfo.getLiveImagePath())
          .fallback(R.drawable.bg_placeholder)
          .placeholder(R.drawable.bg_placeholder)
          .into(bgimg);

    } else {
      bgimg.setVisibility(View.GONE);
    }
  }

  /**
   * The live layout needs both conditions. Otherwise the play button is removed and the live
   * indicator is made invisible, which, unlike GONE, keeps its space in the layout.
   */
  public void updateLayoutForState() {
    if (matchInfo.isProvidedByORF() && matchInfo.streamIsEnabled()) {
      showLiveLayout();
    } else {
      hideLiveLayout();
    }
  }

  /**
   * showImage makes the play button visible, so the live layout is that button plus the indicator.
   */
  public void showLiveLayout() {
    showImage();
    isLiveNowIndicator.setVisibility(View.VISIBLE);
  }

  public void hideLiveLayout() {
    hidePlayButton();
    hideIsLiveNowIndicator();
  }

  private void hideIsLiveNowIndicator() {
    isLiveNowIndicator.setVisibility(View.INVISIBLE);
  }

  public void hidePlayButton() {
    play.setVisibility(View.GONE);
  }

  public void showImage() {
    play.setVisibility(View.VISIBLE);
  }
}
