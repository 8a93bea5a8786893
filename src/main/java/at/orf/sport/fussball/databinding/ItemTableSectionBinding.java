/*
 * Gives typed access to the item_table_section layout: a LinearLayout named entries, a TextView
 * named isLiveTable and a LinearLayout named legendLayout. Either inflate overload creates the
 * layout and passes its root to bind. bind finds the three children in a fixed order and builds
 * the holder only if all exist, otherwise it throws a NullPointerException naming the missing id.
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

public final class ItemTableSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only locates this container and adds nothing to it; filling it is left to the caller.
   */
  @NonNull
  public final LinearLayout entries;

  @NonNull
  public final TextView isLiveTable;

  @NonNull
  public final LinearLayout legendLayout;

  private ItemTableSectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout entries,
      @NonNull TextView isLiveTable, @NonNull LinearLayout legendLayout) {
    this.rootView = rootView;
    this.entries = entries;
    this.isLiveTable = isLiveTable;
    this.legendLayout = legendLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, and the addView below handles attaching. It requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_table_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableSectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order entries, isLiveTable, legendLayout. id is assigned before each one,
    // so a break leaves it on the first id that is absent.
    missingId: {
      id = R.id.entries;
      LinearLayout entries = ViewBindings.findChildViewById(rootView, id);
      if (entries == null) {
        break missingId;
      }

      id = R.id.isLiveTable;
      TextView isLiveTable = ViewBindings.findChildViewById(rootView, id);
      if (isLiveTable == null) {
        break missingId;
      }

      id = R.id.legendLayout;
      LinearLayout legendLayout = ViewBindings.findChildViewById(rootView, id);
      if (legendLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemTableSectionBinding((LinearLayout) rootView, entries, isLiveTable,
          legendLayout);
    }
    // Reached only after a break, and uses the id of the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
