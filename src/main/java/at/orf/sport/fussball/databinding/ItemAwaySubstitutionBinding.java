/*
 * Gives typed access to the views of the item_away_substitution layout: an image, the in and out
 * text views, and the minute text view. inflate builds the tree and hands the root to bind, which
 * resolves the four children by id in a fixed order. The root must be a RelativeLayout, and it is
 * stored as both rootView and rootLayout. A missing child stops binding with a
 * NullPointerException naming that id.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;

public final class ItemAwaySubstitutionBinding implements ViewBinding {
    @NonNull
    public final ImageView imageView;
  
    @NonNull
    public final TextView in;
  
    @NonNull
    public final TextView minute;
  
    @NonNull
    public final TextView out;
  
    @NonNull
    public final RelativeLayout rootLayout;
  
    @NonNull
    private final RelativeLayout rootView;
  
    private ItemAwaySubstitutionBinding(@NonNull final RelativeLayout rootView,
          @NonNull final ImageView imageView, @NonNull final TextView in,
          @NonNull final TextView minute, @NonNull final TextView out,
          @NonNull final RelativeLayout rootLayout) {
      this.rootView = rootView;
      this.imageView = imageView;
      this.in = in;
      this.minute = minute;
      this.out = out;
      this.rootLayout = rootLayout;
    }
  
    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }
  
    @NonNull
    public static ItemAwaySubstitutionBinding inflate(@NonNull final LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static ItemAwaySubstitutionBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToParent) {
      final View root = inflater.inflate(R.layout.item_away_substitution, parent, false);
      // parent must be non-null when attachToParent is true.
      if (attachToParent) {
        parent.addView(root);
      }return bind(root);
    }
  
    @NonNull
    public static ItemAwaySubstitutionBinding bind(@NonNull final View rootView) {
      // Lookups run in the order imageView, in, minute, out, and the first one missing ends the
      // method. For example, if both minute and out are absent, the message names only minute and
      // out is never looked up.
      final ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        return throwMissingViewId(rootView, R.id.imageView);
      }
  
      final TextView in = ViewBindings.findChildViewById(rootView, R.id.in);
      if (in == null) {
        return throwMissingViewId(rootView, R.id.in);
      }
  
      final TextView minute = ViewBindings.findChildViewById(rootView, R.id.minute);
      if (minute == null) {
        return throwMissingViewId(rootView, R.id.minute);
      }
  
      final TextView out = ViewBindings.findChildViewById(rootView, R.id.out);
      if (out == null) {
        return throwMissingViewId(rootView, R.id.out);
      }
  
      // rootLayout is not looked up. It is the root view cast to RelativeLayout, so it is the same
      // object as rootView.
      final RelativeLayout rootLayout = (RelativeLayout) rootView;
  
      return new ItemAwaySubstitutionBinding((RelativeLayout) rootView, imageView, in, minute, out,
          rootLayout);
    }

    // Reports a required child view that is absent from the layout.
    private static <T> T throwMissingViewId(final View rootView, final int id) {
      String resourceName = rootView.getResources().getResourceName(id);
      // If the id has no resource name, getResourceName throws Resources.NotFoundException instead
      // of this NullPointerException.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
