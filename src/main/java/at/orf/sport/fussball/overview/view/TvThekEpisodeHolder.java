/*
 * Shows one TV episode tile with its image, title and either a live badge or a duration badge.
 * Taps on the panel report the bound episode to the click listener supplied by the strip that
 * created the holder.
 */
package at.orf.sport.fussball.overview.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.interfaces.TvThekClickListener;
import at.orf.sport.fussball.models.TvThekEpisode;
import at.orf.sport.fussball.utils.Image;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Bus;

public class TvThekEpisodeHolder extends BindableViewHolder<TvThekEpisode> {

    @BindView(R.id.itemImage)
    ImageView image;
    @BindView(R.id.itemTitle)
    TextView title;
    @BindView(R.id.timeBadge)
    TextView timeBadge;
    @BindView(R.id.liveBadge)
    TextView liveBadge;

    private TvThekClickListener listener;
    private TvThekEpisode episode;
    private Bus bus = OttoBus.get();

    public TvThekEpisodeHolder(View itemView, TvThekClickListener listener) {
        super(itemView);
        this.listener = listener;
        ButterKnife.bind(this, itemView);
    }


    /**
     * A null listener makes taps a no-op; before bind, episode is still null and would be passed
     * as is.
     */
    @OnClick(R.id.episode_panel)
    void onClick(){
        if(listener != null)
            listener.onTvThekClicked(episode);
    }

    @Override
    public void bind(TvThekEpisode tvTheketEpisode) {
        episode = tvTheketEpisode;
        Image.loadTvThek(image.getContext(), tvTheketEpisode.getImageUrlSmall(), image);
        title.setText(tvTheketEpisode.getTitle());
        setBadge();
    }

    /**
     * Exactly one badge is visible: live streams hide the duration, and recorded episodes show it
     * formatted.
     */
    private void setBadge() {
        if(episode.getIsLivestream()){
            timeBadge.setVisibility(View.GONE);
            liveBadge.setVisibility(View.VISIBLE);
        } else {
            timeBadge.setVisibility(View.VISIBLE);
            liveBadge.setVisibility(View.GONE);
            timeBadge.setText(formatDurationTime(episode.getDuration()));
        }

    }

    /**
     * Takes the duration in seconds. For 3725 this gives 1 h, 2 min and 5 s, formatted as
     * "01:02:05"; for 125 the hour is 0, so the result is "02:05".
     */
    private String formatDurationTime(int duration) {
        int hours   = (duration / 3600);
        int minutes = (duration % 3600) / 60;
        int seconds =  duration % 60;

        if(hours > 0)
            return String.format("%02d:%02d:%02d",hours, minutes, seconds);
        else
            return String.format("%02d:%02d", minutes, seconds);
    }


}
