/*
 * Gives typed access to the views of the item_board_group layout: background image, league logo,
 * an inner layout and a title. inflate builds the tree, adds it to a parent if asked, and passes
 * the root to bind. bind resolves all four children by id, and the root must be a FrameLayout.
 * Here rootLayout is a child found by id, not the root itself. A missing child stops binding with
 * a NullPointerException naming it.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;

public final class ItemBoardGroupBinding implements ViewBinding {
    @NonNull
    public final ImageView backgroundImage;
  
    @NonNull
    public final ImageView leagueLogo;
  
    /**
     * This is an inner LinearLayout inside the FrameLayout root. It is not the view getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout rootLayout;
  
    @NonNull
    public final TextView title;
  
    @NonNull
    private final FrameLayout rootView;
  
    private ItemBoardGroupBinding(@NonNull final FrameLayout rootView,
          @NonNull final ImageView backgroundImage, @NonNull final ImageView leagueLogo,
          @NonNull final LinearLayout rootLayout, @NonNull final TextView title) {
      this.rootView = rootView;
      this.backgroundImage = backgroundImage;
      this.leagueLogo = leagueLogo;
      this.rootLayout = rootLayout;
      this.title = title;
    }
  
    @Override
    @NonNull
    public FrameLayout getRoot() {
      return rootView;
    }
  
    @NonNull
    public static ItemBoardGroupBinding inflate(@NonNull final LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static ItemBoardGroupBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToParent) {
      final View root = inflater.inflate(R.layout.item_board_group, parent, false);
      if (attachToParent) {
        // parent must be non-null when attachToParent is true.
        parent.addView(root);
      }return bind(root);
    }
  
    @NonNull
    public static ItemBoardGroupBinding bind(@NonNull final View rootView) {
      // Lookups run in the order backgroundImage, leagueLogo, rootLayout, title, and the first one
      // missing ends the method.
      final ImageView backgroundImage = ViewBindings.findChildViewById(rootView, R.id.backgroundImage);
      if (backgroundImage == null) {
        return throwMissingViewId(rootView, R.id.backgroundImage);
      }
  
      final ImageView leagueLogo = ViewBindings.findChildViewById(rootView, R.id.leagueLogo);
      if (leagueLogo == null) {
        return throwMissingViewId(rootView, R.id.leagueLogo);
      }
  
      // rootLayout is resolved like any other child, so a layout without that id fails here.
      // findChildViewById infers LinearLayout, so a view of another class under this id throws
      // ClassCastException.
      final LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, R.id.rootLayout);
      if (rootLayout == null) {
        return throwMissingViewId(rootView, R.id.rootLayout);
      }
  
      final TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        return throwMissingViewId(rootView, R.id.title);
      }
  
      // The root cast to FrameLayout comes last, after every child was found.
      return new ItemBoardGroupBinding((FrameLayout) rootView, backgroundImage, leagueLogo,
          rootLayout, title);
    }

    // Reports a required child view that is absent from the layout.
    private static <T> T throwMissingViewId(final View rootView, final int id) {
      String resourceName = rootView.getResources().getResourceName(id);
      // getResourceName throws its own exception if the id is unknown to the resources.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
