/*
 * Fills the three @BindView fields of LiveGamesActivity with views looked up by id under a root
 * view, and unbind sets them back to null. The one-argument constructor uses the window's decor
 * view as that root. Each lookup requires the view to exist and to be of the stated class, and
 * fails with the quoted field name otherwise.
 */
package at.orf.sport.fussball.board.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LiveGamesActivity_ViewBinding implements Unbinder {
  private LiveGamesActivity target;

  public LiveGamesActivity_ViewBinding(LiveGamesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveGamesActivity_ViewBinding(LiveGamesActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.leagueLogoImageView = Utils.findRequiredViewAsType(source, R.id.leagueLogo, "field 'leagueLogoImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveGamesActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleTextView = null;
    target.leagueLogoImageView = null;
  }
}
