/*
 * Pages through a list of stories, one StoryDetailFragment per page, starting at the story whose
 * id was passed in. The toolbar title shows the current position and the total count. The list and
 * the starting id come from the arguments at first and from saved state after recreation. On
 * saving, the id of the page on screen replaces the starting id, so a recreated pager reopens the
 * same story. gotoStory jumps to a story already in the list, or appends it and scrolls to it.
 * Setup in onViewCreated runs in a fixed order: list, starting id, pager, then toolbar.
 */
package at.orf.sport.fussball.stories.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.fragments.BaseFragment;
import at.orf.sport.fussball.models.Story;
import at.orf.sport.fussball.navigation.NavigationController;
import at.orf.sport.fussball.utils.OttoBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.parceler.Parcels;

public class StoryPagerFragment extends BaseFragment {

    /**
     * The same key is used in the arguments and in saved state, so a saved list takes precedence
     * over the original one.
     */
    public static final String EXTRA_STORY_LIST = "extra_stories";
    public static final String EXTRA_INITIAL_STORY_ID = "extra_initial_story";
    /**
     * Sentinel for a missing id; real positions are 0 or more, so -1 cannot clash with one.
     */
    public static final int NOT_IN_LIST = -1;

    /**
     * Backing data for the adapter, which reads size and items straight from here, so any change
     * must be followed by notifyDataSetChanged.
     */
    private List<Story> storyList = new ArrayList<>();
    /**
     * Kept as an id rather than a position so it can be looked up in whichever list is restored.
     */
    private int initialStoryId;

    @BindView(R.id.pager)
    ViewPager viewPager;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Only the item's id is stored, so the item need not be part of stories; if it isn't, the
     * pager opens at page 0.
     */
    public static StoryPagerFragment newInstance(Story item, List<Story> stories) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_STORY_LIST, Parcels.wrap(stories));
        bundle.putInt(EXTRA_INITIAL_STORY_ID, item.getId());

        final StoryPagerFragment fragment = new StoryPagerFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_story_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list must be loaded before the id lookup and the adapter setup, which both read
        // storyList.
        setStoryList(savedInstanceState);
        setInitialStoryId(savedInstanceState);
        setUpFragmentPager();
        setUpToolbar();
    }

    /**
     * Saved state wins over the arguments. The default of 0 applies when onSaveInstanceState
     * skipped the id; if no story has id 0, getInitialPosition falls back to page 0.
     */
    private void setInitialStoryId(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            initialStoryId = savedInstanceState.getInt(EXTRA_INITIAL_STORY_ID, 0);
        } else {
            initialStoryId = getArguments().getInt(EXTRA_INITIAL_STORY_ID, 0);
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        if (storyList != null) {
            outState.putParcelable(EXTRA_STORY_LIST, Parcels.wrap(storyList));
            if (viewPager != null) {
                int pos = viewPager.getCurrentItem();
                // Guards against an empty list: with 0 stories and current item 0, the check 0 > 0
                // fails and no id is written.
                if (storyList.size() > pos) {
                    outState.putInt(EXTRA_INITIAL_STORY_ID, storyList.get(pos).getId());
                }
            }
        }
    }

    /**
     * The saved list is preferred because gotoStory may have appended stories that the arguments
     * never held.
     */
    private void setStoryList(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.getParcelable(EXTRA_STORY_LIST) != null) {
            storyList = Parcels.unwrap(savedInstanceState.getParcelable(EXTRA_STORY_LIST));
        } else {
            storyList = Parcels.unwrap(getArguments().getParcelable(EXTRA_STORY_LIST));
        }
    }

    private void setUpFragmentPager() {
        // The adapter must be in place before gotoInitialStory calls setCurrentItem.
        viewPager.setAdapter(new PagerAdapter(getChildFragmentManager()));
        addTitleUpdateListener();
        gotoInitialStory();
    }

    private void addTitleUpdateListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                setTitleForPosition(pos);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void setUpToolbar() {

        toolbar.setNavigationIcon(R.drawable.baseline_arrow_back_white_24);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes through NavigationController with this fragment's own tag.
                new NavigationController(getActivity(), getFragmentManager()).goBack(getTag());
            }
        });
    }

    /**
     * The string gets a 1-based position and the total; for example, position 2 of 5 stories
     * passes 3 and 5.
     */
    private void setTitleForPosition(int pos) {
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.news_list_title,
                    pos + 1,
                    viewPager.getAdapter().getCount()));
        }
    }

    private void gotoInitialStory() {
        int pos = getInitialPosition();
        viewPager.setCurrentItem(pos, false);
        // The title is set directly so it doesn't depend on a page-change callback firing for the
        // initial jump.
        setTitleForPosition(pos);
    }

    private int getInitialPosition() {
        int position = getPositionForStoryId(initialStoryId);
        if (position == NOT_IN_LIST) {
            position = 0;
        }

        return position;
    }

    /**
     * Linear scan that returns the first match, so with duplicate ids the earliest position wins.
     */
    private int getPositionForStoryId(int id) {
        int position = NOT_IN_LIST;
        for (int i = 0; i < storyList.size(); i++) {
            if (storyList.get(i).getId() == id) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * A known story scrolls with animation to its page; an unknown one is appended, so later
     * lookups will find it.
     */
    public void gotoStory(Story item) {
        int position = getPositionForStoryId(item.getId());
        if (position == NOT_IN_LIST) {
            insertNewFragmentAtEnd(item);
            gotoNewFragment();
        } else {
            viewPager.setCurrentItem(position, true);
        }
    }

    private void insertNewFragmentAtEnd(Story item) {
        storyList.add(item);
        // The adapter must see the new count before gotoNewFragment reads getCount() - 1; with 4
        // stories, appending gives a count of 5 and the pager moves to index 4.
        viewPager.getAdapter().notifyDataSetChanged();
    }

    private void gotoNewFragment() {
        viewPager.setCurrentItem(viewPager.getAdapter().getCount() - 1, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bus events are received only between onResume and onPause.
        OttoBus.get().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        OttoBus.get().unregister(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            getFragmentManager().popBackStack();
        }
        // Every menu item is reported as consumed, not only home.
        return true;
    }

    /**
     * Builds each page's detail fragment on demand from storyList at that position.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Story story = storyList.get(position);
            // Sub-story ids are resolved against storyList, so only stories already in the pager
            // are passed on.
            return StoryDetailFragment.newInstance(story, getStoriesWithIds(story.getSubItemIds()));
        }

        @Override
        public int getCount() {
            return storyList.size();
        }
    }

    /**
     * Ids with no matching story are dropped; the result follows the set's iteration order.
     */
    private List<Story> getStoriesWithIds(Set<Integer> storyIdsSet) {
        List<Story> stories = new ArrayList<>();
        for (int id : storyIdsSet) {
            Story storyInList = getStoryWithId(id);
            if (storyInList != null) {
                stories.add(storyInList);
            }
        }
        return stories;
    }

    private Story getStoryWithId(int id) {
        for (Story given : storyList) {
            if (given.getId() == id) {
                return given;
            }
        }
        return null;
    }
}
