package at.orf.sport.fussball;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import at.orf.sport.fussball.push.services.MyFirebaseMessagingService;
import at.orf.sport.fussball.splash.activities.SplashActivity;
import standin.StandInServer;

/**
 * Runs the app as a user meets it: the stand-in server on a data folder, the launcher activity, each
 * activity that the app starts, taps, back, and what the screen shows.
 */
public final class AppDriver implements AutoCloseable {

    public final StandInServer server;
    /**
     * Opened activities, oldest first; the last one is on top. activity() throws if the list is
     * empty.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /** Serves the data folder through the server that AppTestRunner started. */
    public AppDriver(Path data) throws IOException {
        // This is only set while AppTestRunner.run runs a test class.
        server = AppTestRunner.server();
        server.serve(data);
    }

    /** The data folder in stubs/ (tests run in app/). */
    public static Path defaultData() {
        // The path is relative to the working directory, which is app/ when tests run.
        return Paths.get("..", "stubs", "server-data");
    }

    /**
     * Starts the launcher activity; the messaging host hands the app's messaging service a new token,
     * as it does at an app's first start.
     */
    public AppDriver launch() {
        open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SplashActivity.class));
        messagingService().onNewToken(UUID.randomUUID().toString());
        return settle();
    }

    /**
     * Each call builds and creates a new service instance, so no state carries over from one
     * message to the next.
     */
    private static MyFirebaseMessagingService messagingService() {
        return Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    /** Hands the app's messaging service a message with these fields, as the messaging host does when one arrives. */
    public AppDriver push(String title, String text, String url) {
        messagingService().onMessageReceived(new RemoteMessage(Map.of("title", title, "body", text, "url", url), null));
        return settle();
    }

    /** The newest notification that the app posted, or null. */
    public Notification notification() {
        NotificationManager manager = (NotificationManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications().stream().max(Comparator.comparingLong(shown -> shown.when)).orElse(null);
    }

    /** Sends the newest notification's tap intent, as a tap on it in the system's list does. */
    public AppDriver tapNotification() {
        Notification shown = notification();
        if (shown == null) {
            throw new AssertionError("No notification to tap");
        }
        try {
            shown.contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
        return settle();
    }

    public AppDriver open(Intent intent) {
        try {
            // The intent must name its component, or this throws NullPointerException. setup()
            // drives the activity through create, start and resume, up to visible.
            stack.add(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return settle();
    }

    public Activity activity() {
        return stack.get(stack.size() - 1).get();
    }

    /**
     * Lets the main thread and the network answers run until nothing is left for a while, then lets the
     * clock move on a little for short delayed posts, a few times; follows started activities.
     */
    public AppDriver settle() {
        // Three rounds move the looper clock on by 900 ms in total; a final quiet pass then drains
        // whatever that released.
        for (int round = 0; round < 3; round++) {
            quiet();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        return quiet();
    }

    private AppDriver quiet() {
        // Ends once 600 ms of wall time pass with no work, or after 10 s overall. The 20 ms sleep
        // gives network threads time to post their answers.
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 10_000;
        while (System.currentTimeMillis() < deadline && System.currentTimeMillis() - quietSince < 600) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            // Only one started activity is taken per pass. Marking busy restarts the quiet timer,
            // so further ones are taken in later passes.
            Intent next = shadowOf(activity()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                ActivityController<? extends Activity> from = stack.get(stack.size() - 1);
                // Pausing the old activity, setting up the new one, then stopping the old one
                // follows the order a device uses. An activity that finished itself, for example a
                // splash, is then destroyed and dropped.
                from.pause();
                stack.add(Robolectric.buildActivity(classOf(next), next).setup());
                from.stop();
                if (from.get().isFinishing()) {
                    stack.remove(from.destroy());
                }
                busy = true;
            }
            // Finished activities are popped from the top, but never the last one left. The one
            // below is restarted and resumed.
            while (!stack.isEmpty() && activity().isFinishing() && stack.size() > 1) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
                stack.get(stack.size() - 1).restart().resume();
                busy = true;
            }
            if (busy) {
                quietSince = System.currentTimeMillis();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return this;
    }

    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the view whose id has this name, or else the first shown view whose text is this text, on top. */
    public AppDriver tap(String idOrText) {
        View root = currentRoot();
        // getIdentifier returns 0 when no id has this name; the text search is then used instead.
        int id = root.getResources().getIdentifier(idOrText, "id", root.getContext().getPackageName());
        View target = id != 0 ? root.findViewById(id) : null;
        if (target == null) {
            target = withText(root, idOrText);
        }
        if (target == null) {
            throw new AssertionError("Nothing to tap with id or text '" + idOrText + "' on " + texts());
        }
        // Climbs to the nearest clickable ancestor. If there is none, the click goes to the
        // topmost view.
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        return settle();
    }

    /** Scrolls the first shown list down by its own height. */
    public AppDriver scroll() {
        RecyclerView list = firstList(currentRoot());
        if (list == null) {
            throw new AssertionError("No list to scroll on " + texts());
        }
        // Scrolls by one full list height, so the next screenful comes into view.
        list.scrollBy(0, list.getHeight());
        return settle();
    }

    /**
     * Depth-first in child order; hidden subtrees are skipped.
     */
    private static RecyclerView firstList(View view) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = firstList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public AppDriver back() {
        activity().onBackPressed();
        return settle();
    }

    /**
     * The texts that the screen (and a dialog over it) shows, top to bottom: the views' texts, the texts of
     * a Compose screen, and for each web view on screen (which draws nothing here) the URL it loaded or the start of its data.
     */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(activity().getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /** Saves the screen as a device draws it: the activity's window, and a dialog's window over it. */
    public void screenshot(Path png) throws IOException {
        Bitmap bitmap = capture(activity().getWindow());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            Bitmap top = capture(dialog.getWindow());
            // The dialog's bitmap is centred over the activity's bitmap.
            new Canvas(bitmap).drawBitmap(top, (bitmap.getWidth() - top.getWidth()) / 2f, (bitmap.getHeight() - top.getHeight()) / 2f, null);
        }
        Files.createDirectories(png.getParent());
        try (FileOutputStream out = new FileOutputStream(png.toFile())) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * A window through PixelCopy with Robolectric's hardware rendering, which draws each view onto a
     * canvas of its own size, as a device does; on white, where the window leaves it transparent.
     */
    private static Bitmap capture(Window window) throws IOException {
        View root = window.getDecorView();
        // At least 1 by 1, because createBitmap throws for a zero width or height, as before
        // layout.
        Bitmap copy = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // A global system property, so it must be set before the request, which reads it.
        System.setProperty("robolectric.pixelCopyRenderMode", "hardware");
        // An array so the lambda can write the code; -1 means the callback never ran.
        int[] result = {-1};
        PixelCopy.request(window, copy, code -> result[0] = code, new Handler(Looper.getMainLooper()));
        // The callback is posted to the main looper, so it runs only during this idle.
        shadowOf(Looper.getMainLooper()).idle();
        if (result[0] != PixelCopy.SUCCESS) {
            throw new IOException("PixelCopy failed: " + result[0]);
        }
        Bitmap bitmap = Bitmap.createBitmap(copy.getWidth(), copy.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(copy, 0, 0, null);
        return bitmap;
    }

    private View currentRoot() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity().getWindow().getDecorView();
    }

    private static View withText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        // An exact, case-sensitive match on the whole text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        View found = null;
        if (view instanceof ViewGroup) {
            // A child drawn later over the one that holds the text covers it: a screen added over
            // another, as a user sees it, and the touches that it takes.
            ViewGroup group = (ViewGroup) view;
            Rect foundIn = new Rect();
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                Rect bounds = new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                View inChild = withText(child, text);
                // Bounds are in the parent's coordinates. A later shown sibling that overlaps the
                // match takes over when it holds the text too. If it is clickable but has no such
                // text, the match is dropped.
                boolean covers = found != null && child.isShown() && Rect.intersects(foundIn, bounds);
                if (inChild != null && (found == null || covers)) {
                    found = inChild;
                    foundIn = bounds;
                } else if (covers && child.isClickable()) {
                    found = null;
                }
            }
        }
        return found;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewRootForTest) {
            composeTexts((ViewRootForTest) view, texts);
        }
        if (view instanceof WebView && inWindow(view)) {
            loaded(shadowOf((WebView) view), texts);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static void composeTexts(ViewRootForTest root, List<String> texts) {
        for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(root.getSemanticsOwner(), true, true)) {
            SemanticsConfiguration config = node.getConfig();
            List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(config, SemanticsProperties.INSTANCE.getText());
            if (text != null) {
                text.forEach(line -> texts.add(line.getText()));
            }
            AnnotatedString editable = SemanticsConfigurationKt.getOrNull(config, SemanticsProperties.INSTANCE.getEditableText());
            if (editable != null) {
                texts.add(editable.getText());
            }
        }
    }

    /** Whether the view lies in its window (a pager's next page lies beside it); web views here measure 0 by 0. */
    private static boolean inWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        // Overlap test against the root. Example: on a 360-wide root, a page at x 360 is out, and
        // a 0 by 0 view at x 0 is in.
        return at[0] + view.getWidth() >= 0 && at[0] < root.getWidth() && at[1] + view.getHeight() >= 0 && at[1] < root.getHeight();
    }

    private static void loaded(ShadowWebView web, List<String> texts) {
        // Data from loadDataWithBaseURL wins over loadData, and a loaded URL wins over both.
        String data = web.getLastLoadDataWithBaseURL() != null ? web.getLastLoadDataWithBaseURL().data
                : web.getLastLoadData() != null ? web.getLastLoadData().data : null;
        if (web.getLastLoadedUrl() != null) {
            texts.add("Web: " + web.getLastLoadedUrl());
        } else if (data != null) {
            // Only the first 80 characters are kept.
            texts.add("Web data: " + data.substring(0, Math.min(80, data.length())));
        }
    }

    @Override
    public void close() {
        // Restores the default data on the shared server for the next test.
        server.serve(defaultData());
    }
}
