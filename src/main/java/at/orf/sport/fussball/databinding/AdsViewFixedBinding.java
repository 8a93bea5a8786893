/*
 * Exposes the ads_view_fixed layout through typed fields: a WebView for the ad, a LinearLayout of
 * controls, and two TextViews, one of them closeAds. bind resolves four children by id in the
 * order adControls, adsWebView, closeAds, textView and stops at the first one missing.
 * adsContainer is not looked up; it is the root itself, so getRoot() and adsContainer return the
 * same LinearLayout.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;

public final class AdsViewFixedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adControls;

  /**
   * This is the same object as rootView, so changes made through either field act on the one root
   * view.
   */
  @NonNull
  public final LinearLayout adsContainer;

  @NonNull
  public final WebView adsWebView;

  @NonNull
  public final TextView closeAds;

  @NonNull
  public final TextView textView;

  private AdsViewFixedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adControls,
      @NonNull LinearLayout adsContainer, @NonNull WebView adsWebView,
      @NonNull TextView closeAds, @NonNull TextView textView) {
    this.rootView = rootView;
    this.adControls = adControls;
    this.adsContainer = adsContainer;
    this.adsWebView = adsWebView;
    this.closeAds = closeAds;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsViewFixedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsViewFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ads_view_fixed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsViewFixedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adControls;
      LinearLayout adControls = ViewBindings.findChildViewById(rootView, id);
      if (adControls == null) {
        break missingId;
      }

      // This step has no lookup and sets no id, so it cannot end the block; id keeps
      // R.id.adControls until the next lookup replaces it.
      LinearLayout adsContainer = (LinearLayout) rootView;

      id = R.id.adsWebView;
      WebView adsWebView = ViewBindings.findChildViewById(rootView, id);
      if (adsWebView == null) {
        break missingId;
      }

      id = R.id.closeAds;
      TextView closeAds = ViewBindings.findChildViewById(rootView, id);
      if (closeAds == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once, already cast, as adsContainer.
      return new AdsViewFixedBinding((LinearLayout) rootView, adControls, adsContainer, adsWebView,
          closeAds, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException. A layout lacking closeAds, for instance,
    // produces the message Missing required view with ID: followed by that view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
