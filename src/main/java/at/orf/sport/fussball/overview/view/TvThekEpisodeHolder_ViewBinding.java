/*
 * Connects TvThekEpisodeHolder's image, title and both badges to views by id and attaches the
 * click handler to the episode panel. unbind clears every reference and listener and may be called
 * only once.
 */
package at.orf.sport.fussball.overview.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.orf.sport.fussball.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TvThekEpisodeHolder_ViewBinding implements Unbinder {
    private TvThekEpisodeHolder target;

    private View episodePanel;

    public TvThekEpisodeHolder_ViewBinding(final TvThekEpisodeHolder target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or has another type, so every layout bound with
        // this holder needs all four views.
        target.image = Utils.findRequiredViewAsType(source, R.id.itemImage, "field 'image'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.itemTitle, "field 'title'", TextView.class);
        target.timeBadge = Utils.findRequiredViewAsType(source, R.id.timeBadge, "field 'timeBadge'", TextView.class);
        target.liveBadge = Utils.findRequiredViewAsType(source, R.id.liveBadge, "field 'liveBadge'", TextView.class);
        // Unlike the optional card in the social binding, the episode panel is required, so the
        // layout must contain it.
        view = Utils.findRequiredView(source, R.id.episode_panel, "method 'onClick'");
        episodePanel = view;
        // Debouncing drops a second tap arriving right after the first, so the listener is not
        // notified twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        TvThekEpisodeHolder target = this.target;
        // A second unbind throws because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.title = null;
        target.timeBadge = null;
        target.liveBadge = null;

        // No null check is needed because the constructor always sets episodePanel or throws.
        episodePanel.setOnClickListener(null);
        episodePanel = null;
    }
}
