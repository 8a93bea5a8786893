/*
 * Shows a list of fan facts as swipeable pages with a circle indicator. Each bind installs a new
 * pager adapter, which inflates a fan fact layout for each page and binds it with a new
 * FanFactHolder. bind then restores the page the user last selected. A page change listener keeps
 * that position in a field, so it carries over when the same holder is bound again.
 */
package at.orf.sport.fussball.overview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.models.FanFact;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class FanFactsPagerHolder extends BindableViewHolder<List<FanFact>> {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    CircleIndicator pageIndicator;

    /**
     * Index of the page the user last selected; 0 before any selection.
     */
    private int selectedPage = 0;

    public FanFactsPagerHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(List<FanFact> fanFacts) {
        initViewPager(fanFacts);
    }

    private void initViewPager(List<FanFact> fanFacts) {
        viewPager.setAdapter(new FactAdapter(LayoutInflater.from(viewPager.getContext()), fanFacts));
        // The stored page is limited by the page count, not the count minus one; with 3 facts and
        // a stored 5, page 3 is requested.
        viewPager.setCurrentItem(Math.min(selectedPage, viewPager.getAdapter().getCount()));
        // The indicator reads its pages from the pager's adapter, so it is attached after
        // setAdapter.
        pageIndicator.setViewPager(viewPager);
        // Records each newly selected position for the next bind.
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                selectedPage = position;
            }
        });
    }

    private class FactAdapter extends PagerAdapter {

        LayoutInflater inflater;
        List<FanFact> facts;

        public FactAdapter(LayoutInflater inflater,
                           List<FanFact> facts) {
            this.inflater = inflater;
            this.facts = facts;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = inflater.inflate(R.layout.item_fanfact, container, false);
            new FanFactHolder(itemView).bind(facts.get(position));
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the page view, so it can be removed directly.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return facts.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Page keys are the views themselves, so an identity comparison is enough.
            return view == object;
        }
    }
}
