/*
 * Binds a layout made of a NestedScrollView root around a single WebView to typed fields. inflate
 * creates the layout and delegates to bind, which casts the root, looks up the WebView and throws
 * if it is absent. rootLayout and getRoot() refer to the same scroll view.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Set from the same root view that getRoot() returns, not from a child lookup.
   */
  @NonNull
  public final NestedScrollView rootLayout;

  @NonNull
  public final WebView webView;

  private FragmentWebViewBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView rootLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get fitting layout params; with attachToParent true, the
    // view is added by hand and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup; a root of another type fails here with
    // ClassCastException.
    NestedScrollView rootLayout = (NestedScrollView) rootView;

    // With a single required child, a plain if replaces the labelled block the other bindings use.
    int id = R.id.webView;
    WebView webView = ViewBindings.findChildViewById(rootView, id);
    if (webView == null) {
      // Example: a layout whose scroll view lacks a WebView with this id gives a message ending in
      // "<package>:id/webView".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentWebViewBinding((NestedScrollView) rootView, rootLayout, webView);
  }
}
