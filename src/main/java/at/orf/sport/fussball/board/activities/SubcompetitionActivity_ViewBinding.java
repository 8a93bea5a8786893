/*
 * Fills the toolbar, title and logo fields of SubcompetitionActivity with views looked up by id
 * under a root view, and clears them again in unbind. The single-argument constructor takes the
 * window's decor view as the root. A missing view or one of the wrong class makes the lookup fail,
 * naming the field.
 */
package at.orf.sport.fussball.board.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SubcompetitionActivity_ViewBinding implements Unbinder {
  private SubcompetitionActivity target;

  public SubcompetitionActivity_ViewBinding(SubcompetitionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubcompetitionActivity_ViewBinding(SubcompetitionActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.leagueLogoImageView = Utils.findRequiredViewAsType(source, R.id.leagueLogo, "field 'leagueLogoImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SubcompetitionActivity target = this.target;
    // target is nulled on the first unbind, so calling unbind twice throws rather than passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleTextView = null;
    target.leagueLogoImageView = null;
  }
}
