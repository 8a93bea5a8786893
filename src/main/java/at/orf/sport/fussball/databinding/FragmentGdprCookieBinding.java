/*
 * Binds the fragment_gdpr_cookie layout, whose RelativeLayout root holds an accept-all button, two
 * image buttons, a Switch and two more buttons. inflate builds the tree, optionally attaches it to
 * the parent and passes the root to bind. bind resolves all six views by ID in declaration order.
 * A binding is returned only when all six are found; otherwise a NullPointerException names the
 * first ID that is absent.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;

public final class FragmentGdprCookieBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button acceptAllCookiesButton;

  @NonNull
  public final ImageButton infoButton1;

  @NonNull
  public final ImageButton infoButton2;

  /**
   * A framework Switch. Its checked state lives in the view itself and is not stored in this
   * binding.
   */
  @NonNull
  public final Switch marketingCookiesSwitch;

  @NonNull
  public final Button readGdpr;

  @NonNull
  public final Button saveButton;

  private FragmentGdprCookieBinding(@NonNull RelativeLayout rootView,
      @NonNull Button acceptAllCookiesButton, @NonNull ImageButton infoButton1,
      @NonNull ImageButton infoButton2, @NonNull Switch marketingCookiesSwitch,
      @NonNull Button readGdpr, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.acceptAllCookiesButton = acceptAllCookiesButton;
    this.infoButton1 = infoButton1;
    this.infoButton2 = infoButton2;
    this.marketingCookiesSwitch = marketingCookiesSwitch;
    this.readGdpr = readGdpr;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGdprCookieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGdprCookieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params. When attachToParent is true,
    // the manual addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_gdpr_cookie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGdprCookieBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first break, so if both infoButton1 and saveButton are missing, only
    // infoButton1 is reported. id is reassigned before each lookup to keep this true.
    missingId: {
      id = R.id.acceptAllCookiesButton;
      Button acceptAllCookiesButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptAllCookiesButton == null) {
        break missingId;
      }

      id = R.id.infoButton1;
      ImageButton infoButton1 = ViewBindings.findChildViewById(rootView, id);
      if (infoButton1 == null) {
        break missingId;
      }

      id = R.id.infoButton2;
      ImageButton infoButton2 = ViewBindings.findChildViewById(rootView, id);
      if (infoButton2 == null) {
        break missingId;
      }

      id = R.id.marketing_cookies_switch;
      Switch marketingCookiesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (marketingCookiesSwitch == null) {
        break missingId;
      }

      id = R.id.readGdpr;
      Button readGdpr = ViewBindings.findChildViewById(rootView, id);
      if (readGdpr == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Binding a root of another type throws
      // ClassCastException here, after all child lookups have succeeded.
      return new FragmentGdprCookieBinding((RelativeLayout) rootView, acceptAllCookiesButton,
          infoButton1, infoButton2, marketingCookiesSwitch, readGdpr, saveButton);
    }
    // Reached only through a break; the resource name of the failing ID is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
