/*
 * Binds the item_facebook_full layout, a CardView holding a profile picture, service icon,
 * username, time text, content text and content image, to typed fields. inflate builds the tree
 * and calls bind. bind casts the root first and then looks up the six children in a fixed order.
 * It throws a NullPointerException naming the first absent child. cardView and getRoot() both
 * return the root itself, not a child.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;

public final class ItemFacebookFullBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, assigned by cast in bind and never looked up by id.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView contentImage;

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
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * cardView.
   */
  private ItemFacebookFullBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView contentImage, @NonNull TextView contentText,
      @NonNull ImageView profilePicture, @NonNull ImageView serviceIcon,
      @NonNull TextView username, @NonNull TextView when) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentImage = contentImage;
    this.contentText = contentText;
    this.profilePicture = profilePicture;
    this.serviceIcon = serviceIcon;
    this.username = username;
    this.when = when;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFacebookFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFacebookFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The view is attached separately below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_facebook_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFacebookFullBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView throws a
      // ClassCastException even when every child exists. The cast never breaks out of the labeled
      // block.
      CardView cardView = (CardView) rootView;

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

      // when is looked up last. Example: if both username and when are missing, id stops at
      // R.id.username and only username is reported.
      id = R.id.when;
      TextView when = ViewBindings.findChildViewById(rootView, id);
      if (when == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, giving the same reference as
      // cardView.
      return new ItemFacebookFullBinding((CardView) rootView, cardView, contentImage, contentText,
          profilePicture, serviceIcon, username, when);
    }
    // Reached only through a break from one of the six lookups, with id naming that lookup's view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
