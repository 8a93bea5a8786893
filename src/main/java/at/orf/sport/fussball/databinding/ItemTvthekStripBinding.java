/*
 * Binds the TV strip row, a RelativeLayout with a progress bar, two text labels, a logo image and
 * a MultiViewPager. inflate creates the view tree and hands its root to bind. bind resolves the
 * five children in a fixed order and builds the holder once all are present; otherwise it throws a
 * NullPointerException naming the first missing ID.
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

public final class ItemTvthekStripBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final ImageView tvthekLogo;

  /**
   * Typed as the library's MultiViewPager; if the view under this ID has another class, the typed
   * assignment in bind fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final MultiViewPager viewPager;

  private ItemTvthekStripBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar loading,
      @NonNull TextView textLeft, @NonNull TextView textRight, @NonNull ImageView tvthekLogo,
      @NonNull MultiViewPager viewPager) {
    this.rootView = rootView;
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
  public static ItemTvthekStripBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached and without layout parameters
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTvthekStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tvthek_strip, parent, false);
    // Attaching after inflation, rather than through the inflater, keeps root pointing at the
    // layout root whatever attachToParent is.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTvthekStripBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The constants text_left and text_right are what the search uses; the camelCase fields are
      // only the names the holder exposes.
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
      // Checked last, so a missing pager is reported only when the progress bar, both labels and
      // the logo were all found.
      MultiViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ItemTvthekStripBinding((RelativeLayout) rootView, loading, textLeft, textRight,
          tvthekLogo, viewPager);
    }
    // Fallback reached only by a break; id names the lookup that just failed, and the exception
    // stops construction of the holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
