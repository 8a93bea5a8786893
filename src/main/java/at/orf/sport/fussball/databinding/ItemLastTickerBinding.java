/*
 * Wraps the item_last_ticker layout, a FrameLayout root containing a CardView and four views found
 * under the root. bind resolves the five children in order and stops at the first missing one.
 * inflate produces the tree and delegates to bind. Unlike the root-backed cardView fields
 * elsewhere, cardView here is a child found by the id card_view, so it is a different object from
 * getRoot.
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

public final class ItemLastTickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the id card_view, not cardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tickerHeaderTitle;

  @NonNull
  public final TextView title;

  private ItemLastTickerBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView image, @NonNull TextView text, @NonNull TextView tickerHeaderTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.text = text;
    this.tickerHeaderTitle = tickerHeaderTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLastTickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container; the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLastTickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_last_ticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLastTickerBinding bind(@NonNull View rootView) {
    // id always names the lookup in progress. With card_view and image found but text absent, the
    // exception names text, and tickerHeaderTitle and title are not searched.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tickerHeaderTitle;
      TextView tickerHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tickerHeaderTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached when all five children exist. The root is cast to FrameLayout here, so a root
      // of the wrong type throws ClassCastException only after the lookups succeed.
      return new ItemLastTickerBinding((FrameLayout) rootView, cardView, image, text,
          tickerHeaderTitle, title);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
