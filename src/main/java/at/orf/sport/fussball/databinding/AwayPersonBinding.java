/*
 * Binds the away_person layout, a LinearLayout whose children include the name and shirtNr
 * TextViews. Whether reached through inflate or called directly, bind looks up name and then
 * shirtNr, and maps the root to both rootView and personRoot.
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

public final class AwayPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  /**
   * This is an alias of the root LinearLayout, set from the cast in bind rather than from a
   * lookup, so it can never be reported as missing.
   */
  @NonNull
  public final LinearLayout personRoot;

  @NonNull
  public final TextView shirtNr;

  private AwayPersonBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull LinearLayout personRoot, @NonNull TextView shirtNr) {
    this.rootView = rootView;
    this.name = name;
    this.personRoot = personRoot;
    this.shirtNr = shirtNr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwayPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwayPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent afterwards only if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.away_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwayPersonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this cast throws ClassCastException before shirtNr is
      // looked up.
      LinearLayout personRoot = (LinearLayout) rootView;

      id = R.id.shirtNr;
      TextView shirtNr = ViewBindings.findChildViewById(rootView, id);
      if (shirtNr == null) {
        break missingId;
      }

      return new AwayPersonBinding((LinearLayout) rootView, name, personRoot, shirtNr);
    }
    // When only shirtNr is missing, id holds R.id.shirtNr at this point, and its resource name is
    // what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
