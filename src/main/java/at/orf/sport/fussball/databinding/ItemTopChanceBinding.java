/*
 * Binds the top-chance row, a LinearLayout holding two LinearLayout sections for home and away
 * plus a title text. inflate produces the view tree and bind gathers the three children by ID,
 * throwing a NullPointerException that names the first one not found.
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

public final class ItemTopChanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout away;

  @NonNull
  public final LinearLayout home;

  @NonNull
  public final TextView title;

  private ItemTopChanceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout away,
      @NonNull LinearLayout home, @NonNull TextView title) {
    this.rootView = rootView;
    this.away = away;
    this.home = home;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout the layout was inflated or bound from; the holder never creates
    // views of its own.
    return rootView;
  }

  @NonNull
  public static ItemTopChanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopChanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout parameters from it even though attaching is
    // deferred to the next step.
    View root = inflater.inflate(R.layout.item_top_chance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopChanceBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing.
    int id;
    missingId: {
      // Lookups run away, home, title; if both away and home were absent, the error names away,
      // because the block exits at the first failure.
      id = R.id.away;
      LinearLayout away = ViewBindings.findChildViewById(rootView, id);
      if (away == null) {
        break missingId;
      }

      id = R.id.home;
      LinearLayout home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemTopChanceBinding((LinearLayout) rootView, away, home, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
