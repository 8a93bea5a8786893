/*
 * Binds the view_time_badge layout in the same way as the live badge: the root TextView serves as
 * both rootView and badge. inflate creates the view without attaching, adds it to parent only when
 * attachToParent is true, and passes it to bind.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import at.orf.sport.fussball.R;

public final class ViewTimeBadgeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView badge;

  private ViewTimeBadgeBinding(@NonNull TextView rootView, @NonNull TextView badge) {
    this.rootView = rootView;
    this.badge = badge;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimeBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimeBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_time_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimeBadgeBinding bind(@NonNull View rootView) {
    // bind is public and can be called with an existing view, so it rejects null itself; without
    // this check the casts below would let null through into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView badge = (TextView) rootView;

    return new ViewTimeBadgeBinding((TextView) rootView, badge);
  }
}
