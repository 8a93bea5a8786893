/*
 * Binds the item_match_reduced_divider_top layout, which exposes no child views, only its
 * LinearLayout root through getRoot.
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

public final class ItemMatchReducedDividerTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemMatchReducedDividerTopBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchReducedDividerTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchReducedDividerTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_match_reduced_divider_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchReducedDividerTopBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard on rootView: null throws a
    // NullPointerException with the message rootView. A non-null root that is not a LinearLayout
    // fails at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMatchReducedDividerTopBinding((LinearLayout) rootView);
  }
}
