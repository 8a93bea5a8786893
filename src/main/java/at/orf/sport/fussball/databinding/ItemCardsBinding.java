/*
 * Binds the item_cards layout, a LinearLayout root holding the cardsLayout, homeCards and
 * awayCards LinearLayouts, to typed fields. Both inflate overloads build the view tree and then
 * pass it to bind. A binding obtained either way therefore goes through the same lookups. It fails
 * with the same NullPointerException when a child id is absent.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;

public final class ItemCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only through the private constructor, which bind reaches only after every lookup returned
   * a view, so none of these fields can hold null.
   */
  @NonNull
  public final LinearLayout awayCards;

  @NonNull
  public final LinearLayout cardsLayout;

  @NonNull
  public final LinearLayout homeCards;

  private ItemCardsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout awayCards,
      @NonNull LinearLayout cardsLayout, @NonNull LinearLayout homeCards) {
    this.rootView = rootView;
    this.awayCards = awayCards;
    this.cardsLayout = cardsLayout;
    this.homeCards = homeCards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the inflated root is never added to any
    // container here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only passed so the inflater can build layout params for the root. Attaching is
    // kept false and done by addView below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Only full success returns from inside the block; any failed lookup breaks out with id still
    // holding that view's id.
    missingId: {
      id = R.id.awayCards;
      LinearLayout awayCards = ViewBindings.findChildViewById(rootView, id);
      if (awayCards == null) {
        break missingId;
      }

      id = R.id.cardsLayout;
      LinearLayout cardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardsLayout == null) {
        break missingId;
      }

      id = R.id.homeCards;
      LinearLayout homeCards = ViewBindings.findChildViewById(rootView, id);
      if (homeCards == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException, and only
      // after all three children were found.
      return new ItemCardsBinding((LinearLayout) rootView, awayCards, cardsLayout, homeCards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
