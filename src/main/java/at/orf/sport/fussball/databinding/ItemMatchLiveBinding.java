/*
 * Holds typed references to the views of the item_match_live layout: a live-match row with team
 * names and images, goal and card lists, a CircleDisplay, a live minute text and a nested
 * previous-match section. Callers either use one of the two inflate methods, which both end in
 * bind, or pass an already inflated view straight to bind. bind resolves every required view under
 * the root once, so later code reads the public final fields instead of searching the tree again.
 * A binding is only built when all views exist; otherwise bind throws before any object is
 * created.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.views.CircleDisplay;

/**
 * The constructor is private, so bind is the only way to build an instance, and bind passes in
 * only views it has already checked for null.
 */
public final class ItemMatchLiveBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final LinearLayout awayPlayersCards;

  @NonNull
  public final ImageView awayTeamImage;

  @NonNull
  public final TextView awayTeamName;

  @NonNull
  public final ImageView bgimg;

  @NonNull
  public final LinearLayout cardsLayout;

  @NonNull
  public final CircleDisplay circle;

  @NonNull
  public final LinearLayout goalsAway;

  @NonNull
  public final LinearLayout goalsHome;

  @NonNull
  public final RelativeLayout goalsLayout;

  @NonNull
  public final LinearLayout homePlayersCards;

  @NonNull
  public final ImageView homeTeamImage;

  @NonNull
  public final TextView homeTeamName;

  @NonNull
  public final TextView liveMinuteText;

  @NonNull
  public final TextView liveNow;

  @NonNull
  public final TextView location;

  @NonNull
  public final FrameLayout play;

  /**
   * Not a plain view: the view with id previous_match_layout is wrapped in its own
   * ItemPreviousMatchBinding, so its contents are reached through that object.
   */
  @NonNull
  public final ItemPreviousMatchBinding previousMatchLayout;

  @NonNull
  public final TextView referee;

  /**
   * Not found by a child lookup; bind fills it with the root view itself.
   */
  @NonNull
  public final PercentRelativeLayout rootLayout;

  @NonNull
  public final View textProtector;

  private ItemMatchLiveBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull LinearLayout awayPlayersCards, @NonNull ImageView awayTeamImage,
      @NonNull TextView awayTeamName, @NonNull ImageView bgimg, @NonNull LinearLayout cardsLayout,
      @NonNull CircleDisplay circle, @NonNull LinearLayout goalsAway,
      @NonNull LinearLayout goalsHome, @NonNull RelativeLayout goalsLayout,
      @NonNull LinearLayout homePlayersCards, @NonNull ImageView homeTeamImage,
      @NonNull TextView homeTeamName, @NonNull TextView liveMinuteText, @NonNull TextView liveNow,
      @NonNull TextView location, @NonNull FrameLayout play,
      @NonNull ItemPreviousMatchBinding previousMatchLayout, @NonNull TextView referee,
      @NonNull PercentRelativeLayout rootLayout, @NonNull View textProtector) {
    this.rootView = rootView;
    this.awayPlayersCards = awayPlayersCards;
    this.awayTeamImage = awayTeamImage;
    this.awayTeamName = awayTeamName;
    this.bgimg = bgimg;
    this.cardsLayout = cardsLayout;
    this.circle = circle;
    this.goalsAway = goalsAway;
    this.goalsHome = goalsHome;
    this.goalsLayout = goalsLayout;
    this.homePlayersCards = homePlayersCards;
    this.homeTeamImage = homeTeamImage;
    this.homeTeamName = homeTeamName;
    this.liveMinuteText = liveMinuteText;
    this.liveNow = liveNow;
    this.location = location;
    this.play = play;
    this.previousMatchLayout = previousMatchLayout;
    this.referee = referee;
    this.rootLayout = rootLayout;
    this.textProtector = textProtector;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the row's layout params are resolved against it, and attaching
    // is always left to the explicit addView below. With attachToParent true and a null parent,
    // that addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_match_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while the root
    // may already be inside the parent.
    return bind(root);
  }

  @NonNull
  public static ItemMatchLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.awayPlayersCards;
      // ViewBindings.findChildViewById searches below the root, not the root itself, and returns
      // null when rootView is not a ViewGroup, which here ends in the missing-view exception.
      LinearLayout awayPlayersCards = ViewBindings.findChildViewById(rootView, id);
      if (awayPlayersCards == null) {
        break missingId;
      }

      id = R.id.awayTeamImage;
      ImageView awayTeamImage = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamImage == null) {
        break missingId;
      }

      id = R.id.awayTeamName;
      TextView awayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamName == null) {
        break missingId;
      }

      id = R.id.bgimg;
      ImageView bgimg = ViewBindings.findChildViewById(rootView, id);
      if (bgimg == null) {
        break missingId;
      }

      id = R.id.cardsLayout;
      LinearLayout cardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardsLayout == null) {
        break missingId;
      }

      id = R.id.circle;
      CircleDisplay circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.goalsAway;
      LinearLayout goalsAway = ViewBindings.findChildViewById(rootView, id);
      if (goalsAway == null) {
        break missingId;
      }

      id = R.id.goalsHome;
      LinearLayout goalsHome = ViewBindings.findChildViewById(rootView, id);
      if (goalsHome == null) {
        break missingId;
      }

      id = R.id.goalsLayout;
      RelativeLayout goalsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goalsLayout == null) {
        break missingId;
      }

      id = R.id.homePlayersCards;
      LinearLayout homePlayersCards = ViewBindings.findChildViewById(rootView, id);
      if (homePlayersCards == null) {
        break missingId;
      }

      id = R.id.homeTeamImage;
      ImageView homeTeamImage = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamImage == null) {
        break missingId;
      }

      id = R.id.homeTeamName;
      TextView homeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamName == null) {
        break missingId;
      }

      id = R.id.liveMinuteText;
      TextView liveMinuteText = ViewBindings.findChildViewById(rootView, id);
      if (liveMinuteText == null) {
        break missingId;
      }

      id = R.id.live_now;
      TextView liveNow = ViewBindings.findChildViewById(rootView, id);
      if (liveNow == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.play;
      FrameLayout play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.previous_match_layout;
      // Kept as a plain View because it is immediately wrapped by ItemPreviousMatchBinding.bind
      // rather than stored directly.
      View previous_match_layout = ViewBindings.findChildViewById(rootView, id);
      if (previous_match_layout == null) {
        break missingId;
      }
      ItemPreviousMatchBinding _previous_match_layout = ItemPreviousMatchBinding.bind(previous_match_layout);

      id = R.id.referee;
      TextView referee = ViewBindings.findChildViewById(rootView, id);
      if (referee == null) {
        break missingId;
      }

      // rootLayout is the root itself, which findChildViewById would never return, so it is cast
      // instead of searched for. A root of another type throws ClassCastException here, before
      // textProtector is looked up.
      PercentRelativeLayout rootLayout = (PercentRelativeLayout) rootView;

      id = R.id.text_protector;
      View textProtector = ViewBindings.findChildViewById(rootView, id);
      if (textProtector == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and rootLayout end up as the
      // same object.
      return new ItemMatchLiveBinding((PercentRelativeLayout) rootView, awayPlayersCards,
          awayTeamImage, awayTeamName, bgimg, cardsLayout, circle, goalsAway, goalsHome,
          goalsLayout, homePlayersCards, homeTeamImage, homeTeamName, liveMinuteText, liveNow,
          location, play, _previous_match_layout, referee, rootLayout, textProtector);
    }
    // Reached only through a break, with id naming the first view that was not found. The failure
    // is reported as a NullPointerException carrying the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
