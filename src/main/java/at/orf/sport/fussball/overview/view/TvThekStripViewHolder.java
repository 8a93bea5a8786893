/*
 * Shows a horizontal strip of TV episodes. A loading view stays up until bind receives a non-empty
 * episode list, and then the pager is filled and shown. Each page is an episode tile bound by
 * TvThekEpisodeHolder, using the live-event layout when the strip was created as a live strip.
 */
package at.orf.sport.fussball.overview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.interfaces.TvThekClickListener;
import at.orf.sport.fussball.models.TvThekEpisode;
import at.orf.sport.fussball.models.TvThekStrip;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class TvThekStripViewHolder extends BindableViewHolder<TvThekStrip> {

    @BindView(R.id.loading)
    View loadingView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private TvThekClickListener tvThekClickListener;
    private boolean isLiveStrip;

    /**
     * isLiveStrip only chooses the page layout; clicks from every tile go to tvThekClickListener.
     */
    public TvThekStripViewHolder(View itemView, TvThekClickListener tvThekClickListener, boolean isLiveStrip) {
        super(itemView);
        this.tvThekClickListener = tvThekClickListener;
        this.isLiveStrip = isLiveStrip;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(TvThekStrip data) {
        // An empty list changes nothing: the loading view stays, and a pager filled by an earlier
        // bind keeps its old adapter.
        if(episodesPresent(data)){
            hideLoadingView();
            setAdapter(data);
            showViewPager();
        }
    }

    private void setAdapter(TvThekStrip data) {
        viewPager.setAdapter(new StripAdapter(data.getEpisodeList()));
    }

    private void showViewPager() {
        viewPager.setVisibility(View.VISIBLE);
    }

    private boolean episodesPresent(TvThekStrip data) {
        return !data.getEpisodeList().isEmpty();
    }

    private void hideLoadingView() {
        loadingView.setVisibility(View.GONE);
    }

    private class StripAdapter extends PagerAdapter {
        List<TvThekEpisode> episodes;

        public StripAdapter(List<TvThekEpisode> episodes) {
            this.episodes = episodes;
        }

        /**
         * Both layouts are bound by TvThekEpisodeHolder, so the live layout must also contain its
         * required ids, or the binding throws. Each page gets a new view, which is returned as its
         * own key.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TvThekEpisode episode = episodes.get(position);
            int layoutId = R.layout.item_tvthek_episode;
            if(isLiveStrip)
                layoutId = R.layout.item_live_event_streams;
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            View view = inflater.inflate(layoutId, container, false);
            new TvThekEpisodeHolder(view, tvThekClickListener).bind(episode);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return episodes.size();
        }
    }
}
