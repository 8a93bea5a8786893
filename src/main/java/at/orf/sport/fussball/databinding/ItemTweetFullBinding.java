/*
 * Binds the full social post card, whose root is a CardView holding a content image, content text,
 * profile picture, service icon and three text fields for user ID, name and time. bind first takes
 * the root itself as cardView, then looks up the seven children in order. Only when all are found
 * does it return a holder in which rootView and cardView are the same CardView. The first missing
 * child ends binding with a NullPointerException naming its ID.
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

public final class ItemTweetFullBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not a child view: bind assigns the root itself here, so this field and getRoot return the same
   * CardView.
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
  public final TextView userId;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView when;

  private ItemTweetFullBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView contentImage, @NonNull TextView contentText,
      @NonNull ImageView profilePicture, @NonNull ImageView serviceIcon, @NonNull TextView userId,
      @NonNull TextView username, @NonNull TextView when) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentImage = contentImage;
    this.contentText = contentText;
    this.profilePicture = profilePicture;
    this.serviceIcon = serviceIcon;
    this.userId = userId;
    this.username = username;
    this.when = when;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTweetFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTweetFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is the CardView, so that is what bind receives and casts.
    View root = inflater.inflate(R.layout.item_tweet_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTweetFullBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView fails with
      // ClassCastException before any missing child could be reported.
      CardView cardView = (CardView) rootView;

      id = R.id.contentImage;
      // Each lookup searches only descendants of the card, which is why the card itself has no ID
      // lookup and is taken from rootView instead.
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

      // rootView is cast a second time for the first argument; both arguments end up referring to
      // the same object.
      return new ItemTweetFullBinding((CardView) rootView, cardView, contentImage, contentText,
          profilePicture, serviceIcon, userId, username, when);
    }
    // Example: if only when is missing, the six earlier lookups succeed, id ends as R.id.when, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
