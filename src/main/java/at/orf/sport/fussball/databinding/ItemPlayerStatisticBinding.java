/*
 * Binds item_player_statistic, a LinearLayout root containing TextViews for on-goal and off-goal
 * values and a stat name, plus LinearLayouts for shots and stats. bind looks up five children by
 * id and exposes the root twice, through getRoot and as rootLayout. Any missing child makes bind
 * throw, naming it, so a built binding has every field set.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;

public final class ItemPlayerStatisticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeOffGoal;

  @NonNull
  public final TextView homeOnGoal;

  /**
   * Not a child view: bind assigns the root itself here, so rootLayout and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout shotsContainer;

  @NonNull
  public final TextView statName;

  @NonNull
  public final LinearLayout stats;

  private ItemPlayerStatisticBinding(@NonNull LinearLayout rootView, @NonNull TextView homeOffGoal,
      @NonNull TextView homeOnGoal, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout shotsContainer, @NonNull TextView statName,
      @NonNull LinearLayout stats) {
    this.rootView = rootView;
    this.homeOffGoal = homeOffGoal;
    this.homeOnGoal = homeOnGoal;
    this.rootLayout = rootLayout;
    this.shotsContainer = shotsContainer;
    this.statName = statName;
    this.stats = stats;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. Attaching happens below, so the item
    // root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_player_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerStatisticBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.homeOffGoal;
      TextView homeOffGoal = ViewBindings.findChildViewById(rootView, id);
      if (homeOffGoal == null) {
        break missingId;
      }

      id = R.id.homeOnGoal;
      TextView homeOnGoal = ViewBindings.findChildViewById(rootView, id);
      if (homeOnGoal == null) {
        break missingId;
      }

      // This root cast sits between lookups but needs no null check, because it cannot yield null
      // for a non-null view. It throws ClassCastException if the root is not a LinearLayout,
      // before shotsContainer is ever searched.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.shotsContainer;
      LinearLayout shotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (shotsContainer == null) {
        break missingId;
      }

      id = R.id.statName;
      TextView statName = ViewBindings.findChildViewById(rootView, id);
      if (statName == null) {
        break missingId;
      }

      id = R.id.stats;
      LinearLayout stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }

      return new ItemPlayerStatisticBinding((LinearLayout) rootView, homeOffGoal, homeOnGoal,
          rootLayout, shotsContainer, statName, stats);
    }
    // id holds the last lookup tried. For example, if stats is missing after four successful
    // lookups, the message ends in the resource name of R.id.stats.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
