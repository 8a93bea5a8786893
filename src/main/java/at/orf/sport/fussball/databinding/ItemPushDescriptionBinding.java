/*
 * Wraps the single description text of the push topics header row. With only one required view,
 * bind checks it directly and names R.id.title in the error, with no id bookkeeping.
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
 * Holds the description text of the push topics header row. The root must be a LinearLayout.
 */
public final class ItemPushDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  private ItemPushDescriptionBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPushDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPushDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the item root for bind. The root is added to
    // the parent only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_push_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPushDescriptionBinding bind(@NonNull View rootView) {
    // The search covers the root's descendants, so title must sit below the LinearLayout root
    // rather than be the root itself.
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(R.id.title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // This line is reached only when title exists; the cast still fails if the root is another
    // type.
    return new ItemPushDescriptionBinding((LinearLayout) rootView, title);
  }
}
