/*
 * Wraps the bottom_drop_shadow_view layout, which exposes no views besides its LinearLayout root.
 * It is used standalone through inflate and also as an included view bound from a parent layout,
 * as FragmentBoardDetailBinding does for standingsDropShadow.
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

public final class BottomDropShadowViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BottomDropShadowViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDropShadowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDropShadowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_drop_shadow_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDropShadowViewBinding bind(@NonNull View rootView) {
    // A null root fails immediately with the message rootView, instead of producing a binding
    // whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only the root's type is checked here; a root that is not a LinearLayout throws
    // ClassCastException.
    return new BottomDropShadowViewBinding((LinearLayout) rootView);
  }
}
