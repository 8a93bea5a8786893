/*
 * Holds direct references to the views of the item_legend layout so callers need no repeated
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind finds the
 * legendColor and legendText children and stores them in final fields, together with the
 * LinearLayout root. A missing child makes bind throw rather than return a partly filled object.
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

public final class ItemLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View legendColor;

  @NonNull
  public final TextView legendText;

  private ItemLegendBinding(@NonNull LinearLayout rootView, @NonNull View legendColor,
      @NonNull TextView legendText) {
    this.rootView = rootView;
    this.legendColor = legendColor;
    this.legendText = legendText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root with the parent's layout parameters,
    // while false keeps the root detached. Attaching happens on the next lines, and only when
    // asked.
    View root = inflater.inflate(R.layout.item_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLegendBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break out of the labeled block it names
    // the child that was missing.
    int id;
    missingId: {
      id = R.id.legendColor;
      View legendColor = ViewBindings.findChildViewById(rootView, id);
      if (legendColor == null) {
        break missingId;
      }

      id = R.id.legendText;
      TextView legendText = ViewBindings.findChildViewById(rootView, id);
      if (legendText == null) {
        break missingId;
      }

      return new ItemLegendBinding((LinearLayout) rootView, legendColor, legendText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
