/*
 * Gives typed access to the views of the item_board_match layout: both teams' images and names, a
 * channel logo, a CircleDisplay, a deep-link image, a live-minute text and an included
 * previous-match block. inflate builds the tree, adds it to a parent if asked, and hands the root
 * to bind. bind resolves eight direct children by id in a fixed order, and the first one missing
 * throws a NullPointerException naming it. bind then finds the included block's root and passes it
 * to ItemPreviousMatchBinding.bind, so the result nests one binding inside another. The root must
 * be a LinearLayout and is stored as both rootView and rootLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.views.CircleDisplay;

public final class ItemBoardMatchBinding implements ViewBinding {
    @NonNull
    public final ImageView awayTeamImage;
  
    @NonNull
    public final TextView awayTeamName;
  
    @NonNull
    public final ImageView channelLogo;
  
    /**
     * CircleDisplay is a view class of this app. The lookup gives it that type through generic
     * inference, so a view of another class under R.id.circle throws ClassCastException at the
     * assignment.
     */
    @NonNull
    public final CircleDisplay circle;
  
    @NonNull
    public final ImageView deepLink;
  
    @NonNull
    public final ImageView homeTeamImage;
  
    @NonNull
    public final TextView homeTeamName;
  
    @NonNull
    public final TextView liveMinuteText;
  
    /**
     * This holds a binding, not a view. Its views are reached through this object, and its root is
     * the view found under R.id.previous_match_layout.
     */
    @NonNull
    public final ItemPreviousMatchBinding previousMatchLayout;
  
    @NonNull
    public final LinearLayout rootLayout;
  
    @NonNull
    private final LinearLayout rootView;
  
    private ItemBoardMatchBinding(@NonNull final LinearLayout rootView,
          @NonNull final ImageView awayTeamImage, @NonNull final TextView awayTeamName,
          @NonNull final ImageView channelLogo, @NonNull final CircleDisplay circle,
          @NonNull final ImageView deepLink, @NonNull final ImageView homeTeamImage,
          @NonNull final TextView homeTeamName, @NonNull final TextView liveMinuteText,
          @NonNull final ItemPreviousMatchBinding previousMatchLayout,
          @NonNull final LinearLayout rootLayout) {
      this.rootView = rootView;
      this.awayTeamImage = awayTeamImage;
      this.awayTeamName = awayTeamName;
      this.channelLogo = channelLogo;
      this.circle = circle;
      this.deepLink = deepLink;
      this.homeTeamImage = homeTeamImage;
      this.homeTeamName = homeTeamName;
      this.liveMinuteText = liveMinuteText;
      this.previousMatchLayout = previousMatchLayout;
      this.rootLayout = rootLayout;
    }
  
    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }
  
    @NonNull
    public static ItemBoardMatchBinding inflate(@NonNull final LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static ItemBoardMatchBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToParent) {
      final View root = inflater.inflate(R.layout.item_board_match, parent, false);
      if (attachToParent) {
        // parent must be non-null when attachToParent is true.
        parent.addView(root);
      }return bind(root);
    }
  
    @NonNull
    public static ItemBoardMatchBinding bind(@NonNull final View rootView) {
      // The order of checks is awayTeamImage, awayTeamName, channelLogo, circle, deepLink,
      // homeTeamImage, homeTeamName, liveMinuteText, then the include. Only the first missing id
      // is reported.
      final ImageView awayTeamImage = ViewBindings.findChildViewById(rootView, R.id.awayTeamImage);
      if (awayTeamImage == null) {
        return throwMissingViewId(rootView, R.id.awayTeamImage);
      }
  
      final TextView awayTeamName = ViewBindings.findChildViewById(rootView, R.id.awayTeamName);
      if (awayTeamName == null) {
        return throwMissingViewId(rootView, R.id.awayTeamName);
      }
  
      final ImageView channelLogo = ViewBindings.findChildViewById(rootView, R.id.channelLogo);
      if (channelLogo == null) {
        return throwMissingViewId(rootView, R.id.channelLogo);
      }
  
      final CircleDisplay circle = ViewBindings.findChildViewById(rootView, R.id.circle);
      if (circle == null) {
        return throwMissingViewId(rootView, R.id.circle);
      }
  
      final ImageView deepLink = ViewBindings.findChildViewById(rootView, R.id.deepLink);
      if (deepLink == null) {
        return throwMissingViewId(rootView, R.id.deepLink);
      }
  
      final ImageView homeTeamImage = ViewBindings.findChildViewById(rootView, R.id.homeTeamImage);
      if (homeTeamImage == null) {
        return throwMissingViewId(rootView, R.id.homeTeamImage);
      }
  
      final TextView homeTeamName = ViewBindings.findChildViewById(rootView, R.id.homeTeamName);
      if (homeTeamName == null) {
        return throwMissingViewId(rootView, R.id.homeTeamName);
      }
  
      final TextView liveMinuteText = ViewBindings.findChildViewById(rootView, R.id.liveMinuteText);
      if (liveMinuteText == null) {
        return throwMissingViewId(rootView, R.id.liveMinuteText);
      }
  
      // The include is fetched as a plain View because only its own binding knows its structure.
      // Its id is previous_match_layout, while the field is previousMatchLayout.
      final View previousMatchLayout = ViewBindings.findChildViewById(rootView, R.id.previous_match_layout);
      if (previousMatchLayout == null) {
        return throwMissingViewId(rootView, R.id.previous_match_layout);
      }
      // How the include's inner views are checked is left to ItemPreviousMatchBinding.bind. This
      // method only confirms the include exists, and anything that bind throws passes straight to
      // the caller.
      final ItemPreviousMatchBinding binding_previousMatchLayout = ItemPreviousMatchBinding.bind(previousMatchLayout);
  
      // rootLayout is the root itself cast to LinearLayout, so it is the same object as rootView.
      // The cast runs only after every child and the include were resolved.
      final LinearLayout rootLayout = (LinearLayout) rootView;
  
      return new ItemBoardMatchBinding((LinearLayout) rootView, awayTeamImage, awayTeamName,
          channelLogo, circle, deepLink, homeTeamImage, homeTeamName, liveMinuteText,
          binding_previousMatchLayout, rootLayout);
    }

    // Reports a required child view that is absent from the layout.
    private static <T> T throwMissingViewId(final View rootView, final int id) {
      String resourceName = rootView.getResources().getResourceName(id);
      // The message uses the resource name of this layout's ids. Failures inside the included
      // binding come from that class instead.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
