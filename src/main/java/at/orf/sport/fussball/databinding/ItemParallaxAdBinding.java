/*
 * Binds the item_parallax_ad layout, an ad item with a LinearLayout of ad controls, a banner
 * FrameLayout, a close-ads text and a title under a FrameLayout root. Like the other bindings, it
 * resolves children in bind and throws naming the first missing id. adsContainer is not a child,
 * though; it is the root itself.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;

public final class ItemParallaxAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout adControls;

  /**
   * The same object as the private rootView, because bind fills both from the root view.
   */
  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final TextView closeAds;

  @NonNull
  public final TextView title;

  private ItemParallaxAdBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout adControls,
      @NonNull FrameLayout adsContainer, @NonNull FrameLayout banner, @NonNull TextView closeAds,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.adControls = adControls;
    this.adsContainer = adsContainer;
    this.banner = banner;
    this.closeAds = closeAds;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParallaxAdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParallaxAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, and it throws when parent is null and
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_parallax_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParallaxAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.adControls;
      LinearLayout adControls = ViewBindings.findChildViewById(rootView, id);
      if (adControls == null) {
        break missingId;
      }

      // adsContainer comes from a cast, not a lookup, so it can never be reported as missing. A
      // root that is not a FrameLayout throws a ClassCastException here, after adControls has
      // already been found.
      FrameLayout adsContainer = (FrameLayout) rootView;

      id = R.id.banner;
      FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.closeAds;
      TextView closeAds = ViewBindings.findChildViewById(rootView, id);
      if (closeAds == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so getRoot and adsContainer return the same
      // view.
      return new ItemParallaxAdBinding((FrameLayout) rootView, adControls, adsContainer, banner,
          closeAds, title);
    }
    // Reached only by a break; the failed id is turned into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
