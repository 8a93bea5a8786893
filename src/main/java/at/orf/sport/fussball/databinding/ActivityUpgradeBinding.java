/*
 * Binds the activity_upgrade layout to typed fields: a LinearLayout root holding the updateNow
 * Button and the upgradeMessage TextView. Both inflate overloads end in bind, which resolves the
 * two children by id and builds the binding only when both exist.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;

public final class ActivityUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button updateNow;

  @NonNull
  public final TextView upgradeMessage;

  private ActivityUpgradeBinding(@NonNull LinearLayout rootView, @NonNull Button updateNow,
      @NonNull TextView upgradeMessage) {
    this.rootView = rootView;
    this.updateNow = updateNow;
    this.upgradeMessage = upgradeMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the inflated root receives no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // updateNow is checked before upgradeMessage. If both are absent, the exception names
    // updateNow, because id still holds that value when the block is left.
    missingId: {
      id = R.id.updateNow;
      Button updateNow = ViewBindings.findChildViewById(rootView, id);
      if (updateNow == null) {
        break missingId;
      }

      id = R.id.upgradeMessage;
      TextView upgradeMessage = ViewBindings.findChildViewById(rootView, id);
      if (upgradeMessage == null) {
        break missingId;
      }

      return new ActivityUpgradeBinding((LinearLayout) rootView, updateNow, upgradeMessage);
    }
    // getResourceName turns the failing int id into its full resource name, for example the
    // package followed by :id/upgradeMessage, for use in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
