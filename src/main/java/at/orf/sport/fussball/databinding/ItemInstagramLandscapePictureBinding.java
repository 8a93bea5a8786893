/*
 * Wraps the item_instagram_landscape_picture layout, whose root is a PercentRelativeLayout, and
 * keeps typed references to that root and eight views inside it. Both inflate overloads end in
 * bind. bind does every lookup and is the only caller of the private constructor. The root object
 * is exposed twice: through getRoot and as the public cardView field. All view fields are final
 * and set once, so an instance stays tied to the one view tree it was built from.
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

public final class ItemInstagramLandscapePictureBinding implements ViewBinding {
  /**
   * Same object as cardView; this field backs getRoot.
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
   * Private, so instances come only from bind, which has already rejected any null argument.
   */
  private ItemInstagramLandscapePictureBinding(@NonNull PercentRelativeLayout rootView,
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

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemInstagramLandscapePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstagramLandscapePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so a given parent only supplies layout params; the view
    // is then added by hand below. A caller passing true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.item_instagram_landscape_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a PercentRelativeLayout, and NullPointerException
   * naming the first child id it cannot find.
   */
  @NonNull
  public static ItemInstagramLandscapePictureBinding bind(@NonNull View rootView) {
    PercentRelativeLayout cardView = (PercentRelativeLayout) rootView;

    // id always holds the view being looked up, so after a break out of the labeled block it names
    // the failing one. The checks run in field order: with contentImage found but effectImage
    // absent, the message names effectImage and the later views are never searched.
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

      // Reached only when all eight lookups succeeded; the second cast yields the same object
      // already held as cardView.
      return new ItemInstagramLandscapePictureBinding((PercentRelativeLayout) rootView, cardView,
          contentImage, contentText, effectImage, profilePicture, serviceIcon, userId, username,
          when);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
