/*
 * Binds the goals section: a title plus separate LinearLayout containers for home and away goals,
 * with the root also exposed as rootLayout. inflate creates the layout and hands it to bind, which
 * resolves the child views by id in a fixed order and throws if one is missing.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;

/**
 * Binding for item_goals; rootLayout is the root itself, not a child.
 */
public final class ItemGoalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both goal containers are required; bind fails if either id is absent under the root.
   */
  @NonNull
  public final LinearLayout awayGoals;

  @NonNull
  public final LinearLayout homeGoals;

  /**
   * This is the same object as rootView, so getRoot() and rootLayout return one view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView sectionTitle;

  private ItemGoalsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout awayGoals,
      @NonNull LinearLayout homeGoals, @NonNull LinearLayout rootLayout,
      @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.awayGoals = awayGoals;
    this.homeGoals = homeGoals;
    this.rootLayout = rootLayout;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets its layout params apply, while the inflater still
    // returns the item root that bind needs.
    View root = inflater.inflate(R.layout.item_goals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoalsBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id unchanged. awayGoals is checked first, so when
    // both containers are missing the message names awayGoals.
    missingId: {
      id = R.id.awayGoals;
      LinearLayout awayGoals = ViewBindings.findChildViewById(rootView, id);
      if (awayGoals == null) {
        break missingId;
      }

      id = R.id.homeGoals;
      LinearLayout homeGoals = ViewBindings.findChildViewById(rootView, id);
      if (homeGoals == null) {
        break missingId;
      }

      // rootLayout is the root, so it needs no lookup; when the layout is included, the include
      // tag's id replaces this one.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.sectionTitle;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // This cast repeats the one used for rootLayout and fails the same way if the root is not a
      // LinearLayout.
      return new ItemGoalsBinding((LinearLayout) rootView, awayGoals, homeGoals, rootLayout,
          sectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
