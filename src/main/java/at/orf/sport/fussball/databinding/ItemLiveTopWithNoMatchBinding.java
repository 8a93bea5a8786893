/*
 * Binds the item_live_top_with_no_match layout. Its PercentRelativeLayout root holds a background
 * image, a text protector view, a title and two play areas: a primary one with an image and text,
 * and a secondary one with a title. inflate builds the view tree and passes its root to bind,
 * which looks up eight children by id in a fixed order and stops at the first one it cannot find.
 * The root is exposed twice, through getRoot and through the rootLayout field, which refer to the
 * same object.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;

public final class ItemLiveTopWithNoMatchBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final LinearLayout primaryPlay;

  @NonNull
  public final ImageView primaryPlayImageView;

  @NonNull
  public final TextView primaryPlayTextView;

  /**
   * Holds the root layout itself, not a child; it is the same object that getRoot returns.
   */
  @NonNull
  public final PercentRelativeLayout rootLayout;

  @NonNull
  public final LinearLayout secondaryPlay;

  @NonNull
  public final TextView secondaryPlayTitle;

  @NonNull
  public final View textProtector;

  @NonNull
  public final TextView title;

  private ItemLiveTopWithNoMatchBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull LinearLayout primaryPlay,
      @NonNull ImageView primaryPlayImageView, @NonNull TextView primaryPlayTextView,
      @NonNull PercentRelativeLayout rootLayout, @NonNull LinearLayout secondaryPlay,
      @NonNull TextView secondaryPlayTitle, @NonNull View textProtector, @NonNull TextView title) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.primaryPlay = primaryPlay;
    this.primaryPlayImageView = primaryPlayImageView;
    this.primaryPlayTextView = primaryPlayTextView;
    this.rootLayout = rootLayout;
    this.secondaryPlay = secondaryPlay;
    this.secondaryPlayTitle = secondaryPlayTitle;
    this.textProtector = textProtector;
    this.title = title;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveTopWithNoMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveTopWithNoMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_top_with_no_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveTopWithNoMatchBinding bind(@NonNull View rootView) {
    // id records each child id just before its lookup. After a break it names the first missing
    // child, which getResourceName turns into the text of the exception.
    int id;
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.primaryPlay;
      LinearLayout primaryPlay = ViewBindings.findChildViewById(rootView, id);
      if (primaryPlay == null) {
        break missingId;
      }

      id = R.id.primaryPlayImageView;
      ImageView primaryPlayImageView = ViewBindings.findChildViewById(rootView, id);
      if (primaryPlayImageView == null) {
        break missingId;
      }

      id = R.id.primaryPlayTextView;
      TextView primaryPlayTextView = ViewBindings.findChildViewById(rootView, id);
      if (primaryPlayTextView == null) {
        break missingId;
      }

      // rootLayout is taken by casting the root instead of by a lookup, so it can never be
      // reported as missing. The cast sits after the first four lookups, so a root that is not a
      // PercentRelativeLayout throws ClassCastException here, even if secondaryPlay,
      // secondaryPlayTitle, text_protector or title are also absent.
      PercentRelativeLayout rootLayout = (PercentRelativeLayout) rootView;

      id = R.id.secondaryPlay;
      LinearLayout secondaryPlay = ViewBindings.findChildViewById(rootView, id);
      if (secondaryPlay == null) {
        break missingId;
      }

      id = R.id.secondaryPlayTitle;
      TextView secondaryPlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondaryPlayTitle == null) {
        break missingId;
      }

      id = R.id.text_protector;
      View textProtector = ViewBindings.findChildViewById(rootView, id);
      if (textProtector == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemLiveTopWithNoMatchBinding((PercentRelativeLayout) rootView, backgroundImage,
          primaryPlay, primaryPlayImageView, primaryPlayTextView, rootLayout, secondaryPlay,
          secondaryPlayTitle, textProtector, title);
    }
    // Reached only through a break. The message names the missing child; for example, it names
    // text_protector when the first six lookups succeed and that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
