/*
 * Wraps the item_board_ad layout, whose root is a LinearLayout that also serves as the banner
 * container. banner and rootView therefore hold the same object, and bind looks up no children.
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

public final class ItemBoardAdBinding implements ViewBinding {
    @NonNull
    public final LinearLayout banner;
  
    @NonNull
    private final LinearLayout rootView;
  
    private ItemBoardAdBinding(@NonNull final LinearLayout rootView,
          @NonNull final LinearLayout banner) {
      this.rootView = rootView;
      this.banner = banner;
    }
  
    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }
  
    @NonNull
    public static ItemBoardAdBinding inflate(@NonNull final LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static ItemBoardAdBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToParent) {
      final View root = inflater.inflate(R.layout.item_board_ad, parent, false);
      if (attachToParent) {
        // Adding to a parent needs a non-null parent when attachToParent is true.
        parent.addView(root);
      }return bind(root);
    }
  
    @NonNull
    public static ItemBoardAdBinding bind(@NonNull final View rootView) {
      // No child lookup would reject a null root, and casting null succeeds. This check keeps a
      // binding from being built with null fields.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }  final LinearLayout banner = (LinearLayout) rootView;
  
      return new ItemBoardAdBinding((LinearLayout) rootView, banner);
    }
}
