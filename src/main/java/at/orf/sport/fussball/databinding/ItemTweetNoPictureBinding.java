/*
 * Binds the post card without a picture, whose root is a PercentRelativeLayout holding content
 * text, a profile picture, a service icon and text fields for user ID, name and time. bind takes
 * the root itself as cardView, then looks up the six children in order. It returns a holder only
 * once all are found. The first missing child raises a NullPointerException naming its ID; a root
 * of the wrong type fails the cast before any lookup.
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

public final class ItemTweetNoPictureBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  /**
   * Set to the root view itself in bind, so it is the same PercentRelativeLayout that getRoot
   * returns.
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
  public final TextView userId;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView when;

  private ItemTweetNoPictureBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull PercentRelativeLayout cardView, @NonNull TextView contentText,
      @NonNull ImageView profilePicture, @NonNull ImageView serviceIcon, @NonNull TextView userId,
      @NonNull TextView username, @NonNull TextView when) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentText = contentText;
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
  public static ItemTweetNoPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false; the result has no parent and no
    // container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTweetNoPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tweet_no_picture, parent, false);
    // parent is only dereferenced here, so a null parent is accepted as long as attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTweetNoPictureBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing.
    int id;
    missingId: {
      // Cast before any lookup; a root of another class fails here with ClassCastException instead
      // of reaching the missing-view message.
      PercentRelativeLayout cardView = (PercentRelativeLayout) rootView;

      id = R.id.contentText;
      // findChildViewById searches only below rootView, which is why the root needs no lookup of
      // its own.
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

      // Eight arguments in constructor order; the first two are the same view.
      return new ItemTweetNoPictureBinding((PercentRelativeLayout) rootView, cardView, contentText,
          profilePicture, serviceIcon, userId, username, when);
    }
    // Example: if serviceIcon is missing, contentText and profilePicture are found, id ends as
    // R.id.serviceIcon, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
