/*
 * Wraps the board_detail_header layout, whose root is itself the title TextView. No child lookup
 * is needed, so bind can never report a missing view id.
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

public final class BoardDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same TextView as rootView.
   */
  @NonNull
  public final TextView title;

  private BoardDetailHeaderBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BoardDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoardDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.board_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardDetailHeaderBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail at once with the message rootView. Without it,
    // the cast below would accept null and the binding would store it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting a root that is not a TextView throws ClassCastException.
    TextView title = (TextView) rootView;

    return new BoardDetailHeaderBinding((TextView) rootView, title);
  }
}
