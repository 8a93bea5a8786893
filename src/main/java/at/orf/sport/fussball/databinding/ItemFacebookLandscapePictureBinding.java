/*
 * Binds the item_facebook_landscape_picture layout, a PercentRelativeLayout root with a profile
 * picture, service icon, username, time text, content text, content image and an effect image.
 * inflate builds the tree and calls bind. bind casts the root first and then looks up seven
 * children in a fixed order. It throws a NullPointerException naming the first one missing. Unlike
 * the full card, cardView here is the PercentRelativeLayout root, so callers get that layout type
 * through it rather than a CardView.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;

public final class ItemFacebookLandscapePictureBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  /**
   * The root itself under a card-like name; assigned by cast in bind, never found by id.
   */
  @NonNull
  public final PercentRelativeLayout cardView;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final TextView contentText;

  /**
   * The one child this binding exposes beyond those of ItemFacebookFullBinding.
   */
  @NonNull
  public final ImageView effectImage;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final ImageView serviceIcon;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView when;

  /**
   * Private, so every instance comes from bind with all eight views already checked for null.
   */
  private ItemFacebookLandscapePictureBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull PercentRelativeLayout cardView, @NonNull ImageView contentImage,
      @NonNull TextView contentText, @NonNull ImageView effectImage,
      @NonNull ImageView profilePicture, @NonNull ImageView serviceIcon,
      @NonNull TextView username, @NonNull TextView when) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentImage = contentImage;
    this.contentText = contentText;
    this.effectImage = effectImage;
    this.profilePicture = profilePicture;
    this.serviceIcon = serviceIcon;
    this.username = username;
    this.when = when;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFacebookLandscapePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFacebookLandscapePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching waits for addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_facebook_landscape_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFacebookLandscapePictureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup: a root of another type throws a ClassCastException even when all
      // seven children exist.
      PercentRelativeLayout cardView = (PercentRelativeLayout) rootView;

      id = R.id.contentImage;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // effectImage is checked between contentText and profilePicture. Example: a layout lacking
      // both effectImage and when reports effectImage, because the block breaks at the first
      // failure.
      id = R.id.effectImage;
      ImageView effectImage = ViewBindings.findChildViewById(rootView, id);
      if (effectImage == null) {
        break missingId;
      }

      id = R.id.profilePicture;
      ImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.serviceIcon;
      ImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceIcon == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.when;
      TextView when = ViewBindings.findChildViewById(rootView, id);
      if (when == null) {
        break missingId;
      }

      // The second cast of the same root fills rootView, so rootView and cardView hold one
      // reference.
      return new ItemFacebookLandscapePictureBinding((PercentRelativeLayout) rootView, cardView,
          contentImage, contentText, effectImage, profilePicture, serviceIcon, username, when);
    }
    // Runs only after a break, with id holding the id of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
