/*
 * Binds the TV episode card, a FrameLayout with an episode panel, an image, a title and two
 * included badge layouts. bind finds the three plain children and the two badge roots by ID, then
 * wraps each badge root in its own binding class so their inner views are reachable through
 * liveBadge and timeBadge. A missing child stops binding with a NullPointerException naming its
 * ID. Any failure inside a badge comes from that badge's own bind call.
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

public final class ItemTvthekEpisodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout episodePanel;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemTitle;

  /**
   * Holds the badge's own binding object rather than a View, built from the child whose ID is
   * liveBadge.
   */
  @NonNull
  public final ViewLiveBadgeBinding liveBadge;

  @NonNull
  public final ViewTimeBadgeBinding timeBadge;

  private ItemTvthekEpisodeBinding(@NonNull FrameLayout rootView,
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
  public static ItemTvthekEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTvthekEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tvthek_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTvthekEpisodeBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing.
    int id;
    missingId: {
      // The search uses the R.id constant, whose name is in underscore form while the field is
      // camelCase; renaming the field alone does not change what is found.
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
      // Looked up as a plain View because the whole badge subtree is handed to
      // ViewLiveBadgeBinding.bind, which resolves the views inside it.
      View liveBadge = ViewBindings.findChildViewById(rootView, id);
      if (liveBadge == null) {
        break missingId;
      }
      // Runs before the timeBadge lookup, so any exception from this nested bind is raised before
      // timeBadge is checked.
      ViewLiveBadgeBinding binding_liveBadge = ViewLiveBadgeBinding.bind(liveBadge);

      id = R.id.timeBadge;
      View timeBadge = ViewBindings.findChildViewById(rootView, id);
      if (timeBadge == null) {
        break missingId;
      }
      ViewTimeBadgeBinding binding_timeBadge = ViewTimeBadgeBinding.bind(timeBadge);

      return new ItemTvthekEpisodeBinding((FrameLayout) rootView, episodePanel, itemImage, itemTitle,
          binding_liveBadge, binding_timeBadge);
    }
    // Reached only through a break, so id names the lookup that returned null, one of the five IDs
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
