/*
 * Shows a swipeable series of stories, one StoryDetailFragment page each, and keeps the toolbar
 * title in step with the current page. The story list and the starting story id come from the
 * launching intent, or from the saved state after recreation. Both must be read before the pager
 * is set up, because the adapter's count and the starting position depend on them. On save, the
 * visible story's id is stored as the new starting id, so a recreated screen returns to the same
 * page. The activity listens on the shared bus only while resumed.
 */
package at.orf.sport.fussball.stories.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import at.orf.sport.fussball.BaseActivity;
import at.orf.sport.fussball.R;
import at.orf.sport.fussball.models.Story;
import at.orf.sport.fussball.stories.fragments.StoryDetailFragment;
import at.orf.sport.fussball.utils.OttoBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.parceler.Parcels;

public class StoryDetailActivity extends BaseActivity {

    public static final String EXTRA_STORY_LIST = "extra_stories";
    public static final String EXTRA_INITIAL_STORY_ID = "extra_initial_story";

    /**
     * Replaced in onCreate by the unwrapped list; gotoStory appends to it, and the pager adapter's
     * pages follow it by position.
     */
    private List<Story> storyList = Collections.emptyList();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pager)
    ViewPager viewPager;

    private int initialStoryId;

    /**
     * Returned by getPositionForStoryId when no story has the id; it is never a valid pager index.
     */
    public static final int NOT_IN_LIST = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // Non-null here because setSupportActionBar was called just above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        setStoryList(savedInstanceState);
        setInitialStoryId(savedInstanceState);
        setUpFragmentPager();
    }

    private void setInitialStoryId(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            initialStoryId = savedInstanceState.getInt(EXTRA_INITIAL_STORY_ID);
        } else {
            // Without the extra the id is 0; if no story has id 0, getInitialPosition falls back
            // to the first page.
            initialStoryId = getIntent().getIntExtra(EXTRA_INITIAL_STORY_ID, 0);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(EXTRA_STORY_LIST, Parcels.wrap(storyList));
        // Saves the visible story rather than the one first opened. This requires at least one
        // story, because getCurrentStoryId indexes the list by the current page.
        outState.putInt(EXTRA_INITIAL_STORY_ID, getCurrentStoryId());
    }

    private void setStoryList(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            storyList = Parcels.unwrap(savedInstanceState.getParcelable(EXTRA_STORY_LIST));

        } else {
            storyList = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_STORY_LIST));

        }
    }

    private void setUpFragmentPager() {
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager()));

        addTitleUpdateListener();
        gotoInitialStory();
    }

    private void addTitleUpdateListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTitleForPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setTitleForPosition(int position) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The title is formatted with a 1-based page number and the page count; on the second
            // of three pages the arguments are 2 and 3.
            actionBar.setTitle(getString(R.string.news_list_title,
                    position + 1, viewPager.getAdapter().getCount()));
        }
    }

    private void gotoInitialStory() {
        int position = getInitialPosition();

        // Jumps without animation. The title is set directly below because a page-change callback
        // may not fire for the starting page.
        viewPager.setCurrentItem(position, false);
        setTitleForPosition(position);
    }

    private int getInitialPosition() {
        int position = getPositionForStoryId(initialStoryId);
        if (position == NOT_IN_LIST) {
            position = 0;
        }
        return position;
    }

    /**
     * Linear search that returns the first matching index; with ids [12, 7, 30], id 7 gives 1 and
     * id 99 gives NOT_IN_LIST.
     */
    private int getPositionForStoryId(int id) {
        for (int position = 0; position < storyList.size(); position++) {
            if (storyList.get(position).getId() == id) {
                return position;
            }
        }
        return NOT_IN_LIST;
    }

    /**
     * A story already in the list is scrolled to with animation; an unknown one is first appended
     * as a new last page.
     */
    private void gotoStory(Story story) {
        int position = getPositionForStoryId(story.getId());

        if (position == NOT_IN_LIST) {
            insertNewFragmentAtEnd(story);
            gotoNewFragment();
        } else {
            viewPager.setCurrentItem(position, true);
        }
    }

    private void insertNewFragmentAtEnd(Story story) {
        storyList.add(story);
        // Must run before gotoNewFragment, which reads the adapter count to find the new last
        // index.
        viewPager.getAdapter().notifyDataSetChanged();
    }

    private void gotoNewFragment() {
        viewPager.setCurrentItem(viewPager.getAdapter().getCount() - 1, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so bus events reach this activity only while it
        // is in the foreground.
        OttoBus.get().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        OttoBus.get().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            finish();
        }
        // Every item is reported as handled, not only Up.
        return true;
    }

    public int getCurrentStoryId() {
        return storyList.get(viewPager.getCurrentItem()).getId();
    }

    /**
     * Keeps the set's iteration order and skips ids that have no story in storyList; for ids {3,
     * 9} with only 3 present, the result holds one story.
     */
    private List<Story> getStoriesWithIds(Set<Integer> subItemIds) {
        List<Story> stories = new ArrayList<>();

        for (int id : subItemIds) {
            Story story = getStoryWithId(id);
            if (story != null) {
                stories.add(story);
            }
        }

        return stories;
    }

    private Story getStoryWithId(int id) {
        for (Story story : storyList) {
            if (story.getId() == id) {
                return story;
            }
        }
        return null;
    }

    /**
     * Each page gets a fresh fragment built from storyList at that index, so pages and list
     * positions must stay aligned.
     */
    private class PagerAdapter extends FragmentPagerAdapter {
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Story story = storyList.get(position);
            // Only substories that are already present in storyList are passed to the page.
            List<Story> substories = getStoriesWithIds(story.getSubItemIds());
            return StoryDetailFragment.newInstance(story, substories);
        }

        @Override
        public int getCount() {
            return storyList.size();
        }
    }


}
