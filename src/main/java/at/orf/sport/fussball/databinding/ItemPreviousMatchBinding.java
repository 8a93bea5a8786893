/*
 * Exposes the title and result text views of the previous-match row inside a RelativeLayout root.
 * Both inflate overloads funnel into bind, which resolves previousMatchResult and then
 * previousMatchTitle. It throws a NullPointerException naming the first one it cannot find.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;

/**
 * Binding for item_previous_match: title and result of the first leg.
 */
public final class ItemPreviousMatchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView previousMatchResult;

  @NonNull
  public final TextView previousMatchTitle;

  /**
   * Only bind calls this constructor, and it passes views already checked to be non-null.
   */
  private ItemPreviousMatchBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView previousMatchResult, @NonNull TextView previousMatchTitle) {
    this.rootView = rootView;
    this.previousMatchResult = previousMatchResult;
    this.previousMatchTitle = previousMatchTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviousMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviousMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating detached, so bind always receives the
    // inflated root. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_previous_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviousMatchBinding bind(@NonNull View rootView) {
    int id;
    // Tracking id across the lookups lets one shared error path report whichever view was missing.
    missingId: {
      id = R.id.previousMatchResult;
      TextView previousMatchResult = ViewBindings.findChildViewById(rootView, id);
      if (previousMatchResult == null) {
        break missingId;
      }

      id = R.id.previousMatchTitle;
      TextView previousMatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (previousMatchTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after both children
      // were found.
      return new ItemPreviousMatchBinding((RelativeLayout) rootView, previousMatchResult,
          previousMatchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
