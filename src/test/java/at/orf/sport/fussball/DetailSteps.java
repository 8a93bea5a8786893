package at.orf.sport.fussball;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.stream.Stream;

/**
 * Steps for the detail screens, which show over the tab that opened them: a tap on the last shown
 * view with a text (the newest screen's), and time for the views' delayed updates (300 ms).
 */
public final class DetailSteps {

    private DetailSteps() {
    }

    /** The news tab's live game opens match 101. */
    public static AppDriver openLiveMatch(AppDriver app) {
        // Both texts must be on screen at those moments, or tap throws AssertionError.
        app.launch().tap("Zustimmen").tap("67'");
        return later(app);
    }

    public static AppDriver tapLast(AppDriver app, String text) {
        // Searches only the activity's window, not a dialog, unlike AppDriver.tap.
        View target = last(app.activity().getWindow().getDecorView(), text);
        if (target == null) {
            throw new AssertionError("No view with text '" + text + "' on " + app.texts());
        }
        while (!target.isClickable()) {
            target = (View) target.getParent();
        }
        target.performClick();
        return later(app.settle());
    }

    public static AppDriver later(AppDriver app) {
        // One second of clock covers the views' 300 ms delayed updates.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return app.settle();
    }

    /** A copy of the default data folder. */
    public static Path copyOfDefaultData(Path to) throws IOException {
        Path from = AppDriver.defaultData();
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // Resolving a String, not a Path, lets the target lie on another file system
                // without a provider mismatch.
                Path target = to.resolve(from.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    // Files.walk yields each directory before its contents, so parents exist
                    // first. Files.copy throws if a target file already exists.
                    Files.copy(file, target);
                }
            }
        }
        return to;
    }

    private static View last(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        // A later match in document order replaces an earlier one, so the deepest and last one
        // wins.
        View found = view instanceof TextView && text.contentEquals(((TextView) view).getText()) ? view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View inChild = last(((ViewGroup) view).getChildAt(i), text);
                found = inChild != null ? inChild : found;
            }
        }
        return found;
    }
}
