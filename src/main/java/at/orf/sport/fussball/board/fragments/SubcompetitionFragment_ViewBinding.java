/*
 * Binds five views of the subcompetition layout to the fragment's fields and releases them. The
 * constructor looks each id up under the source view and fails if one is missing or has another
 * type. unbind nulls those fields and the stored target.
 */
package at.orf.sport.fussball.board.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.views.CustomSwipeToRefresh;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SubcompetitionFragment_ViewBinding implements Unbinder {
  private SubcompetitionFragment target;

  public SubcompetitionFragment_ViewBinding(SubcompetitionFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", CustomSwipeToRefresh.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.leagueLogoImageView = Utils.findRequiredViewAsType(source, R.id.leagueLogo, "field 'leagueLogoImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SubcompetitionFragment target = this.target;
    // A cleared target marks a binding that was already used, so unbind works only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so any later use of them, such as the
    // refresh handlers, would see null.
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.toolbar = null;
    target.titleTextView = null;
    target.leagueLogoImageView = null;
  }
}
