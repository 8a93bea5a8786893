/*
 * Binds the fragment_gdpr_cookies_overview layout, exposing three buttons under a RelativeLayout
 * root. The inflate overloads inflate the layout and delegate to bind. bind looks up each button
 * by ID and either builds the binding or throws a NullPointerException naming the first missing
 * one.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;

public final class FragmentGdprCookiesOverviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button acceptAllCookiesButton;

  @NonNull
  public final Button cookieSettings;

  @NonNull
  public final Button readGdpr;

  private FragmentGdprCookiesOverviewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button acceptAllCookiesButton, @NonNull Button cookieSettings,
      @NonNull Button readGdpr) {
    this.rootView = rootView;
    this.acceptAllCookiesButton = acceptAllCookiesButton;
    this.cookieSettings = cookieSettings;
    this.readGdpr = readGdpr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGdprCookiesOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGdprCookiesOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gdpr_cookies_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGdprCookiesOverviewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that a break carries the failing ID out of the block.
    // If cookieSettings is missing, readGdpr is never looked up.
    missingId: {
      id = R.id.acceptAllCookiesButton;
      Button acceptAllCookiesButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptAllCookiesButton == null) {
        break missingId;
      }

      id = R.id.cookieSettings;
      Button cookieSettings = ViewBindings.findChildViewById(rootView, id);
      if (cookieSettings == null) {
        break missingId;
      }

      id = R.id.readGdpr;
      Button readGdpr = ViewBindings.findChildViewById(rootView, id);
      if (readGdpr == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentGdprCookiesOverviewBinding((RelativeLayout) rootView,
          acceptAllCookiesButton, cookieSettings, readGdpr);
    }
    // getResourceName turns the failing ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
