/*
 * Gives typed access to the views of the item_best layout: an image and the rank, title and value
 * text views. inflate builds the tree, adds it to a parent if asked, and hands the root to bind.
 * bind finds each child by id and throws a NullPointerException naming the first one missing. The
 * root must be a LinearLayout, and it is stored as both rootView and rootLayout, so those fields
 * hold the same object.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;

public final class ItemBestBinding implements ViewBinding {
    @NonNull
    public final ImageView image;
  
    @NonNull
    public final TextView rank;
  
    @NonNull
    public final LinearLayout rootLayout;
  
    @NonNull
    public final TextView title;
  
    @NonNull
    public final TextView value;
  
    @NonNull
    private final LinearLayout rootView;
  
    private ItemBestBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView image,
          @NonNull final TextView rank, @NonNull final LinearLayout rootLayout,
          @NonNull final TextView title, @NonNull final TextView value) {
      this.rootView = rootView;
      this.image = image;
      this.rank = rank;
      this.rootLayout = rootLayout;
      this.title = title;
      this.value = value;
    }
  
    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }
  
    @NonNull
    public static ItemBestBinding inflate(@NonNull final LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static ItemBestBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToParent) {
      final View root = inflater.inflate(R.layout.item_best, parent, false);
      // attachToParent set to true with a null parent throws from addView.
      if (attachToParent) {
        parent.addView(root);
      }return bind(root);
    }
  
    @NonNull
    public static ItemBestBinding bind(@NonNull final View rootView) {
      // The order of checks is image, rank, title, value. Only the first missing id is reported,
      // because the helper throws at once.
      final ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        return throwMissingViewId(rootView, R.id.image);
      }
  
      final TextView rank = ViewBindings.findChildViewById(rootView, R.id.rank);
      if (rank == null) {
        return throwMissingViewId(rootView, R.id.rank);
      }
  
      // This sits among the lookups but is only a cast of the root. It can fail only with
      // ClassCastException, never with the missing-view exception.
      final LinearLayout rootLayout = (LinearLayout) rootView;
  
      final TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        return throwMissingViewId(rootView, R.id.title);
      }
  
      final TextView value = ViewBindings.findChildViewById(rootView, R.id.value);
      if (value == null) {
        return throwMissingViewId(rootView, R.id.value);
      }
  
      // The root is cast again for rootView, so rootView and rootLayout refer to one object.
      return new ItemBestBinding((LinearLayout) rootView, image, rank, rootLayout, title, value);
    }

    // Reports a required child view that is absent from the layout.
    private static <T> T throwMissingViewId(final View rootView, final int id) {
      // The resource name gives the full package:type/name of the missing id for the message.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
