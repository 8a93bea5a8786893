/*
 * Binds the item_location_referee layout, a FrameLayout root with one text view,
 * locationAndRefereeText. inflate builds the tree, attaching it to the parent only when requested,
 * and hands the root to bind. bind looks the text view up and throws a NullPointerException naming
 * its id if it is absent.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;

public final class ItemLocationRefereeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView locationAndRefereeText;

  private ItemLocationRefereeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView locationAndRefereeText) {
    this.rootView = rootView;
    this.locationAndRefereeText = locationAndRefereeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationRefereeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationRefereeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_location_referee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationRefereeBinding bind(@NonNull View rootView) {
    // With one child the labeled block has a single exit: the break leads straight to the error,
    // and id can only be R.id.locationAndRefereeText there.
    int id;
    missingId: {
      id = R.id.locationAndRefereeText;
      TextView locationAndRefereeText = ViewBindings.findChildViewById(rootView, id);
      if (locationAndRefereeText == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast throws ClassCastException otherwise, after the
      // text view was found.
      return new ItemLocationRefereeBinding((FrameLayout) rootView, locationAndRefereeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
