/*
 * Binds the item_live_event_streams layout, a FrameLayout root with an episode panel, an image, a
 * title and two badge views. bind looks up five children in order. For the two badges it wraps the
 * found views in their own binding objects through ViewLiveBadgeBinding.bind and
 * ViewTimeBadgeBinding.bind, so callers reach badge contents through nested bindings instead of
 * raw views. Both inflate overloads end in bind; the three-argument one adds the root to the
 * parent itself only when attachToParent is true.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;

public final class ItemLiveEventStreamsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout episodePanel;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemTitle;

  /**
   * Nested binding for the live badge child, built from the view found under R.id.liveBadge.
   */
  @NonNull
  public final ViewLiveBadgeBinding liveBadge;

  @NonNull
  public final ViewTimeBadgeBinding timeBadge;

  private ItemLiveEventStreamsBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout episodePanel, @NonNull ImageView itemImage,
      @NonNull TextView itemTitle, @NonNull ViewLiveBadgeBinding liveBadge,
      @NonNull ViewTimeBadgeBinding timeBadge) {
    this.rootView = rootView;
    this.episodePanel = episodePanel;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
    this.liveBadge = liveBadge;
    this.timeBadge = timeBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveEventStreamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveEventStreamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_event_streams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveEventStreamsBinding bind(@NonNull View rootView) {
    // The labeled block is left at the first absent child, with id still set to that child's id.
    // For example, if itemTitle is missing, liveBadge and timeBadge are never searched and the
    // message names itemTitle.
    int id;
    missingId: {
      id = R.id.episode_panel;
      RelativeLayout episodePanel = ViewBindings.findChildViewById(rootView, id);
      if (episodePanel == null) {
        break missingId;
      }

      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.liveBadge;
      View liveBadge = ViewBindings.findChildViewById(rootView, id);
      if (liveBadge == null) {
        break missingId;
      }
      // The badge is found as a plain View and then passed to its own binding's bind; that nested
      // call runs before timeBadge is searched.
      ViewLiveBadgeBinding binding_liveBadge = ViewLiveBadgeBinding.bind(liveBadge);

      id = R.id.timeBadge;
      View timeBadge = ViewBindings.findChildViewById(rootView, id);
      if (timeBadge == null) {
        break missingId;
      }
      ViewTimeBadgeBinding binding_timeBadge = ViewTimeBadgeBinding.bind(timeBadge);

      return new ItemLiveEventStreamsBinding((FrameLayout) rootView, episodePanel, itemImage,
          itemTitle, binding_liveBadge, binding_timeBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
