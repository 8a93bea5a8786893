/*
 * Shows a list of team fact groups as swipeable pages with a dot indicator. bind installs a new
 * FactAdapter over the list, restores the page last reported as selected, attaches the indicator
 * and registers a listener that stores each newly selected page in selectedPage. The adapter
 * inflates one item layout per position and binds that position's group through a TeamFactHolder.
 */
package at.orf.sport.fussball.teamdetail.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.teamdetail.models.TeamFactGroup;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class TeamFactsPagerHolder extends BindableViewHolder<List<TeamFactGroup>> {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    CircleIndicator pageIndicator;

    /**
     * Page index kept across bind calls on this holder; it starts at the first page and changes
     * only in onPageSelected.
     */
    private int selectedPage = 0;

    public TeamFactsPagerHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(List<TeamFactGroup> element) {
        initViewPager(element);
    }

    private void initViewPager(List<TeamFactGroup> element) {
        viewPager.setAdapter(new FactAdapter(LayoutInflater.from(viewPager.getContext()), element));
        // The adapter is set first, so getAdapter() is non-null here and getCount reflects the new
        // list that caps the restored index.
        viewPager.setCurrentItem(Math.min(selectedPage, viewPager.getAdapter().getCount()));
        // The indicator reads the pager's adapter, so it is attached after setAdapter.
        pageIndicator.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectedPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private class FactAdapter extends PagerAdapter {
        LayoutInflater inflater;
        List<TeamFactGroup> facts;


        public FactAdapter(LayoutInflater inflater, List<TeamFactGroup> facts) {
            this.inflater = inflater;
            this.facts = facts;
        }

        @NonNull
        @SuppressWarnings("ConstantConditions")
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = inflater.inflate(R.layout.item_teamfact, container, false);
            TeamFactHolder teamFactHolder = new TeamFactHolder(view);
            teamFactHolder.bind(facts.get(position));
            // The view was inflated without attaching, so it is added by hand and returned as the
            // page key that isViewFromObject and destroyItem receive.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return facts.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
