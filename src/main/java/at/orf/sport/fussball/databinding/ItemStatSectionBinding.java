/*
 * Gives typed access to the item_stat_section layout: an image and a name for each of the home and
 * away teams, plus a LinearLayout named stats that holds rows. Callers inflate through either
 * inflate overload, or wrap an existing view with bind. bind checks five ids in a fixed order and
 * returns a holder only if every one resolves under the root. Otherwise it throws a
 * NullPointerException naming the first id that failed.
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

public final class ItemStatSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView awayTeamImage;

  @NonNull
  public final TextView awayTeamName;

  @NonNull
  public final ImageView homeTeamImage;

  @NonNull
  public final TextView homeTeamName;

  /**
   * bind only finds this container; adding rows to it is the caller's job.
   */
  @NonNull
  public final LinearLayout stats;

  private ItemStatSectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView awayTeamImage,
      @NonNull TextView awayTeamName, @NonNull ImageView homeTeamImage,
      @NonNull TextView homeTeamName, @NonNull LinearLayout stats) {
    this.rootView = rootView;
    this.awayTeamImage = awayTeamImage;
    this.awayTeamName = awayTeamName;
    this.homeTeamImage = homeTeamImage;
    this.homeTeamName = homeTeamName;
    this.stats = stats;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater only borrows the parent for layout params. The
    // explicit addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_stat_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatSectionBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks is awayTeamImage, awayTeamName, homeTeamImage, homeTeamName, stats. If,
    // say, both homeTeamName and stats are absent, the error reports homeTeamName, because it is
    // checked first.
    missingId: {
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

      id = R.id.stats;
      // findChildViewById searches below the root, so the root view itself cannot match stats.
      LinearLayout stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemStatSectionBinding((LinearLayout) rootView, awayTeamImage, awayTeamName,
          homeTeamImage, homeTeamName, stats);
    }
    // Reached only by a break, when id is the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
