/*
 * Binds the item_table_entry layout, which is one row of values shown as text and image views,
 * together with a plain View named legentIndicator. The inflate overloads build the layout and
 * pass its root to bind, which looks up twelve children in a fixed order. The root itself is also
 * stored as rootLayout. The holder is created only when every lookup succeeds. Otherwise the first
 * missing id is reported in a NullPointerException, and later ids are never checked.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;

public final class ItemTableEntryBinding implements ViewBinding {
  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final ImageView arrowUp;

  @NonNull
  public final TextView drawn;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup in bind.
   */
  @NonNull
  public final View legentIndicator;

  @NonNull
  public final TextView lost;

  @NonNull
  public final TextView played;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView rank;

  /**
   * rootLayout is the root of the layout, not a child, and is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView shotgotgoals;

  @NonNull
  public final ImageView teamImage;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TextView won;

  private ItemTableEntryBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowDown,
      @NonNull ImageView arrowUp, @NonNull TextView drawn, @NonNull View legentIndicator,
      @NonNull TextView lost, @NonNull TextView played, @NonNull TextView points,
      @NonNull TextView rank, @NonNull LinearLayout rootLayout, @NonNull TextView shotgotgoals,
      @NonNull ImageView teamImage, @NonNull TextView teamName, @NonNull TextView won) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.arrowUp = arrowUp;
    this.drawn = drawn;
    this.legentIndicator = legentIndicator;
    this.lost = lost;
    this.played = played;
    this.points = points;
    this.rank = rank;
    this.rootLayout = rootLayout;
    this.shotgotgoals = shotgotgoals;
    this.teamImage = teamImage;
    this.teamName = teamName;
    this.won = won;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Declared below getRoot; Java field order has no effect on initialisation here, since the
   * constructor sets it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public static ItemTableEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent here. Attaching is done below, and attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_table_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableEntryBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any of the twelve failed lookups jump to one error path, with id
    // still naming the view. The order is arrowDown, arrowUp, drawn, legentIndicator, lost,
    // played, points, rank, shotgotgoals, teamImage, teamName, won. For example, if played and won
    // are both absent, the message names played, because it is checked sixth and won last.
    missingId: {
      id = R.id.arrowDown;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.arrowUp;
      ImageView arrowUp = ViewBindings.findChildViewById(rootView, id);
      if (arrowUp == null) {
        break missingId;
      }

      id = R.id.drawn;
      TextView drawn = ViewBindings.findChildViewById(rootView, id);
      if (drawn == null) {
        break missingId;
      }

      id = R.id.legentIndicator;
      // Because the target type is View, this lookup cannot fail for a wrong view class; it fails
      // only when the id is absent.
      View legentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (legentIndicator == null) {
        break missingId;
      }

      id = R.id.lost;
      TextView lost = ViewBindings.findChildViewById(rootView, id);
      if (lost == null) {
        break missingId;
      }

      id = R.id.played;
      TextView played = ViewBindings.findChildViewById(rootView, id);
      if (played == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      // No lookup is needed because the root is reused. It sits between rank and shotgotgoals only
      // in the order of the holder's fields, and the cast throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.shotgotgoals;
      TextView shotgotgoals = ViewBindings.findChildViewById(rootView, id);
      if (shotgotgoals == null) {
        break missingId;
      }

      id = R.id.teamImage;
      ImageView teamImage = ViewBindings.findChildViewById(rootView, id);
      if (teamImage == null) {
        break missingId;
      }

      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.won;
      TextView won = ViewBindings.findChildViewById(rootView, id);
      if (won == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once through rootLayout, so both fields
      // hold one object.
      return new ItemTableEntryBinding((LinearLayout) rootView, arrowDown, arrowUp, drawn,
          legentIndicator, lost, played, points, rank, rootLayout, shotgotgoals, teamImage, teamName,
          won);
    }
    // Reached only through a break, and turns the numeric id held in id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
