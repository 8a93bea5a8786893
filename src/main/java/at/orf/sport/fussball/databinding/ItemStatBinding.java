/*
 * Binds the item_stat layout: a LinearLayout root holding a text view for a statistic's name and a
 * StatisticsView next to it. The inflate overloads create the layout and hand its root to bind.
 * bind finds both children by id and fails at once with a NullPointerException naming the first
 * one it could not find.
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
import at.orf.sport.fussball.views.StatisticsView;

public final class ItemStatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView statName;

  @NonNull
  public final StatisticsView statView;

  private ItemStatBinding(@NonNull LinearLayout rootView, @NonNull TextView statName,
      @NonNull StatisticsView statView) {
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
  public static ItemStatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the separate addView call below controls
    // attachment. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it pointing at the absent view. statName is
    // checked first, so if both views are missing the message names statName.
    missingId: {
      id = R.id.statName;
      TextView statName = ViewBindings.findChildViewById(rootView, id);
      if (statName == null) {
        break missingId;
      }

      id = R.id.statView;
      StatisticsView statView = ViewBindings.findChildViewById(rootView, id);
      if (statView == null) {
        break missingId;
      }

      // The root is cast, not looked up. The cast throws ClassCastException if the layout's root
      // is not a LinearLayout.
      return new ItemStatBinding((LinearLayout) rootView, statName, statView);
    }
    // Runs only after a break, when id holds the id that findChildViewById could not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
