/*
 * Wraps the item_team_statistics_big_text layout, whose root is itself a single TextView, so there
 * are no child lookups. Either inflate overload builds the view and passes it to bind. bind checks
 * for null and stores the same view as both rootView and textView.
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

public final class ItemTeamStatisticsBigTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private ItemTeamStatisticsBigTextBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamStatisticsBigTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamStatisticsBigTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_team_statistics_big_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamStatisticsBigTextBinding bind(@NonNull View rootView) {
    // An explicit runtime check, because the @NonNull annotation alone does not stop a null
    // argument from being passed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view itself, so textView and getRoot() return one object. The cast
    // throws ClassCastException if the root is not a TextView.
    TextView textView = (TextView) rootView;

    return new ItemTeamStatisticsBigTextBinding((TextView) rootView, textView);
  }
}
