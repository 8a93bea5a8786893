/*
 * Holds direct references to the views of the item_penalty layout: a FrameLayout root containing
 * two LinearLayouts and a TextView. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or pass an already inflated view to bind. bind looks
 * up each child by id and throws if any is absent, so every public field is non-null once an
 * instance exists.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;

public final class ItemPenaltyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout awayPenalties;

  @NonNull
  public final LinearLayout homePenalties;

  @NonNull
  public final TextView penaltyScore;

  /**
   * Same object as rootView, because bind assigns the cast root to both fields instead of looking
   * up a child.
   */
  @NonNull
  public final FrameLayout rootLayout;

  private ItemPenaltyBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout awayPenalties,
      @NonNull LinearLayout homePenalties, @NonNull TextView penaltyScore,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.awayPenalties = awayPenalties;
    this.homePenalties = homePenalties;
    this.penaltyScore = penaltyScore;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPenaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPenaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params and the returned View is the new
    // item root rather than parent, so attaching is done by hand below. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_penalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPenaltyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break therefore leaves id holding the first
    // missing view in this order, and the exception below reports it.
    missingId: {
      id = R.id.awayPenalties;
      LinearLayout awayPenalties = ViewBindings.findChildViewById(rootView, id);
      if (awayPenalties == null) {
        break missingId;
      }

      id = R.id.homePenalties;
      LinearLayout homePenalties = ViewBindings.findChildViewById(rootView, id);
      if (homePenalties == null) {
        break missingId;
      }

      id = R.id.penaltyScore;
      TextView penaltyScore = ViewBindings.findChildViewById(rootView, id);
      if (penaltyScore == null) {
        break missingId;
      }

      FrameLayout rootLayout = (FrameLayout) rootView;

      return new ItemPenaltyBinding((FrameLayout) rootView, awayPenalties, homePenalties,
          penaltyScore, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
