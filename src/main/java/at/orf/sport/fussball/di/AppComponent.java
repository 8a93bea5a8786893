/*
 * Declares the Dagger component that combines the five listed modules and fills the @Inject
 * members of the app's activities, fragments and services. Each inject overload targets one
 * concrete class, so a new screen or service that needs injection needs its own overload here. The
 * three provision methods expose REST interfaces directly to code that is not an injection target.
 */
package at.orf.sport.fussball.di;

import android.content.Context;

import at.orf.sport.fussball.MainActivity;
import at.orf.sport.fussball.bestlistdetail.fragments.BestListDetailFragment;
import at.orf.sport.fussball.board.fragments.BoardDetailFragment;
import at.orf.sport.fussball.board.fragments.BoardGroupFragment;
import at.orf.sport.fussball.board.fragments.BoardOverviewFragment;
import at.orf.sport.fussball.board.fragments.BoardSpecialFragment;
import at.orf.sport.fussball.board.fragments.LiveGamesFragment;
import at.orf.sport.fussball.board.fragments.SubcompetitionFragment;
import at.orf.sport.fussball.epg.fragments.EPGFragment;
import at.orf.sport.fussball.fragments.NetworkFragment;
import at.orf.sport.fussball.gdpr.GdprActivity;
import at.orf.sport.fussball.lifeticker.fragments.LiveTickerFragment;
import at.orf.sport.fussball.matchdetail2.fragments.GeneralMatchInfoFragment;
import at.orf.sport.fussball.matchdetail2.fragments.MatchDetail2Fragment;
import at.orf.sport.fussball.matchdetail2.fragments.StatisticsMatchInfoFragment;
import at.orf.sport.fussball.matchdetail2.fragments.TableMatchInfoFragment;
import at.orf.sport.fussball.matchdetail2.services.MatchDetailService;
import at.orf.sport.fussball.overview.fragments.OverviewFragment;
import at.orf.sport.fussball.playerdetail.fragments.PlayerDetailFragment;
import at.orf.sport.fussball.push.services.MyFirebaseMessagingService;
import at.orf.sport.fussball.push.ui.LastPushMessagesFragment;
import at.orf.sport.fussball.push.ui.PushTopicsFragment;
import at.orf.sport.fussball.restinterface.FlypSiteInterface;
import at.orf.sport.fussball.restinterface.PushInterface;
import at.orf.sport.fussball.restinterface.RestInterface;
import at.orf.sport.fussball.settings.fragments.SettingsFragment;
import at.orf.sport.fussball.social.fragments.SocialFragment;
import at.orf.sport.fussball.splash.fragments.SplashFragment;
import at.orf.sport.fussball.stories.fragments.StoryDetailFragment;
import at.orf.sport.fussball.teamdetail.fragments.TeamDetailFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AppModule.class,
        RestInterfaceModule.class,
        ConfigInterfaceModule.class,
        FlypSiteModule.class,
        PushInterfaceModule.class
})
public interface AppComponent {
    // Dagger injects only the @Inject members declared on the parameter's static type, so an
    // object that reaches this overload as a plain Context, for example a subclass with no
    // overload of its own, receives none of its own fields.
    void inject(final Context context);
    void inject(final MainActivity mainActivity);
    void inject(final BestListDetailFragment bestListDetailFragment);
    void inject(final BoardDetailFragment boardDetailFragment);
    void inject(final BoardGroupFragment boardGroupFragment);
    void inject(final BoardOverviewFragment boardOverviewFragment);
    void inject(final BoardSpecialFragment boardSpecialFragment);
    void inject(final LiveGamesFragment liveGamesFragment);
    void inject(final SubcompetitionFragment subcompetitionFragment);
    void inject(final EPGFragment epgFragment);
    void inject(final NetworkFragment networkFragment);
    void inject(final GdprActivity gdprActivity);
    void inject(final LiveTickerFragment liveTickerFragment);
    void inject(final GeneralMatchInfoFragment generalMatchInfoFragment);
    void inject(final MatchDetail2Fragment matchDetail2Fragment);
    void inject(final StatisticsMatchInfoFragment statisticsMatchInfoFragment);
    void inject(final TableMatchInfoFragment tableMatchInfoFragment);
    // Services get their fields from the same component as the screens, so @Singleton bindings are
    // shared between them.
    void inject(final MatchDetailService matchDetailService);
    void inject(final OverviewFragment overviewFragment);
    void inject(final PlayerDetailFragment playerDetailFragment);
    void inject(final MyFirebaseMessagingService myFirebaseMessagingService);
    void inject(final LastPushMessagesFragment lastPushMessagesFragment);
    void inject(final PushTopicsFragment pushTopicsFragment);
    void inject(final SettingsFragment settingsFragment);
    void inject(final SocialFragment socialFragment);
    void inject(final SplashFragment splashFragment);
    void inject(final StoryDetailFragment storyDetailFragment);
    void inject(final TeamDetailFragment teamDetailFragment);

    // Provision methods let code that is not an injection target take these interfaces straight
    // from the component.
    RestInterface restInterface();

    // FlypSiteModule provides this binding without a scope, so every call builds a new endpoint
    // string, Gson and Retrofit proxy.
    FlypSiteInterface filpSiteInterface();

    PushInterface pushInterface();
}
