/*
 * Binds the item_facebook_no_picture layout, a PercentRelativeLayout root with a profile picture,
 * service icon, username, time text and content text, and neither a content image nor an effect
 * image. inflate builds the tree and calls bind. bind casts the root first and then looks up five
 * children in a fixed order. It throws a NullPointerException naming the first one missing.
 * cardView is the root itself, not a child.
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

public final class ItemFacebookNoPictureBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  /**
   * The same object as rootView; bind assigns it by cast rather than by id lookup.
   */
  @NonNull
  public final PercentRelativeLayout cardView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final ImageView serviceIcon;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView when;

  /**
   * Private; bind passes the root twice, as rootView and as cardView, followed by the five checked
   * children.
   */
  private ItemFacebookNoPictureBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull PercentRelativeLayout cardView, @NonNull TextView contentText,
      @NonNull ImageView profilePicture, @NonNull ImageView serviceIcon,
      @NonNull TextView username, @NonNull TextView when) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentText = contentText;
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
  public static ItemFacebookNoPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFacebookNoPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the view is added below only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_facebook_no_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFacebookNoPictureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a PercentRelativeLayout throws a
      // ClassCastException whether or not the children exist.
      PercentRelativeLayout cardView = (PercentRelativeLayout) rootView;

      // contentText is looked up first. A layout missing all five children therefore reports only
      // contentText.
      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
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

      // The root is cast again for rootView, giving the same reference as cardView.
      return new ItemFacebookNoPictureBinding((PercentRelativeLayout) rootView, cardView,
          contentText, profilePicture, serviceIcon, username, when);
    }
    // Reached only after a break, when id holds the resource id of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
