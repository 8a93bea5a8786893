/*
 * Gives typed access to the name and description texts of a push group row. inflate creates the
 * layout and defers to bind, which looks up description first and name second. When either is
 * absent, bind throws and names the missing id.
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
 * Binds item_push_group; name and description are both required, and the root is cast to
 * LinearLayout unchecked.
 */
public final class ItemPushGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  /**
   * Only bind calls this constructor, with both views already resolved.
   */
  private ItemPushGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView description, @NonNull TextView name) {
    this.rootView = rootView;
    this.description = description;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPushGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPushGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with the parent for layout params but left unattached, so bind works on
    // the row root. An attach request with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_push_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPushGroupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives both lookups one exit, and id keeps the last id tried. So if only
    // name is missing, the message carries the resource name of R.id.name.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemPushGroupBinding((LinearLayout) rootView, description, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
