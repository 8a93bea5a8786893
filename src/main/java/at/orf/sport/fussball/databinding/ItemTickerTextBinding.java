/*
 * Binds the ticker text row layout to typed references for its content text, time text, portrait
 * image and two plain views. Either inflate overload inflates the layout and passes the root to
 * bind. bind resolves each child by ID in a fixed order and builds the holder only once all five
 * are found. A missing child ends binding with a NullPointerException naming that ID, and a root
 * that is not a PercentRelativeLayout fails the cast.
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

public final class ItemTickerTextBinding implements ViewBinding {
  /**
   * Kept private so callers reach it only through getRoot, which returns the concrete
   * PercentRelativeLayout type rather than a plain View.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView guestWriterPortraitImage;

  @NonNull
  public final View indicator;

  @NonNull
  public final View space;

  @NonNull
  public final TextView time;

  private ItemTickerTextBinding(@NonNull PercentRelativeLayout rootView, @NonNull TextView content,
      @NonNull ImageView guestWriterPortraitImage, @NonNull View indicator, @NonNull View space,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.content = content;
    this.guestWriterPortraitImage = guestWriterPortraitImage;
    this.indicator = indicator;
    this.space = space;
    this.time = time;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTickerTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout parameters from, so the
    // root's own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTickerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout root itself rather than the
    // parent; attaching, if asked for, is done by hand below.
    View root = inflater.inflate(R.layout.item_ticker_text, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTickerTextBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.guestWriterPortraitImage;
      ImageView guestWriterPortraitImage = ViewBindings.findChildViewById(rootView, id);
      if (guestWriterPortraitImage == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemTickerTextBinding((PercentRelativeLayout) rootView, content,
          guestWriterPortraitImage, indicator, space, time);
    }
    // id still holds the lookup that failed, and getResourceName turns that integer into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
