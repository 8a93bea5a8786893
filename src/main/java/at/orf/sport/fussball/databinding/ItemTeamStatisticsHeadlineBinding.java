/*
 * Wraps the item_team_statistics_headline layout, whose root is a single TextView. bind needs no
 * lookups and exposes that one view both as the root and as textView. Both inflate overloads
 * create the view and pass it to bind, which first rejects a null argument.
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

public final class ItemTeamStatisticsHeadlineBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private ItemTeamStatisticsHeadlineBinding(@NonNull TextView rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamStatisticsHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root still has to be added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamStatisticsHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the addView below does it, and that call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_team_statistics_headline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamStatisticsHeadlineBinding bind(@NonNull View rootView) {
    // This check backs up the @NonNull annotation at runtime and throws with the message
    // "rootView" when null is passed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done because the root is the text view. A root of another class throws
    // ClassCastException at this cast.
    TextView textView = (TextView) rootView;

    return new ItemTeamStatisticsHeadlineBinding((TextView) rootView, textView);
  }
}
