/*
 * Wraps the item_board_match_section layout, whose root LinearLayout is also the matchGroups
 * container. The binding holds the same object in rootView and matchGroups, and bind looks up no
 * children. inflate builds the tree, optionally adds it to a parent, then calls bind.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import at.orf.sport.fussball.R;

public final class ItemBoardMatchSectionBinding implements ViewBinding {
    /**
     * Because this is the root view itself, views added here become direct children of the
     * section's root.
     */
    @NonNull
    public final LinearLayout matchGroups;
  
    @NonNull
    private final LinearLayout rootView;
  
    private ItemBoardMatchSectionBinding(@NonNull final LinearLayout rootView,
          @NonNull final LinearLayout matchGroups) {
      this.rootView = rootView;
      this.matchGroups = matchGroups;
    }
  
    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }
  
    @NonNull
    public static ItemBoardMatchSectionBinding inflate(@NonNull final LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static ItemBoardMatchSectionBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToParent) {
      final View root = inflater.inflate(R.layout.item_board_match_section, parent, false);
      if (attachToParent) {
        // addView throws if parent is null while attachToParent is true.
        parent.addView(root);
      }return bind(root);
    }
  
    @NonNull
    public static ItemBoardMatchSectionBinding bind(@NonNull final View rootView) {
      // Without child lookups and with a null-tolerant cast, this check is the only thing that
      // stops a binding from being built around a null root.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }  final LinearLayout matchGroups = (LinearLayout) rootView;
  
      return new ItemBoardMatchSectionBinding((LinearLayout) rootView, matchGroups);
    }
}
