/*
 * Covers push messaging. A new Firebase token given to MyFirebaseMessagingService is stored under
 * PushService.KEY_PUSH_TOKEN, the topic list loads, and switching a topic on posts a subscribe
 * request. Loads from an empty data folder show the error text on both notification screens, while
 * a served empty message list shows no rows and no error. A received message posts a notification
 * on its category's channel, and its tap intent, opened through MainActivity, lands in
 * WebViewActivity on the message URL.
 */
package at.orf.sport.fussball.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import at.orf.sport.fussball.AppDriver;
import at.orf.sport.fussball.AppTestRunner;
import at.orf.sport.fussball.MainActivity;
import at.orf.sport.fussball.R;
import at.orf.sport.fussball.push.activities.NotificationsActivity;
import at.orf.sport.fussball.push.services.MyFirebaseMessagingService;
import at.orf.sport.fussball.push.services.PushService;
import at.orf.sport.fussball.settings.activities.SettingsActivity;
import at.orf.sport.fussball.webview.WebViewActivity;

@RunWith(AppTestRunner.class)
public class PushTest {

    /**
     * The served path prefix of the push API, also used as the directory under the temporary
     * folder for the message file.
     */
    private static final String API = "push-api.example/Push.WebApi/api/";

    /**
     * An empty data root, so every push load fails until a file is written into it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theTokenRegistersAndASubscribedTopicShowsSubscribed() throws Exception {
        try (AppDriver app = new AppDriver(AppDriver.defaultData())) {
            app.open(new Intent(context, NotificationsActivity.class));
            // The service is built and created directly, outside any screen, and the token is
            // handed to it.
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-1");
            // The assertions below come after settle, so work started by the token is done before
            // results are read.
            app.settle();
            assertEquals("token-1", PreferenceManager.getDefaultSharedPreferences(context).getString(PushService.KEY_PUSH_TOKEN, null));
            assertTrue(app.texts().contains("Bundesliga"));

            topicSwitch(app, 2).setChecked(true);
            app.settle();

            // The expected query pairs tokenIdentifier device-7f3a2c with topicIdOrKey=2, not the
            // Firebase token string.
            assertTrue(app.server.requests().contains("POST /" + API + "token/subscribeTopic?tokenIdentifier=device-7f3a2c&topicIdOrKey=2"));
            // The switch must stay on after the request, read from the row again after settling.
            assertTrue(topicSwitch(app, 2).isChecked());
        }
    }

    @Test
    public void failingLoadsShowTheErrorPanelAndAnEmptyMessageListNone() throws Exception {
        // The expected text comes from the string resource, not a literal.
        String failed = context.getString(R.string.data_could_not_be_loaded);
        try (AppDriver app = new AppDriver(folder.getRoot().toPath())) {
            app.open(new Intent(context, NotificationsActivity.class));
            assertTrue(app.texts().contains(failed));
            app.open(new Intent(context, SettingsActivity.class)).tap("Letzte Push-Nachrichten");
            assertTrue(app.texts().contains(failed));
        }
        // This runs after the first driver is closed; the second driver then serves this file.
        Path messages = folder.getRoot().toPath().resolve(API + "token/getLastReceivedNotifications");
        // The folder starts empty, so the API directories have to be created first.
        Files.createDirectories(messages.getParent());
        Files.write(messages, "[]".getBytes());
        try (AppDriver app = new AppDriver(folder.getRoot().toPath())) {
            app.open(new Intent(context, SettingsActivity.class)).tap("Letzte Push-Nachrichten");
            RecyclerView list = app.activity().findViewById(R.id.recyclerView);
            // An empty JSON array gives an adapter with 0 items, and no error text may show.
            assertEquals(0, list.getAdapter().getItemCount());
            assertFalse(app.texts().contains(failed));
        }
    }

    @Test
    public void aReceivedMessageShowsANotificationWhoseTapOpensItsPage() throws Exception {
        try (AppDriver app = new AppDriver(AppDriver.defaultData())) {
            // The message carries only data entries, and the notification built from them is
            // checked below.
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(
                    Map.of("title", "Tor für Bayern", "body", "1:0 durch Kane", "category", "Bundesliga", "url", "https://sport.example/impressum"), null));

            // Takes the first notification posted through the shadowed NotificationManager.
            Notification notification = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
            assertEquals("Tor für Bayern", notification.extras.getString(Notification.EXTRA_TITLE));
            // The channel id is the message's category value.
            assertEquals("Bundesliga", notification.getChannelId());
            // The saved intent is the one wrapped in the notification's PendingIntent, and it
            // targets MainActivity rather than the web view directly.
            Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());

            // Opening that intent must route on to WebViewActivity with the message URL.
            app.open(tap);
            assertTrue(app.activity() instanceof WebViewActivity);
            WebView webView = app.activity().findViewById(R.id.webView);
            assertEquals("https://sport.example/impressum", shadowOf(webView).getLastLoadedUrl());
        }
    }

    /**
     * Returns the subscribe switch of the row at an adapter position; that row must be laid out,
     * or the view holder lookup yields null and this throws.
     */
    private static CompoundButton topicSwitch(AppDriver app, int position) {
        RecyclerView list = app.activity().findViewById(R.id.recyclerView);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.subscribe);
    }
}
