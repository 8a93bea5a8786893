/*
 * Wraps the item_board_just_background layout, which has a FrameLayout root and no named children.
 * The binding holds only that root. inflate builds the tree, adds it to a parent if asked, and
 * bind wraps the root.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import at.orf.sport.fussball.R;

public final class ItemBoardJustBackgroundBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
  
    private ItemBoardJustBackgroundBinding(@NonNull final FrameLayout rootView) {
      this.rootView = rootView;
    }
  
    @Override
    @NonNull
    public FrameLayout getRoot() {
      return rootView;
    }
  
    @NonNull
    public static ItemBoardJustBackgroundBinding inflate(@NonNull final LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static ItemBoardJustBackgroundBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToParent) {
      final View root = inflater.inflate(R.layout.item_board_just_background, parent, false);
      if (attachToParent) {
        // attachToParent set to true with a null parent makes addView throw.
        parent.addView(root);
      }return bind(root);
    }
  
    @NonNull
    public static ItemBoardJustBackgroundBinding bind(@NonNull final View rootView) {
      // With no child lookups, nothing else would catch a null root, since the cast of null
      // succeeds and getRoot would then return null.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }  return new ItemBoardJustBackgroundBinding((FrameLayout) rootView);
    }
}
