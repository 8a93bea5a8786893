/*
 * Binds the item_match_reduced layout: a compact match row with team names, a CircleDisplay, a
 * state text, a cancelled text and a previous-match block whose title and result are direct fields
 * here. Both inflate overloads end in bind. bind resolves ten child views under the LinearLayout
 * root in a fixed order, and either returns a complete binding or throws naming the first id it
 * could not find.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.views.CircleDisplay;

public final class ItemMatchReducedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView awayTeamName;

  @NonNull
  public final TextView cancelled;

  @NonNull
  public final CircleDisplay circle;

  @NonNull
  public final TextView homeTeamName;

  /**
   * A plain RelativeLayout here, while the live row wraps the same id in a nested binding; its
   * title and result views are separate fields of this class.
   */
  @NonNull
  public final RelativeLayout previousMatchLayout;

  @NonNull
  public final TextView previousMatchResult;

  @NonNull
  public final TextView previousMatchTitle;

  /**
   * Found by a child lookup, so it is a view nested under the root and never the root itself.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View space;

  @NonNull
  public final TextView stateText;

  private ItemMatchReducedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView awayTeamName, @NonNull TextView cancelled, @NonNull CircleDisplay circle,
      @NonNull TextView homeTeamName, @NonNull RelativeLayout previousMatchLayout,
      @NonNull TextView previousMatchResult, @NonNull TextView previousMatchTitle,
      @NonNull LinearLayout rootLayout, @NonNull View space, @NonNull TextView stateText) {
    this.rootView = rootView;
    this.awayTeamName = awayTeamName;
    this.cancelled = cancelled;
    this.circle = circle;
    this.homeTeamName = homeTeamName;
    this.previousMatchLayout = previousMatchLayout;
    this.previousMatchResult = previousMatchResult;
    this.previousMatchTitle = previousMatchTitle;
    this.rootLayout = rootLayout;
    this.space = space;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchReducedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchReducedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does. A true attachToParent with a null
    // parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.item_match_reduced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchReducedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.awayTeamName;
      TextView awayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamName == null) {
        break missingId;
      }

      id = R.id.cancelled;
      TextView cancelled = ViewBindings.findChildViewById(rootView, id);
      if (cancelled == null) {
        break missingId;
      }

      id = R.id.circle;
      CircleDisplay circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.homeTeamName;
      TextView homeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamName == null) {
        break missingId;
      }

      id = R.id.previous_match_layout;
      RelativeLayout previousMatchLayout = ViewBindings.findChildViewById(rootView, id);
      if (previousMatchLayout == null) {
        break missingId;
      }

      id = R.id.previousMatchResult;
      TextView previousMatchResult = ViewBindings.findChildViewById(rootView, id);
      if (previousMatchResult == null) {
        break missingId;
      }

      id = R.id.previousMatchTitle;
      TextView previousMatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (previousMatchTitle == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.state_text;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten lookups succeed, so a root of the
      // wrong type shows up as a ClassCastException only when every child is present.
      return new ItemMatchReducedBinding((LinearLayout) rootView, awayTeamName, cancelled, circle,
          homeTeamName, previousMatchLayout, previousMatchResult, previousMatchTitle, rootLayout,
          space, stateText);
    }
    // Reached only by a break; the id that failed is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
