/*
 * Lists a match's cards in two columns, one row per card, each showing an icon, the minute and an
 * abbreviated name. bind stores the MatchInfo and rebuilds both columns by filtering all cards by
 * team id. Tapping a row reads the Card stored as the row's tag and forwards its person id,
 * competition and season. This happens only when the match has team or person details and a
 * listener was given.
 */
package at.orf.sport.fussball.matchdetail2.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.interfaces.PlayerClickListener;
import at.orf.sport.fussball.models.Card;
import at.orf.sport.fussball.models.MatchInfo;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

public class CardsHolder extends BindableViewHolder<MatchInfo> {

  /**
   * Optional: a layout without this container leaves the field null, and that column is skipped.
   */
  @BindView(R.id.homeCards)
  @Nullable
  ViewGroup homePlayersCards;

  @BindView(R.id.awayCards)
  @Nullable
  ViewGroup awayPlayersCards;

  private Bus bus = OttoBus.get();
  private MatchInfo matchInfo;
  private LayoutInflater inflater;
  private PlayerClickListener playerClickListener;

  public CardsHolder(View itemView, PlayerClickListener playerClickListener) {
    super(itemView);
    this.playerClickListener = playerClickListener;
    inflater = LayoutInflater.from(itemView.getContext());
    ButterKnife.bind(this, itemView);
  }

  private void onClickPlayer(int playerId) {
    if(matchInfo.isHasTeamOrPersonDetails() && playerClickListener != null) {
      playerClickListener.onPlayerClicked(playerId, matchInfo.getCompetitionId(), matchInfo.getSeasonId());
    }
  }

  @Override
  public void bind(MatchInfo data) {
    this.matchInfo = data;
    populateHomeCards();
    populateAwayCards();
  }

  private void populateHomeCards() {
    if(homePlayersCards != null) {
      populateCardList(matchInfo.getHomeTeamId(), false, homePlayersCards);
    }
  }

  private void populateAwayCards() {
    if(awayPlayersCards != null) {
      populateCardList(matchInfo.getAwayTeamId(), true, awayPlayersCards);
    }
  }

  public void populateCardList(int teamIdFilter, boolean isAway, ViewGroup root) {

    // Clearing first makes rebinding repeatable; without it, a recycled row would append a second
    // copy of every card.
    root.removeAllViews();

    for(Card card : matchInfo.getCards()) {
      // A card whose team id matches neither the home nor the away id appears in no column.
      if(card.getTeamId() == teamIdFilter) {
        View layout = inflater.inflate(R.layout.item_player, root, false);
        // The tag carries the Card to the click handler, which takes the person id from it.
        layout.setTag(card);
        TextView textView = (TextView) layout.findViewById(R.id.text);
        setTextViewGravity(textView, isAway);
        setCardIcon(textView, getCardIconForType(card.getCardType()), isAway);
        setCardText(card, textView, isAway);
        setOnViewClickListener(layout);
        root.addView(layout);
      }
    }
  }

  private void setOnViewClickListener(View layout) {
    layout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (v != null) {
          Card card = (Card) v.getTag();
          onClickPlayer(card.getPersonId());
        }
      }
    });
  }

  private void setTextViewGravity(TextView textView, boolean isAway) {
    if(isAway) {
      // Home rows keep the gravity set by the item layout; only away rows are changed.
      textView.setGravity(Gravity.RIGHT);
    }
  }

  /**
   * Second yellow and straight red both count as red; any other type string returns false.
   */
  public boolean isRedCard(Card card) {
    if("SecondYellow".equals(card.getCardType()) ||
            "StraightRed".equals(card.getCardType())) {
      return true;
    }
    return false;
  }

  private void setCardText(Card card, TextView textView, boolean isAway) {
    if(isAway) {
      // Away text mirrors home text. For minute 45 an away row reads "A. Name  45" and a home row
      // reads "45  A. Name", with two spaces between.
      textView.setText(card.getAbbreviateFirstAndLastName() + "  " +card.getMinute());
    } else {
      textView.setText(card.getMinute() + "  " + card.getAbbreviateFirstAndLastName());
    }
  }

  private void setCardIcon(TextView textView, int icon, boolean isAway) {
    // Zero means no drawable on that side, so the icon sits left on home rows and right on away
    // rows.
    int leftIcon = 0;
    int rightIcon = 0;
    if(isAway) {
      rightIcon = icon;
    } else {
      leftIcon = icon;
    }
    textView.setCompoundDrawablesWithIntrinsicBounds(leftIcon, 0, rightIcon, 0);
  }

  private int getCardIconForType(String type) {
    int icon = R.drawable.ic_yellow_card;
    // A switch on a null type string throws NullPointerException; unknown types keep the yellow
    // icon.
    switch (type) {
      case "SecondYellow":
        icon = R.drawable.ic_yellow_red_card;
        break;
      case "StraightRed":
        icon = R.drawable.ic_red_card;
        break;
    }

    return icon;
  }
}
