/*
 * Binds the item_epg_section layout, a LinearLayout root with a category TextView and an epgs
 * LinearLayout. inflate builds the tree and hands it to bind. bind finds both children by id and
 * throws a NullPointerException naming the first one that is absent.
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

public final class ItemEpgSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final LinearLayout epgs;

  private ItemEpgSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView category,
      @NonNull LinearLayout epgs) {
    this.rootView = rootView;
    this.category = category;
    this.epgs = epgs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpgSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpgSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below via addView, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_epg_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpgSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // category is checked before epgs, so a layout lacking both reports only category.
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.epgs;
      LinearLayout epgs = ViewBindings.findChildViewById(rootView, id);
      if (epgs == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. Any root type other than LinearLayout
      // then throws a ClassCastException.
      return new ItemEpgSectionBinding((LinearLayout) rootView, category, epgs);
    }
    // Runs only after a break, when id holds the resource id of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
