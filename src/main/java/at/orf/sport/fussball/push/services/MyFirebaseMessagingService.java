package at.orf.sport.fussball.push.services;

import at.orf.sport.fussball.di.AppModule;
import at.orf.sport.fussball.di.DaggerAppComponent;
import at.orf.sport.fussball.push.util.NotificationHelper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import javax.inject.Inject;

/**
 * Receives the device's push token and incoming push messages. A new token goes to the push server
 * through PushService; a message is shown as a notification whose tap opens MainActivity with the
 * message's category and url.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Channel for messages that name no category.
     */
    private static final String DEFAULT_CATEGORY = "Fußball";

    @Inject
    PushService pushService;

    @Override
    public void onCreate() {
        super.onCreate();
        // A service's onCreate runs before any message or token callback, so pushService is
        // injected before those callbacks use it.
        DaggerAppComponent.builder().appModule(new AppModule(getApplicationContext())).build().inject(this);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Firebase calls this whenever the device's token changes, so the push server receives
        // each new token.
        pushService.checkUpdateToken(token);
    }

    /**
     * Title and text come from the notification part, or from the data payload when the message
     * has none; category and url always come from the data payload.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Map<String, String> data = remoteMessage.getData();
        String title = data.get("title");
        String body = data.get("body");
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // A notification part replaces both title and body, even if one of its fields is null.
        if (notification != null) {
            title = notification.getTitle();
            body = notification.getBody();
        }
        String category = data.get(NotificationHelper.KEY_CATEGORY);
        // An empty category counts as missing, just like an absent one.
        if (category == null || category.isEmpty()) {
            category = DEFAULT_CATEGORY;
        }
        // url may be null when the data payload has none; it is passed on unchanged.
        String url = data.get(NotificationHelper.KEY_URL);

        NotificationHelper notificationHelper = new NotificationHelper(this);
        // Every message is posted under the same NOTIFICATION_ID.
        notificationHelper.showNotification(NotificationHelper.NOTIFICATION_ID,
                notificationHelper.buildNotification(title, body, category, url));
    }
}
