package at.orf.sport.fussball.navigation;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.bestlistdetail.fragments.BestListFragment;
import at.orf.sport.fussball.board.fragments.BoardDetailFragment;
import at.orf.sport.fussball.board.fragments.BoardGroupFragment;
import at.orf.sport.fussball.board.fragments.BoardOverviewFragment;
import at.orf.sport.fussball.board.fragments.BoardSpecialFragment;
import at.orf.sport.fussball.board.fragments.LiveGamesFragment;
import at.orf.sport.fussball.board.fragments.SubcompetitionFragment;
import at.orf.sport.fussball.board.models.TabVisibility;
import at.orf.sport.fussball.epg.fragments.EPGFragment;
import at.orf.sport.fussball.matchdetail2.fragments.MatchDetail2Fragment;
import at.orf.sport.fussball.models.SeasonCompetition;
import at.orf.sport.fussball.models.Story;
import at.orf.sport.fussball.overview.fragments.OverviewFragment;
import at.orf.sport.fussball.playerdetail.fragments.PlayerDetailFragment;
import at.orf.sport.fussball.social.fragments.SocialFragment;
import at.orf.sport.fussball.stories.fragments.StoryPagerFragment;
import at.orf.sport.fussball.teamdetail.activities.MoreStatisticsFragment;
import at.orf.sport.fussball.teamdetail.fragments.TeamDetailFragment;
import at.orf.sport.fussball.teamdetail.models.PersonOfTeamStatistics;
import at.orf.sport.fussball.util.DeviceType;

import java.util.List;

/**
 * Builder for fragment navigation: pick a container and back-stack flag, choose exactly one screen
 * method, then call add() or replace(). Settings persist on the instance, so a reused controller
 * keeps the last container, flag and fragment.
 */
public class NavigationController {

    private Context context;
    private FragmentManager fragmentManager;
    private Fragment fragment;
    /**
     * Defaults to the main container until mainContainer(), secondaryContainer() or
     * deviceTypeContainer() changes it.
     */
    private int containerId = R.id.mainContainer;
    private boolean addToBackstack = false;

    public NavigationController(Context context, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.context = context;
    }

    public NavigationController mainContainer(){
        this.containerId = R.id.mainContainer;
        return this;
    }

    public NavigationController secondaryContainer(){
        this.containerId = R.id.secondaryContainer;
        return this;
    }

    public NavigationController deviceTypeContainer(){
        // Tablets show detail screens beside the main list in the secondary container; phones swap
        // them into the main container.
        this.containerId = DeviceType.isTablet(context) ? R.id.secondaryContainer :
                R.id.mainContainer;
        return this;
    }

    /**
     * The flag only takes effect on phones; getAddToBackstack() ignores it on tablets.
     */
    public NavigationController addToBackStack(boolean addToBackstack){
        this.addToBackstack = addToBackstack;
        return this;
    }

    public NavigationController boardOverview(){
        fragment = BoardOverviewFragment.newInstance();
        return this;
    }

    public NavigationController news() {
        this.fragment = OverviewFragment.newInstance();
        return this;
    }

    public NavigationController epg() {
        this.fragment = EPGFragment.newInstance();
        return this;
    }

    public NavigationController social() {
        this.fragment = SocialFragment.newInstance();
        return this;
    }

    public NavigationController storyPager(Story startStory, List<Story> stories) {
        fragment = StoryPagerFragment.newInstance(startStory, stories);
        return this;
    }

    public NavigationController matchDetail(int id, long startTimestamp, String startTime, String matchCode, int type) {
        fragment = MatchDetail2Fragment.newInstance(id, startTimestamp, startTime, matchCode, type);
        return this;
    }

    public NavigationController liveGames(String name) {
        fragment = LiveGamesFragment.newInstance(name);
        return this;
    }

    public NavigationController boardGroup(SeasonCompetition seasonCompetition) {
        fragment = BoardGroupFragment.newInstance(seasonCompetition);
        return this;
    }

    public NavigationController subcomptetition(SeasonCompetition seasonCompetition) {
        fragment = SubcompetitionFragment.newInstance(seasonCompetition);
        return this;
    }

    public NavigationController boardSpecial(SeasonCompetition seasonCompetition) {
        fragment = BoardSpecialFragment.newInstance(seasonCompetition);
        return this;
    }

    public NavigationController boardDetail(SeasonCompetition seasonCompetition, String roundsItemGroupName, String phaseName) {
        fragment = BoardDetailFragment.newInstance(seasonCompetition, roundsItemGroupName, phaseName);
        return this;
    }

    public NavigationController bestList(int apiId, int categoryId, String title, String categoryName, String competitionName, TabVisibility tabVisibility) {
        fragment = BestListFragment.newInstance(apiId, categoryId, title, categoryName, competitionName, tabVisibility);
        return this;
    }

    public NavigationController playerDetail(int competitionId, int seasonId, int personId, String personName) {
        fragment = PlayerDetailFragment.newInstance(competitionId, seasonId, personId, personName);
        return this;
    }

    public NavigationController teamDetail(int competitionId, int seasonId, int teamId, String teamName, int moreButton) {
        fragment = TeamDetailFragment.newInstance(competitionId, seasonId, teamId, teamName, moreButton);
        return this;
    }

    public NavigationController moreStatistics(String title, List<PersonOfTeamStatistics> props, int apiId, int categoryId, String category, int type) {
        fragment = MoreStatisticsFragment.newInstance(title, props, apiId, categoryId, category, type);
        return this;
    }


    /**
     * On tablets nothing is put on the back stack, so going back means removing the fragment by
     * its tag; on phones the top back-stack entry is popped instead. The tag must be the one add()
     * or replace() assigned, otherwise nothing is removed on a tablet.
     */
    public void goBack(String tag){
        if(DeviceType.isTablet(context)){
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if(fragment != null){
                fragmentManager.beginTransaction().remove(fragment).commit();
            }
        } else {
            fragmentManager.popBackStack();
        }
    }

    /**
     * A screen method must have been called first; with no fragment chosen, fragment.hashCode()
     * throws.
     */
    public void add() {
        String tag = "";
        // Top-level screens get their class name as tag, so there is one stable tag per screen
        // type. Other screens get their hash code as tag, so several detail screens of the same
        // type can coexist and each is still findable by goBack().
        if (!(fragment instanceof OverviewFragment) &&
                !(fragment instanceof EPGFragment) &&
                !(fragment instanceof SocialFragment) &&
                !(fragment instanceof BoardOverviewFragment)) {
            tag += fragment.hashCode();
        }else{
            tag = fragment.getClass().getCanonicalName();
        }

        // Commits asynchronously; the fragment is not attached until the transaction runs.
        getTransaction().add(containerId, fragment, tag).commit();
    }

    public void replace(){
        // Always inspects the main container, even when containerId points at the secondary one.
        Fragment f = fragmentManager.findFragmentById(R.id.mainContainer);

        String tag = "";
        if(!(fragment instanceof OverviewFragment) &&
                    !(fragment instanceof EPGFragment) &&
                    !(fragment instanceof SocialFragment) &&
                    !(fragment instanceof BoardOverviewFragment)){
            tag += fragment.hashCode();
        }else{
            tag = fragment.getClass().getCanonicalName();
        }

        //prevent top level fragments from being added several times
        if(f != null &&
                (f instanceof OverviewFragment && fragment instanceof OverviewFragment ||
                f instanceof EPGFragment && fragment instanceof EPGFragment ||
                f instanceof SocialFragment && fragment instanceof SocialFragment ||
                f instanceof BoardOverviewFragment && fragment instanceof BoardOverviewFragment
                )){
            // Returning here leaves the current top-level fragment in place, so selecting the same
            // tab again neither recreates it nor adds a duplicate.
            return;
        }

        getTransaction().replace(containerId, fragment, tag).commit();
    }

    private boolean getAddToBackstack(){
        // Back-stack entries are never recorded on tablets, matching goBack() removing by tag
        // there.
        return !DeviceType.isTablet(context) && addToBackstack ;
    }

    private FragmentTransaction getTransaction(){
        if(getAddToBackstack()){
            // Null back-stack name: entries can only be popped in order, not by name.
            return fragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).addToBackStack(null);
        }else{
            return fragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        }
    }
}
