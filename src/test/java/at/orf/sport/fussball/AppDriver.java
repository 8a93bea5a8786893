package at.orf.sport.fussball;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import at.orf.sport.fussball.splash.activities.SplashActivity;
import standin.StandInServer;

/**
 * Runs the app as a user meets it: the stand-in server on a data folder, the launcher activity, each
 * activity that the app starts, taps, back, and what the screen shows.
 */
public final class AppDriver implements AutoCloseable {

    public final StandInServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /** Serves the data folder through the server that AppTestRunner started. */
    public AppDriver(Path data) throws IOException {
        server = AppTestRunner.server();
        server.serve(data);
    }

    /** The data folder in stubs/ (tests run in app/). */
    public static Path defaultData() {
        return Paths.get("..", "stubs", "server-data");
    }

    public AppDriver launch() {
        return open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SplashActivity.class));
    }

    public AppDriver open(Intent intent) {
        try {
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
        for (int round = 0; round < 3; round++) {
            quiet();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        return quiet();
    }

    private AppDriver quiet() {
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 10_000;
        while (System.currentTimeMillis() < deadline && System.currentTimeMillis() - quietSince < 600) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                ActivityController<? extends Activity> from = stack.get(stack.size() - 1);
                from.pause();
                stack.add(Robolectric.buildActivity(classOf(next), next).setup());
                from.stop();
                if (from.get().isFinishing()) {
                    stack.remove(from.destroy());
                }
                busy = true;
            }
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
        int id = root.getResources().getIdentifier(idOrText, "id", root.getContext().getPackageName());
        View target = id != 0 ? root.findViewById(id) : null;
        if (target == null) {
            target = withText(root, idOrText);
        }
        if (target == null) {
            throw new AssertionError("Nothing to tap with id or text '" + idOrText + "' on " + texts());
        }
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
        list.scrollBy(0, list.getHeight());
        return settle();
    }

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

    /** The texts that the screen (and a dialog over it) shows, top to bottom. */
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
        Bitmap copy = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        System.setProperty("robolectric.pixelCopyRenderMode", "hardware");
        int[] result = {-1};
        PixelCopy.request(window, copy, code -> result[0] = code, new Handler(Looper.getMainLooper()));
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
                boolean covers = found != null && child.isShown() && Rect.intersects(foundIn, bounds);
                if (inChild != null && (found == null || covers) || covers && child.isClickable()) {
                    found = inChild;
                    foundIn = bounds;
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
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    @Override
    public void close() {
        server.serve(defaultData());
    }
}
