/*
 * Builds a typed holder for the fragment_gdpr_social_media layout. inflate turns the layout into a
 * view tree and passes its root to bind, which looks up five views by id under that root and hands
 * them to the private constructor. A missing id stops bind with a NullPointerException naming that
 * resource, so a holder exists only when every view was found. The fields are final and set once,
 * so the holder keeps pointing at the tree it was bound to.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;

public final class FragmentGdprSocialMediaBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to RelativeLayout in bind and reachable from outside only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton activated;

  @NonNull
  public final RadioButton deactivated;

  @NonNull
  public final RadioGroup gdprRadioGroup;

  @NonNull
  public final RadioButton onlyOnce;

  @NonNull
  public final Button saveButton;

  private FragmentGdprSocialMediaBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton activated, @NonNull RadioButton deactivated,
      @NonNull RadioGroup gdprRadioGroup, @NonNull RadioButton onlyOnce,
      @NonNull Button saveButton) {
    this.rootView = rootView;
    this.activated = activated;
    this.deactivated = deactivated;
    this.gdprRadioGroup = gdprRadioGroup;
    this.onlyOnce = onlyOnce;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGdprSocialMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach set to false, so the parent only supplies layout
   * parameters; the root is then added by hand. This way bind receives the layout's own root and
   * never the parent. Passing attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentGdprSocialMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gdpr_social_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are checked in the order shown, and the RelativeLayout cast runs only once all five
   * are found. A root of another type therefore throws ClassCastException only when no id is
   * missing.
   */
  @NonNull
  public static FragmentGdprSocialMediaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.activated;
      RadioButton activated = ViewBindings.findChildViewById(rootView, id);
      if (activated == null) {
        break missingId;
      }

      id = R.id.deactivated;
      RadioButton deactivated = ViewBindings.findChildViewById(rootView, id);
      if (deactivated == null) {
        break missingId;
      }

      id = R.id.gdpr_radio_group;
      RadioGroup gdprRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (gdprRadioGroup == null) {
        break missingId;
      }

      id = R.id.only_once;
      RadioButton onlyOnce = ViewBindings.findChildViewById(rootView, id);
      if (onlyOnce == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      return new FragmentGdprSocialMediaBinding((RelativeLayout) rootView, activated, deactivated,
          gdprRadioGroup, onlyOnce, saveButton);
    }
    // getResourceName yields the full "package:type/entry" form, so a missing save button gives a
    // message ending in ":id/saveButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
