/*
 * Displays one story's content in a WebView, with its substories shown below as teasers that
 * alternate between a left and a right column. The story and substories must arrive through the
 * arguments written by newInstance; onCreate reads them, and everything later depends on them.
 * Injection in onAttach supplies the ad manager used once the page finishes loading, when a
 * consent script and, on phones, an ad script are run in the page. Tapped links never navigate the
 * WebView itself, page views are reported when the fragment is resumed, visible and connected, and
 * substory clicks go to the parent pager fragment.
 */
package at.orf.sport.fussball.stories.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import at.orf.analytics.core.ORFAnalytics;
import at.orf.orfads.AdManager;
import at.orf.orfads.AdvertisingIdTask;
import at.orf.orfads.AdvertisingInfo;
import at.orf.sport.fussball.R;
import at.orf.sport.fussball.ad.OrfAdJavascriptTrigger;
import at.orf.sport.fussball.ad.OrfAdLeague;
import at.orf.sport.fussball.ad.OrfAdParameter;
import at.orf.sport.fussball.di.AppModule;
import at.orf.sport.fussball.di.DaggerAppComponent;
import at.orf.sport.fussball.fragments.NetworkFragment;
import at.orf.sport.fussball.interfaces.StoryClickListener;
import at.orf.sport.fussball.models.Story;
import at.orf.sport.fussball.oewa.FussballAppTracker;
import at.orf.sport.fussball.overview.view.MediumStoryHolder;
import at.orf.sport.fussball.util.DeviceType;
import at.orf.sport.fussball.utils.Image;
import at.orf.sport.fussball.utils.ORFChromeClient;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.utils.ViewRouter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

import io.didomi.sdk.Didomi;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Displays a {@link Story} in a web view.
 * The following arguments are required:
 * <ul>
 * <li>{@link StoryDetailFragment#ARG_STORY} define the story that should be displayed</li>
 * <li>{@link StoryDetailFragment#ARG_SUBSTORIES} define the list of substories belonging to the story</li>
 * </ul>
 */
public class StoryDetailFragment extends NetworkFragment implements StoryClickListener {

    private static final String ARG_STORY = "arg_story";
    public static final String ARG_SUBSTORIES = "arg_substories";

    private Story story;

    private List<Story> substories;


    /**
     * The shared bus instance; this fragment is registered on it only between onResume and
     * onPause.
     */
    private Bus bus = OttoBus.get();

    @BindView(R.id.root)
    View headerLayoutRootView;
    @BindView(R.id.bgimg)
    ImageView teaserImageView;
    @BindView(R.id.title)
    TextView titleWithImage;
    @BindView(R.id.tag)
    TextView keyword;
    @BindView(R.id.moreToThisTopic)
    TextView moreToThisTopic;
    @BindView(R.id.title_without_image)
    TextView titleWithoutImage;
    @BindView(R.id.content)
    WebView webView;
    @BindView(R.id.left_substories_panel)
    ViewGroup leftSubstoriesPanel;
    @BindView(R.id.right_substories_panel)
    ViewGroup rightSubstoriesPanel;
    /**
     * Obtained in the constructor, so it is available before any lifecycle callback.
     */
    FussballAppTracker oewaTracker;
    @BindView(R.id.banner)
    ViewGroup banner;


    /**
     * Set by the members injector during onAttach; it is not private so that injector can write
     * it.
     */
    @Inject
    AdManager adManager;

    /**
     * The story id as text, set in onCreate.
     */
    private String AD_CALL_ID;
    /**
     * The ad id, chosen on each page load in onPageFinished from the story's competition and type.
     */
    private int AD_SID;


    public StoryDetailFragment() {

        oewaTracker = ORFAnalytics.Companion
                .getInstance()
                .track(FussballAppTracker.class);

    }

    @Override
    public void onResumedAndVisibleAndConnected() {
        super.onResumedAndVisibleAndConnected();

        sendOewaTrackingRequest();
    }

    /**
     * Sends a category path built from type and id; for example, a grid story with id 42 gives
     * "stories/grid/42". Stories of any other type send nothing.
     */
    private void sendOewaTrackingRequest() {

        // type 0: grid story, type 1: ticker story
        if (story.getType() == Story.TYPE_GRID) {
            oewaTracker.trackCategory("stories/grid/" + story.getId());
        } else if (story.getType() == Story.TYPE_TICKER) {
            oewaTracker.trackCategory("stories/ticker/" + story.getId());
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A new component is built on each attach and injects this fragment, so adManager is set
        // before onCreate and before any page load.
        DaggerAppComponent.builder()
                .appModule(new AppModule(context.getApplicationContext()))
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments from newInstance; without them getArguments returns null and this
        // line fails.
        story = Parcels.unwrap(getArguments().getParcelable(ARG_STORY));
        substories = Parcels.unwrap(getArguments().getParcelable(ARG_SUBSTORIES));

        AD_CALL_ID = "" + story.getId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_story_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupUi();

    }

    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);
        // Reloads the story URL on every resume, in addition to the load done in setupUi.
        loadContent();

    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Override
    public void onPerformRequest() {
    }

    private void setupUi() {
        addSubstories();
        setupWebView();
        // Runs after the WebView clients are installed, so the first page load already uses them.
        loadContent();
    }


    /**
     * Grid stories show the keyword on a blue tag and ticker stories on a green one; an empty
     * keyword or any other type hides the tag.
     */
    private void setKeywordTag() {
        if ((story.getType() == Story.TYPE_GRID) && !story.getKeyword().equals("")) {
            keyword.setText(story.getKeyword());
            keyword.setBackgroundResource(R.color.t80_tag_blue);
        } else if (story.getType() == Story.TYPE_TICKER && !story.getKeyword().equals("")) {
            keyword.setText(story.getKeyword());
            keyword.setBackgroundResource(R.color.green);
        } else {
            keyword.setVisibility(View.GONE);
        }

    }


    private void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // The page needs scripts and DOM storage, and so do the consent and ad scripts injected
        // after loading.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setGeolocationEnabled(false);

        ArrayList<View> fullscreenViews = new ArrayList<>();
        FragmentActivity currentActivity = getActivity();
        if (currentActivity != null) {
            // The toolbar is looked up through the pager's parent rather than through the whole
            // activity.
            View toolbar = ((ViewGroup) ((this.getActivity()).findViewById(R.id.pager)).getParent()).findViewById(R.id.toolbar);
            View bottomNavigation = currentActivity.findViewById(R.id.bottom_navigation);
            View pager = this.getActivity().findViewById(R.id.pager);
            fullscreenViews.add(toolbar);
            fullscreenViews.add(pager);
            fullscreenViews.add(bottomNavigation);

            View extendedContainer = currentActivity.findViewById(R.id.secondaryContainer);
            // These views, together with the custom view container, are handed to the chrome
            // client, which is installed only while the fragment is attached to an activity.
            fullscreenViews.add(extendedContainer);

            webView.setWebChromeClient(new ORFChromeClient(getActivity(), fullscreenViews, (FrameLayout) currentActivity.findViewById(R.id.customViewContainer)));
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(final WebView view, String url) {
                super.onPageFinished(view, url);

                try {
                    // Once the consent SDK is ready, its language is set to German and its script
                    // is evaluated in the loaded page. Any exception is printed so that the ad
                    // step below still runs.
                    Didomi.getInstance().onReady(() -> {
                        Didomi.getInstance().updateSelectedLanguage("de");
                        view.evaluateJavascript(Didomi.getInstance().getJavaScriptForWebView(), s -> {
                        });
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Ads are requested only while the fragment is attached and resumed, and only on
                // phones.
                if (getActivity() != null && isResumed()) {
                    if (!DeviceType.isTablet(getActivity())) {
                        // The advertising id is fetched asynchronously, and the callback may
                        // arrive after detach; the context check below stops it in that case.
                        AdvertisingIdTask advertisingIdTask = new AdvertisingIdTask(getActivity(), new AdvertisingIdTask.OnAdvertisingIdFinished() {
                            @Override
                            public void onAdvertisingIdFinished(AdvertisingInfo advertisingInfo) {
                                String bewerb = story.getAditionProfileVariables().getBewerb();
                                Context context = getContext();
                                if (context == null) {
                                    return;
                                }
                                OrfAdParameter builder = new OrfAdParameter(context);
                                builder.setStoryId(story.getId());
                                builder.setStoryTitle(story.getTitle());
                                builder.setStatus(story.getAditionProfileVariables().getStatus());
                                builder.setCompetition(bewerb);
                                builder.setAaid(advertisingInfo.getAdvertId());
                                builder.setLimitadtrackingenabled(advertisingInfo.isLimitAdTrackingEnabled());
                                // The parameters carry the story id, title, status, competition,
                                // advertising id and limit-tracking flag, and the ad manager turns
                                // them into the trigger string passed to the script.
                                String typeTrigger = adManager.parametersToStringTypeString(builder.build());

                                String javascript;
                                // Ticker stories get the static ad script and its slot id; every
                                // other type gets the parallax variant.
                                if (story.getType() == Story.TYPE_TICKER) {
                                    AD_SID = OrfAdLeague.Companion.storySid(bewerb);
                                    OrfAdJavascriptTrigger adJavascriptTrigger = new OrfAdJavascriptTrigger();
                                    javascript = adJavascriptTrigger.javascriptStatic(AD_SID, typeTrigger);
                                } else {
                                    AD_SID = OrfAdLeague.Companion.storyParallaxSid(bewerb);
                                    OrfAdJavascriptTrigger adJavascriptTrigger = new OrfAdJavascriptTrigger();
                                    javascript = adJavascriptTrigger.javascriptParallax(AD_SID, typeTrigger);
                                }

                                // The script text is loaded as a URL into the same page.
                                view.loadUrl(javascript);
                            }
                        });
                        advertisingIdTask.execute();
                    }
                }

            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {


                // Returning true below keeps every tapped link out of this WebView.
                try {
                    // The privacy settings link opens the in-app consent screen
                    if (url.equals("https://orf.at/stories/datenschutz-socialmedia/") || url.equals("http://orf.at/stories/datenschutz-socialmedia/")) {
                        new ViewRouter(getActivity()).starGdpr();
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setData(Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Any other link opens in another app as a new task, with the browsable
                        // category.
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    // Any failure, such as no app being able to handle the link, shows a short
                    // toast instead.
                    Toast.makeText(getActivity(), "Link konnte nicht ge\u00f6ffnet werden.", Toast.LENGTH_SHORT).show();

                }
                return true;
            }
        });

    }


    private void disableHeaderImageClick() {
        headerLayoutRootView.setClickable(false);
    }

    /**
     * Both panels are emptied first so that repeated calls do not duplicate teasers. With five
     * substories, indices 0, 2 and 4 go left with the image-on-top layout, and 1 and 3 go right
     * with the image-at-bottom layout.
     */
    private void addSubstories() {
        emptySubstoryPanels();

        int position = 0;
        for (Story substory : substories) {
            addSubstory(substory, position);
            position++;
        }
    }

    private void emptySubstoryPanels() {
        leftSubstoriesPanel.removeAllViews();
        rightSubstoriesPanel.removeAllViews();
    }

    private void addSubstory(Story substory, int position) {
        // The heading is shown only once at least one substory exists; with none, its visibility
        // stays as inflated.
        moreToThisTopic.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        ViewGroup panel = panelForIndex(position);
        // Inflated against the panel to get its layout parameters but not attached, so the addView
        // below adds the view exactly once.
        View view = inflater.inflate(layoutForIndex(position), panel, false);
        // This fragment is the click listener, so taps on the teaser land in onStoryClicked.
        new MediumStoryHolder(view, this).bind(substory);

        panel.addView(view);
    }

    private ViewGroup panelForIndex(int substoryIndex) {
        if (substoryIndex % 2 == 0) {
            return leftSubstoriesPanel;
        } else {
            return rightSubstoriesPanel;
        }
    }

    private int layoutForIndex(int substoryIndex) {
        if (substoryIndex % 2 == 0) {
            return R.layout.item_medium_story_image_top;
        } else {
            return R.layout.item_medium_story_image_bottom;
        }
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public boolean isContentVisbleToUser() {
        return true;
    }


    private void loadContent() {
        // The story's content-with-opener string is loaded as the WebView URL.
        webView.loadUrl(story.getContentWithOpener());
    }

    private void setStoryTitle(TextView title) {
        title.setText(story.getTitle());
    }

    /**
     * Shows the image header with the title overlaid when the story has an image; otherwise it
     * hides the header and shows the plain title.
     */
    private void setupHeader() {
        if (story.getImage().exists()) {
            useHeaderWithImage();
        } else {
            useTitleTextWithoutImage();
        }
    }

    private void useHeaderWithImage() {
        headerLayoutRootView.setVisibility(View.VISIBLE);
        titleWithoutImage.setVisibility(View.GONE);
        // Clicks on the header are turned off when the image layout is used.
        disableHeaderImageClick();
        loadImage();
        setStoryTitle(titleWithImage);
    }

    private void useTitleTextWithoutImage() {
        headerLayoutRootView.setVisibility(View.GONE);
        titleWithoutImage.setVisibility(View.VISIBLE);
        setStoryTitle(titleWithoutImage);
    }

    private void loadImage() {
        Image.loadStory(getActivity(), story.getImage().getPath(), teaserImageView);
    }

    /**
     * Wraps the story and substories with Parceler into the arguments so they survive recreation
     * of the fragment; onCreate unwraps them.
     */
    public static StoryDetailFragment newInstance(Story story, List<Story> substories) {
        final Bundle args = new Bundle();

        args.putParcelable(ARG_STORY, Parcels.wrap(story));
        args.putParcelable(ARG_SUBSTORIES, Parcels.wrap(substories));

        StoryDetailFragment fragment = new StoryDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStoryClicked(Story story) {
        // Forwards the click to the StoryPagerFragment that holds this page; with none, the click
        // is ignored.
        StoryPagerFragment storyFragment = (StoryPagerFragment) getParentFragment();
        if (storyFragment != null) {
            storyFragment.gotoStory(story);
        }
    }
}
