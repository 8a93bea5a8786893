/*
 * Hosts the best-list screen: a toolbar with back navigation, a title and the competition logo,
 * plus a ViewPager whose tabs are BestListDetailFragment instances for persons, teams or both. All
 * inputs come from the arguments bundle, which onViewCreated reads before it sets up the toolbar,
 * title, pager and logo. The pager adapter decides from TabVisibility which tabs exist and gives
 * both tabs one shared request id, so each tab accepts a response tagged with that id. Tab titles
 * are drawn in a custom font by way of a span.
 */
package at.orf.sport.fussball.bestlistdetail.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.board.models.TabVisibility;
import at.orf.sport.fussball.fragments.BaseFragment;
import at.orf.sport.fussball.navigation.NavigationController;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.views.OfflinePanel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Bus;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;

import java.util.ArrayList;
import java.util.UUID;

import org.parceler.Parcels;

public class BestListFragment extends BaseFragment {

    public static final String ARG_COMPETITION_ID = "arg_competition_id";
    public static final String ARG_SEASON_ID = "arg_season_id";
    public static final String ARG_TITLE = "arg_title";
    public static final String ARG_KEY = "arg_key";
    public static final String ARG_TAB_VISIBILITY = "ARG_tab_visibility";
    public static final String ARG_COMPETITION_IMAGE_PATH = "ARG_competition_image_path";

    @BindView(R.id.mViewpager)
    ViewPager mViewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.leagueLogo)
    ImageView leagueLogo;

    private MainScreenPagerAdapter mAdapter;
    private Bus bus = OttoBus.get();
    private int cometitionId;
    private int seasonId;
    private String key;
    private String competitionImagePath;
    private TabVisibility tabVisibility;
    private OfflinePanel offlinePanel;

    public static BestListFragment newInstance(int competitionId, int seasonId, String id, String title, String competitionImagePath, TabVisibility tabVisibility) {
        Bundle args = new Bundle();
        args.putInt(ARG_COMPETITION_ID, competitionId);
        args.putInt(ARG_SEASON_ID, seasonId);
        args.putString(ARG_KEY, id);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_COMPETITION_IMAGE_PATH, competitionImagePath);
        // TabVisibility is stored wrapped by Parceler, so onViewCreated has to read it back with
        // Parcels.unwrap.
        args.putParcelable(ARG_TAB_VISIBILITY, Parcels.wrap(tabVisibility));
        BestListFragment fragment = new BestListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public BestListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_best_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These fields must be filled before setupViewPager runs, because the pager adapter reads
        // them while it creates the tabs.
        tabVisibility = Parcels.unwrap(getArguments().getParcelable(ARG_TAB_VISIBILITY));
        cometitionId = getArguments().getInt(ARG_COMPETITION_ID, 0);
        seasonId = getArguments().getInt(ARG_SEASON_ID, 0);
        key = getArguments().getString(ARG_KEY);
        competitionImagePath = getArguments().getString(ARG_COMPETITION_IMAGE_PATH);
        setupToolbar();
        setTitle();
        setupViewPager();
        loadCompetitionImage();
    }

    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    private void loadCompetitionImage() {
        // Glide loads the image asynchronously, and the request is tied to the context of the logo
        // view.
        Glide.with(leagueLogo.getContext()).load(competitionImagePath).into(leagueLogo);
    }

    private void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.baseline_arrow_back_white_24);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this fragment's tag, so the controller knows which screen to leave.
                NavigationController navigationController = new NavigationController(getActivity(), getFragmentManager());
                navigationController.goBack(getTag());
            }
        });
    }

    private void setTitle() {
        title.setText(getArguments().getString(ARG_TITLE));
    }

    public void setupViewPager() {
        // The child fragment manager makes this fragment the owner of the tab fragments.
        // setupWithViewPager then creates one tab per page and takes each label from getPageTitle.
        mAdapter = new MainScreenPagerAdapter(getChildFragmentManager(), getActivity(), tabVisibility);
        mViewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * All pages are built once, in the constructor. List order sets the positions, with persons
     * first when both tabs are visible. If neither tab is visible, getCount returns zero and the
     * pager stays empty.
     */
    private class MainScreenPagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<String> tabTitles = new ArrayList<>();
        private ArrayList<Fragment> fragments = new ArrayList<>();
        /**
         * The id is created together with the adapter. Each rebuild of the pager therefore hands
         * the new tabs a new id, and events still carrying the old id are ignored.
         */
        private String requestId = UUID.randomUUID().toString();
        private Context context;
        private TabVisibility tabVisibility;
        private final CalligraphyTypefaceDecorator typefaceDecorator;


        public MainScreenPagerAdapter(FragmentManager fm, Context context, TabVisibility tabVisibility) {
            super(fm);
            this.context = context;
            this.tabVisibility = tabVisibility;

            // The font is loaded from the app's assets once per adapter and reused for every
            // title.
            typefaceDecorator = new CalligraphyTypefaceDecorator(context, "fonts/orf_universalsc_tx_a_cdrg.ttf");
            initTitlesAndFragments();
        }

        public void initTitlesAndFragments() {
            if (tabVisibility.hasPersons()) {
                tabTitles.add(new String(context.getResources().getString(R.string.best_list_title_player)));
                fragments.add(BestListDetailFragment.newInstance(cometitionId, seasonId, key, true, competitionImagePath, requestId));
            }
            if (tabVisibility.hasTeams()) {
                tabTitles.add(new String(context.getResources().getString(R.string.best_list_title_team)));
                fragments.add(BestListDetailFragment.newInstance(cometitionId, seasonId, key, false, competitionImagePath, requestId));
            }

        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same prebuilt instance for a position each time the pager asks, instead
            // of creating a new one.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return typefaceDecorator.decorate(tabTitles.get(position));
        }
    }

    /**
     * Wraps text in a span that carries the loaded typeface, so the tab label uses that font.
     */
    private class CalligraphyTypefaceDecorator {
        private Typeface typeface;

        public CalligraphyTypefaceDecorator(Context context, String pathToFont) {
            this.typeface = Typeface.createFromAsset(context.getAssets(), pathToFont);
        }

        public CharSequence decorate(CharSequence title) {
            final SpannableStringBuilder spannableTitle = new SpannableStringBuilder(title);
            // The span covers the whole title from 0 to its length with flags 0. For example, a
            // seven-character title is styled at indices 0 through 6.
            spannableTitle.setSpan(new CalligraphyTypefaceSpan(typeface), 0, title.length(), 0);
            return spannableTitle;
        }
    }
}
