/*
 * Exposes the four views of a push topic row: name and description texts, a subscribe Switch and a
 * loading ProgressBar. Inflation funnels into bind, which resolves description, loading, name and
 * subscribe in that order. It throws as soon as one is missing, so a binding never holds a null
 * view.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;

/**
 * Binds item_push_item; the subscribe switch and the loading spinner share one slot, and the
 * root is cast to LinearLayout unchecked.
 */
public final class ItemPushItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * bind requires loading and subscribe alike; a layout lacking either cannot be bound.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView name;

  @NonNull
  public final Switch subscribe;

  private ItemPushItemBinding(@NonNull LinearLayout rootView, @NonNull TextView description, @NonNull ProgressBar loading, @NonNull TextView name, @NonNull Switch subscribe) {
    this.rootView = rootView;
    this.description = description;
    this.loading = loading;
    this.name = name;
    this.subscribe = subscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPushItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPushItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so the root, not the parent, reaches bind. attachToParent
    // then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_push_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPushItemBinding bind(@NonNull View rootView) {
    int id;
    // Every check breaks to the same exit with id holding the failing lookup. With description
    // present but loading absent, the message names R.id.loading, and name and subscribe are never
    // searched.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.subscribe;
      Switch subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      return new ItemPushItemBinding((LinearLayout) rootView, description, loading, name, subscribe);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
