/*
 * Wraps the item_last_match layout, a PercentRelativeLayout root with a team image and a team name
 * for each of two sides. bind looks up the four child views in a fixed order, then exposes the
 * root itself as rootLayout and builds the instance. inflate simply produces the tree and hands it
 * to bind.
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

public final class ItemLastMatchBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView awayTeamImage;

  @NonNull
  public final TextView awayTeamName;

  @NonNull
  public final ImageView homeTeamImage;

  @NonNull
  public final TextView homeTeamName;

  /**
   * Not a child view: it is the root cast to its own type, the same object getRoot returns.
   */
  @NonNull
  public final PercentRelativeLayout rootLayout;

  private ItemLastMatchBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView awayTeamImage, @NonNull TextView awayTeamName,
      @NonNull ImageView homeTeamImage, @NonNull TextView homeTeamName,
      @NonNull PercentRelativeLayout rootLayout) {
    this.rootView = rootView;
    this.awayTeamImage = awayTeamImage;
    this.awayTeamName = awayTeamName;
    this.homeTeamImage = homeTeamImage;
    this.homeTeamName = homeTeamName;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLastMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no container layout params that is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLastMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the view is added to parent afterwards, so attaching with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_last_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLastMatchBinding bind(@NonNull View rootView) {
    // id records which lookup is running, so a null result exits the block with the failing id. If
    // homeTeamImage is absent, the message names it and homeTeamName is not searched.
    int id;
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

      // The cast happens only after all four children are found, so a root of the wrong type is
      // reported as ClassCastException only when the children are present.
      PercentRelativeLayout rootLayout = (PercentRelativeLayout) rootView;

      return new ItemLastMatchBinding((PercentRelativeLayout) rootView, awayTeamImage, awayTeamName,
          homeTeamImage, homeTeamName, rootLayout);
    }
    // Resource name of the first missing child, placed in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
