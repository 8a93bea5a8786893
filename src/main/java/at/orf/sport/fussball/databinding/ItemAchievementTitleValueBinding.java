/*
 * Gives typed access to the title and value text views of the item_achievement_title_value layout.
 * inflate builds the view tree, adds it to a parent if asked, and hands the root to bind. bind
 * resolves both children by id before building the binding, and the root must be a LinearLayout.
 * If a child is missing, a NullPointerException names it, so a binding is never built with a
 * missing field.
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

public final class ItemAchievementTitleValueBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
  
    @NonNull
    public final TextView title;
  
    @NonNull
    public final TextView value;
  
    private ItemAchievementTitleValueBinding(@NonNull final LinearLayout rootView,
          @NonNull final TextView title, @NonNull final TextView value) {
      this.rootView = rootView;
      this.title = title;
      this.value = value;
    }
  
    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }
  
    @NonNull
    public static ItemAchievementTitleValueBinding inflate(
        @NonNull final LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static ItemAchievementTitleValueBinding inflate(
        @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
        final boolean attachToParent) {
      final View root = inflater.inflate(R.layout.item_achievement_title_value, parent, false);
      // attachToParent set to true with a null parent makes addView throw.
      if (attachToParent) {
        parent.addView(root);
      }return bind(root);
    }
  
    @NonNull
    public static ItemAchievementTitleValueBinding bind(@NonNull final View rootView) {
      // title is checked before value, so if both are missing the message names only title.
      final TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        return throwMissingViewId(rootView, R.id.title);
      }
  
      final TextView value = ViewBindings.findChildViewById(rootView, R.id.value);
      if (value == null) {
        return throwMissingViewId(rootView, R.id.value);
      }
  
      // The cast comes after the child lookups, so a root of the wrong type is reported only once
      // both children were found.
      return new ItemAchievementTitleValueBinding((LinearLayout) rootView, title, value);
    }

    // Reports a required child view that is absent from the layout.
    private static <T> T throwMissingViewId(final View rootView, final int id) {
      String resourceName = rootView.getResources().getResourceName(id);
      // The method never returns normally. Its generic return type lets each bind call it inside a
      // return statement for any binding type.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
