/*
 * Binds the seven view fields of a LiveTopWithNoMatch from the row's view and wires a click on the
 * primary play area to onPlayLiveStreamClicked. unbind() clears the fields, removes that listener
 * and drops the target; calling it twice throws.
 */
package at.orf.sport.fussball.overview.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires LiveTopWithNoMatch fields and the play click; unbind() releases them.
 */
public class LiveTopWithNoMatch_ViewBinding implements Unbinder {
  private LiveTopWithNoMatch target;

  /**
   * Kept apart from target.primaryPlay because unbind() clears that field first and still needs
   * this reference to remove the listener afterwards.
   */
  private View primaryPlayView;

  public LiveTopWithNoMatch_ViewBinding(final LiveTopWithNoMatch target, View source) {
    this.target = target;

    View view;
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.backgroundImage, "field 'backgroundImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // One view serves both as a field and as the click source, so a single lookup fills both, and
    // the description names both uses.
    view = Utils.findRequiredView(source, R.id.primaryPlay, "field 'primaryPlay' and method 'onPlayLiveStreamClicked'");
    target.primaryPlay = view;
    primaryPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayLiveStreamClicked();
      }
    });
    target.primaryPlayImageView = Utils.findRequiredViewAsType(source, R.id.primaryPlayImageView, "field 'primaryPlayImageView'", ImageView.class);
    target.primaryPlayTextView = Utils.findRequiredViewAsType(source, R.id.primaryPlayTextView, "field 'primaryPlayTextView'", TextView.class);
    // Kept as a plain View, since the holder only toggles its visibility.
    target.secondaryPlay = Utils.findRequiredView(source, R.id.secondaryPlay, "field 'secondaryPlay'");
    target.secondaryPlayTitle = Utils.findRequiredViewAsType(source, R.id.secondaryPlayTitle, "field 'secondaryPlayTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveTopWithNoMatch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundImage = null;
    target.title = null;
    target.primaryPlay = null;
    target.primaryPlayImageView = null;
    target.primaryPlayTextView = null;
    target.secondaryPlay = null;
    target.secondaryPlayTitle = null;

    primaryPlayView.setOnClickListener(null);
    primaryPlayView = null;
  }
}
