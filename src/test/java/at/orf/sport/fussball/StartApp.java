package at.orf.sport.fussball;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.os.Looper;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: mvn -q test -Dtest=StartApp [-Ddata=DIR] [-Dsteps="tap:TEXT_OR_ID,scroll,back,wait:MS,push:TITLE|TEXT|URL,notification"].
 * Starts the app from the launcher activity on the stand-in server and, after the start and after each
 * step, prints the texts of the screen (a tall phone screen, so that lists show without scrolling) (wait:MS moves the app's clock on by MS) and saves a screenshot to app/target/screens/.
 * push: hands the app's messaging service a message and prints the notification it posts; notification taps the newest one.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1280dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        String data = System.getProperty("data");
        // The data path is taken relative to the parent of app/, where tests run.
        try (AppDriver app = new AppDriver(data == null ? AppDriver.defaultData() : Paths.get("..").resolve(data))) {
            app.launch();
            show(app, 0, "start");
            String steps = System.getProperty("steps", "");
            int n = 0;
            // Steps are split on commas, so a tap text cannot contain one. An empty setting gives
            // one blank step, which is skipped.
            for (String step : steps.split(",")) {
                if (step.isBlank()) {
                    continue;
                }
                // A limit of 2 lets the argument hold colons. A step without a colon has no
                // parts[1], so tap, push or wait then throws.
                String[] parts = step.trim().split(":", 2);
                switch (parts[0]) {
                    case "tap" -> app.tap(parts[1]);
                    case "back" -> app.back();
                    case "scroll" -> app.scroll();
                    case "push" -> {
                        // A limit of 3 lets the URL hold "|". Fewer than three fields throws.
                        String[] fields = parts[1].split("\\|", 3);
                        app.push(fields[0], fields[1], fields[2]);
                    }
                    case "notification" -> app.tapNotification();
                    case "wait" -> {
                        // Moves the clock by MS, then settle moves it another 900 ms.
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(parts[1])));
                        app.settle();
                    }
                    default -> throw new IllegalArgumentException("Unknown step " + step);
                }
                show(app, ++n, step.trim());
                // A notification is printed only after push steps.
                Notification shown = parts[0].equals("push") ? app.notification() : null;
                if (shown != null) {
                    System.out.println("  notification: " + shown.extras.getCharSequence(Notification.EXTRA_TITLE) + " — " + shown.extras.getCharSequence(Notification.EXTRA_TEXT));
                }
            }
        }
    }

    private static void show(AppDriver app, int n, String step) throws Exception {
        // Two digits, so 00.png is the start and names sort in step order up to 99.
        Path png = Paths.get("target", "screens", String.format("%02d.png", n));
        app.screenshot(png);
        System.out.println("== " + n + " " + step + " | " + app.activity().getClass().getSimpleName() + " | " + png.toAbsolutePath());
        app.texts().forEach(text -> System.out.println("  " + text));
    }
}
