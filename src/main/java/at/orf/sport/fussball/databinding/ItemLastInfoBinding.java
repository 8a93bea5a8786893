/*
 * Wraps the item_last_info layout, a LinearLayout root holding one TextView, title. inflate
 * produces the tree and passes it to bind, which finds title and builds the instance, or throws if
 * title is absent.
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

public final class ItemLastInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Private; bind guarantees title is non-null before calling it.
   */
  private ItemLastInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLastInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLastInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view to parent by hand when requested, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_last_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLastInfoBinding bind(@NonNull View rootView) {
    // There is only one lookup, so no label is needed. A missing title throws at once, with its
    // resource name in the message.
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(R.id.title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new ItemLastInfoBinding((LinearLayout) rootView, title);
  }
}
