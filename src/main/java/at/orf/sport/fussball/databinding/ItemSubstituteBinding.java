/*
 * Holds references to the views of the item_substitute layout: a section title and two
 * LinearLayout containers, one for the home side and one for the away side. Inflating goes through
 * one of the inflate overloads to bind, which finds the title and both containers and wraps them
 * with the root. If any of the three lookups fails, bind throws a NullPointerException that names
 * the id.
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

public final class ItemSubstituteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout awayLineUp;

  @NonNull
  public final LinearLayout homeLineUp;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView sectionTitle;

  private ItemSubstituteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout awayLineUp,
      @NonNull LinearLayout homeLineUp, @NonNull LinearLayout rootLayout,
      @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.awayLineUp = awayLineUp;
    this.homeLineUp = homeLineUp;
    // rootLayout is the root itself, so rootLayout and getRoot() return the same LinearLayout.
    this.rootLayout = rootLayout;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Declared after the methods that use it; Java does not depend on field order, so this changes
   * nothing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public static ItemSubstituteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has to be added to a container
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubstituteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so attachToParent alone decides whether addView
    // runs below. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_substitute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubstituteBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is awayLineUp, homeLineUp, then sectionTitle. A break leaves id on the
    // first of these that is absent, and the error path reads it from there.
    missingId: {
      id = R.id.awayLineUp;
      LinearLayout awayLineUp = ViewBindings.findChildViewById(rootView, id);
      if (awayLineUp == null) {
        break missingId;
      }

      id = R.id.homeLineUp;
      LinearLayout homeLineUp = ViewBindings.findChildViewById(rootView, id);
      if (homeLineUp == null) {
        break missingId;
      }

      // The root is taken as is rather than looked up, and the cast throws ClassCastException for
      // a root of any other type.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.sectionTitle;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      return new ItemSubstituteBinding((LinearLayout) rootView, awayLineUp, homeLineUp, rootLayout,
          sectionTitle);
    }
    // Builds the message from the resource name of the id that failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
