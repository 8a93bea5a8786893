/*
 * Binds item_player_statistic_competition, whose root is a PercentRelativeLayout from the androidx
 * percentlayout library holding TextViews for assists, goals, matches and minutes plus an
 * ImageView. bind resolves the five children in alphabetical order and then casts the root,
 * storing it both as rootView and as rootLayout. The inflate overloads inflate the layout,
 * optionally attach it to parent, and call bind.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;

public final class ItemPlayerStatisticCompetitionBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final TextView assists;

  @NonNull
  public final TextView goals;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView matches;

  @NonNull
  public final TextView minutes;

  /**
   * Same instance as rootView, assigned from the cast root in bind rather than found by id.
   */
  @NonNull
  public final PercentRelativeLayout rootLayout;

  private ItemPlayerStatisticCompetitionBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull TextView assists, @NonNull TextView goals, @NonNull ImageView image,
      @NonNull TextView matches, @NonNull TextView minutes,
      @NonNull PercentRelativeLayout rootLayout) {
    this.rootView = rootView;
    this.assists = assists;
    this.goals = goals;
    this.image = image;
    this.matches = matches;
    this.minutes = minutes;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerStatisticCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerStatisticCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the item root instead of parent. addView
    // below then attaches it, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_player_statistic_competition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerStatisticCompetitionBinding bind(@NonNull View rootView) {
    int id;
    // Example: if image is missing, assists and goals resolve and id becomes R.id.image. The break
    // then skips matches, minutes and the root cast, and the thrown message names image.
    missingId: {
      id = R.id.assists;
      TextView assists = ViewBindings.findChildViewById(rootView, id);
      if (assists == null) {
        break missingId;
      }

      id = R.id.goals;
      TextView goals = ViewBindings.findChildViewById(rootView, id);
      if (goals == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.matches;
      TextView matches = ViewBindings.findChildViewById(rootView, id);
      if (matches == null) {
        break missingId;
      }

      id = R.id.minutes;
      TextView minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a wrongly typed root is only reported once every
      // child was found. It throws ClassCastException rather than the missing-view exception.
      PercentRelativeLayout rootLayout = (PercentRelativeLayout) rootView;

      return new ItemPlayerStatisticCompetitionBinding((PercentRelativeLayout) rootView, assists,
          goals, image, matches, minutes, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
