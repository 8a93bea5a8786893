/*
 * Binds the item_stat_simple layout: a LinearLayout root with a text view for a statistic's name
 * and a StatisticsSimpleView beside it. It has the same shape as the item_stat binding but uses a
 * different view class. Either inflate overload builds the layout and passes its root to bind,
 * which resolves both children or throws a NullPointerException naming the first one missing.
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
import at.orf.sport.fussball.views.StatisticsSimpleView;

public final class ItemStatSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView statName;

  @NonNull
  public final StatisticsSimpleView statView;

  private ItemStatSimpleBinding(@NonNull LinearLayout rootView, @NonNull TextView statName,
      @NonNull StatisticsSimpleView statView) {
    this.rootView = rootView;
    this.statName = statName;
    this.statView = statView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the result must be added to a container
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is left to the addView call below,
    // which throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_stat_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatSimpleBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so when a lookup returns null and breaks out,
    // id names the missing view. statName is tried before statView.
    missingId: {
      id = R.id.statName;
      TextView statName = ViewBindings.findChildViewById(rootView, id);
      if (statName == null) {
        break missingId;
      }

      id = R.id.statView;
      // The lookup is typed as StatisticsSimpleView, so a view with this id of another class would
      // fail at the assignment.
      StatisticsSimpleView statView = ViewBindings.findChildViewById(rootView, id);
      if (statView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemStatSimpleBinding((LinearLayout) rootView, statName, statView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
