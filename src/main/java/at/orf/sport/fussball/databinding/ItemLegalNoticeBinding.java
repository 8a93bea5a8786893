/*
 * Wraps the item_legal_notice layout, a LinearLayout root holding one TextView,
 * legalNoticeTextview. inflate builds the tree and passes it to bind, which looks up that view and
 * constructs the instance, or throws if it is absent.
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

public final class ItemLegalNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView legalNoticeTextview;

  /**
   * Private; bind guarantees legalNoticeTextview is non-null before calling it.
   */
  private ItemLegalNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView legalNoticeTextview) {
    this.rootView = rootView;
    this.legalNoticeTextview = legalNoticeTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLegalNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, no attaching, and a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLegalNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; parent.addView does it afterwards, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_legal_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLegalNoticeBinding bind(@NonNull View rootView) {
    // Only one view is required, so this single null check replaces the labeled block. A missing
    // view throws NullPointerException with its resource name.
    TextView legalNoticeTextview = ViewBindings.findChildViewById(rootView, R.id.legalNoticeTextview);
    if (legalNoticeTextview == null) {
      String missingId = rootView.getResources().getResourceName(R.id.legalNoticeTextview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the inflated root is not a LinearLayout.
    return new ItemLegalNoticeBinding((LinearLayout) rootView, legalNoticeTextview);
  }
}
