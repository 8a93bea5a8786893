/*
 * Binds the item_live_event_streams_strip layout: a RelativeLayout root holding title and side
 * texts, a loading ProgressBar, a logo image and a MultiViewPager from the pixplicity library.
 * inflate creates the view tree, optionally attaching it to the parent, and passes the root to
 * bind. bind resolves the six children one after another and returns a binding only when all are
 * present. All fields are final and set once in the private constructor, so a binding always
 * reflects the views found at bind time.
 */
package at.orf.sport.fussball.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.orf.sport.fussball.R;

import com.pixplicity.multiviewpager.MultiViewPager;

public final class ItemLiveEventStreamsStripBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView liveStreamsTitleLeft;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final ImageView tvthekLogo;

  /**
   * Typed as MultiViewPager, so the view under R.id.viewPager must be that widget or a subclass;
   * the assignment inside bind casts it to this type.
   */
  @NonNull
  public final MultiViewPager viewPager;

  private ItemLiveEventStreamsStripBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView liveStreamsTitleLeft, @NonNull ProgressBar loading,
      @NonNull TextView textLeft, @NonNull TextView textRight, @NonNull ImageView tvthekLogo,
      @NonNull MultiViewPager viewPager) {
    this.rootView = rootView;
    this.liveStreamsTitleLeft = liveStreamsTitleLeft;
    this.loading = loading;
    this.textLeft = textLeft;
    this.textRight = textRight;
    this.tvthekLogo = tvthekLogo;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveEventStreamsStripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveEventStreamsStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_event_streams_strip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveEventStreamsStripBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here. Six children are checked, from live_streams_title_left
    // to viewPager, and the first null ends the block with this id kept for the error message.
    int id;
    missingId: {
      id = R.id.live_streams_title_left;
      TextView liveStreamsTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (liveStreamsTitleLeft == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.text_left;
      TextView textLeft = ViewBindings.findChildViewById(rootView, id);
      if (textLeft == null) {
        break missingId;
      }

      id = R.id.text_right;
      TextView textRight = ViewBindings.findChildViewById(rootView, id);
      if (textRight == null) {
        break missingId;
      }

      id = R.id.tvthek_logo;
      ImageView tvthekLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvthekLogo == null) {
        break missingId;
      }

      id = R.id.viewPager;
      MultiViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout. Any other type
      // throws ClassCastException after all six lookups have passed.
      return new ItemLiveEventStreamsStripBinding((RelativeLayout) rootView, liveStreamsTitleLeft,
          loading, textLeft, textRight, tvthekLogo, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
