/*
 * Wraps the item_instagram_portrait_picture layout and keeps typed references to its
 * PercentRelativeLayout root and eight views inside it. Callers either inflate a new tree or pass
 * an existing one to bind. Both routes reach bind, which looks up each view by id and builds the
 * one immutable instance. A view tree that lacks any of these ids, or whose root is another type,
 * throws instead of returning a partly filled binding.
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

public final class ItemInstagramPortraitPictureBinding implements ViewBinding {
  /**
   * Backs getRoot; refers to the same view as cardView.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final PercentRelativeLayout cardView;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView effectImage;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final ImageView serviceIcon;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView when;

  /**
   * Only bind calls this, after confirming every argument is non-null.
   */
  private ItemInstagramPortraitPictureBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull PercentRelativeLayout cardView, @NonNull ImageView contentImage,
      @NonNull TextView contentText, @NonNull ImageView effectImage,
      @NonNull ImageView profilePicture, @NonNull ImageView serviceIcon, @NonNull TextView userId,
      @NonNull TextView username, @NonNull TextView when) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentImage = contentImage;
    this.contentText = contentText;
    this.effectImage = effectImage;
    this.profilePicture = profilePicture;
    this.serviceIcon = serviceIcon;
    this.userId = userId;
    this.username = username;
    this.when = when;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstagramPortraitPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstagramPortraitPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed to the inflater; the root is added to parent
    // afterwards. Asking to attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_instagram_portrait_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first missing child. A wrong root type throws
   * ClassCastException at the cast below.
   */
  @NonNull
  public static ItemInstagramPortraitPictureBinding bind(@NonNull View rootView) {
    PercentRelativeLayout cardView = (PercentRelativeLayout) rootView;

    // Assigned before each lookup, id is exactly the view that came back null when the labeled
    // block is left. With profilePicture absent, the message names profilePicture even if
    // serviceIcon and later views would also be absent.
    int id;
    missingId: {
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

      id = R.id.userId;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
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

      // Only reached when all eight children were found; rootView and cardView end up as the same
      // object.
      return new ItemInstagramPortraitPictureBinding((PercentRelativeLayout) rootView, cardView,
          contentImage, contentText, effectImage, profilePicture, serviceIcon, userId, username,
          when);
    }
    // Resource name of the failing id, used in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
