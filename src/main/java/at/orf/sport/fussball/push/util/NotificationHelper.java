/*
 * Builds and posts push notifications that open MainActivity with a category and a route attached
 * as extras. A caller first calls buildNotification, which registers a high-importance channel for
 * the given id on Android O and later, fills a NotificationCompat builder, and wraps the intent
 * from getMainIntent in a PendingIntent. The built notification then goes to showNotification. The
 * system NotificationManager is fetched on first use and cached for later calls.
 */
package at.orf.sport.fussball.push.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import at.orf.sport.fussball.MainActivity;
import at.orf.sport.fussball.R;

public class NotificationHelper extends ContextWrapper {
    private static final String TAG = NotificationHelper.class.getCanonicalName();

    public static final int NOTIFICATION_ID = 2;
    public static final String KEY_URL = "url";
    public static final String KEY_CATEGORY = "category";

    private NotificationManager manager;

    public NotificationHelper(Context base) {
        super(base);
    }

    public void showNotification(int id, Notification notification) {
        getManager().notify(id, notification);
    }

    /**
     * The channel id doubles as its visible name. Below Android O this does nothing, because
     * channels do not exist there. The method runs on every build, and re-creating a channel with
     * an existing id is permitted.
     */
    private void createPushChannel(String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel =
                    new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setLightColor(ContextCompat.getColor(this, R.color.white));
            getManager().createNotificationChannel(notificationChannel);
        }
    }

    private NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }

        return manager;
    }

    public Notification buildNotification(String title, String body, String channelId, String route) {
        createPushChannel(channelId);
        final NotificationCompat.Builder notificationBuilder;

            notificationBuilder = new NotificationCompat.Builder(getBaseContext(), channelId);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(body);
        notificationBuilder.setColor(ContextCompat.getColor(getBaseContext(), R.color.white));
        notificationBuilder.setSmallIcon(R.drawable.ic_push);
        notificationBuilder.setAutoCancel(true);

        // On Android S and later a PendingIntent must declare its mutability, so FLAG_MUTABLE is
        // added there. Older versions keep only FLAG_UPDATE_CURRENT.
        int PENDING_INTENT_FLAGS = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PENDING_INTENT_FLAGS |= PendingIntent.FLAG_MUTABLE;
        }
        // The request code is always 0 and the intents differ only in extras. All these
        // notifications therefore share one PendingIntent, and FLAG_UPDATE_CURRENT replaces its
        // category and route with those of the latest build.
        notificationBuilder.setContentIntent(PendingIntent.getActivity(getBaseContext(), 0, getMainIntent(channelId, route), PENDING_INTENT_FLAGS));

        return notificationBuilder.build();
    }

    public Intent getMainIntent(String channelId, String route) {
        Intent i = new Intent(getBaseContext(), MainActivity.class);
        i.putExtra(NotificationHelper.KEY_CATEGORY, channelId);
        i.putExtra(NotificationHelper.KEY_URL, route);
        // ACTION_MAIN plus CATEGORY_LAUNCHER makes the intent look like a launcher start. NEW_TASK
        // allows starting from a non-activity context, and REORDER_TO_FRONT brings an existing
        // MainActivity forward instead of stacking another one.
        i.setAction(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        return i;
    }

}
