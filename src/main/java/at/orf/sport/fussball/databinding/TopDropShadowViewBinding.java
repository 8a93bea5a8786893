/*
 * Gives typed access to the top_drop_shadow_view layout, whose root is a LinearLayout with no
 * other bound children. Both inflate overloads end in bind, which checks for null, casts the root
 * and stores it, so getRoot hands back that same view.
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

public final class TopDropShadowViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TopDropShadowViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopDropShadowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopDropShadowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout root rather than the parent, so
    // bind receives the LinearLayout; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.top_drop_shadow_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopDropShadowViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TopDropShadowViewBinding((LinearLayout) rootView);
  }
}
