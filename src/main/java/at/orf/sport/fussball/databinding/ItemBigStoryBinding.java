/*
 * Gives typed access to the views of the item_big_story layout: a background image and the tag and
 * title text views. inflate builds the tree and hands the root to bind, which finds each child by
 * id. The root must be a FrameLayout and fills both rootView and the public root field. If bind
 * cannot find a child, it throws a NullPointerException naming that id.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;

public final class ItemBigStoryBinding implements ViewBinding {
    @NonNull
    public final ImageView bgimg;
  
    /**
     * This is the same FrameLayout that getRoot returns, exposed as a public field.
     */
    @NonNull
    public final FrameLayout root;
  
    @NonNull
    public final TextView tag;
  
    @NonNull
    public final TextView title;
  
    @NonNull
    private final FrameLayout rootView;
  
    private ItemBigStoryBinding(@NonNull final FrameLayout rootView, @NonNull final ImageView bgimg,
          @NonNull final FrameLayout root, @NonNull final TextView tag,
          @NonNull final TextView title) {
      this.rootView = rootView;
      this.bgimg = bgimg;
      this.root = root;
      this.tag = tag;
      this.title = title;
    }
  
    @Override
    @NonNull
    public FrameLayout getRoot() {
      return rootView;
    }
  
    @NonNull
    public static ItemBigStoryBinding inflate(@NonNull final LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static ItemBigStoryBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToParent) {
      // This local root is the freshly inflated view. It is separate from the root field, which
      // bind sets from it.
      final View root = inflater.inflate(R.layout.item_big_story, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }return bind(root);
    }
  
    @NonNull
    public static ItemBigStoryBinding bind(@NonNull final View rootView) {
      final ImageView bgimg = ViewBindings.findChildViewById(rootView, R.id.bgimg);
      if (bgimg == null) {
        return throwMissingViewId(rootView, R.id.bgimg);
      }
  
      // The cast of the root happens after the bgimg check, so a missing bgimg is reported even if
      // the root has the wrong class.
      final FrameLayout root = (FrameLayout) rootView;
  
      final TextView tag = ViewBindings.findChildViewById(rootView, R.id.tag);
      if (tag == null) {
        return throwMissingViewId(rootView, R.id.tag);
      }
  
      // When tag is already missing, this lookup never runs.
      final TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        return throwMissingViewId(rootView, R.id.title);
      }
  
      return new ItemBigStoryBinding((FrameLayout) rootView, bgimg, root, tag, title);
    }

    // Reports a required child view that is absent from the layout.
    private static <T> T throwMissingViewId(final View rootView, final int id) {
      // The message holds the resource name rather than the raw integer id.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
