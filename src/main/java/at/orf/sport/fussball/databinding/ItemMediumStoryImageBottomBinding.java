/*
 * Binds the item_medium_story_image_bottom layout: a story card with a CardView, an image, a
 * description text and a tag text under a FrameLayout root. Both inflate overloads delegate to
 * bind. bind finds the four children in order and either returns a complete binding or throws
 * naming the first missing id.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;

public final class ItemMediumStoryImageBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tag;

  private ItemMediumStoryImageBottomBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardView, @NonNull TextView desc, @NonNull ImageView image,
      @NonNull TextView tag) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.desc = desc;
    this.image = image;
    this.tag = tag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediumStoryImageBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so layout params from a parent are only applied once
    // the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediumStoryImageBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes layout params; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_medium_story_image_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediumStoryImageBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all four children are found, so a wrong root type is only
      // reported once every child exists.
      return new ItemMediumStoryImageBottomBinding((FrameLayout) rootView, cardView, desc, image,
          tag);
    }
    // Runs only after a break; id still holds the view id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
