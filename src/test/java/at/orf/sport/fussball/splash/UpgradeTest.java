/*
 * Opens UpgradeActivity directly, without going through the splash step. The test then checks that
 * its update button starts a view intent for the app's store page.
 */
package at.orf.sport.fussball.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import at.orf.sport.fussball.AppDriver;
import at.orf.sport.fussball.AppTestRunner;
import at.orf.sport.fussball.R;
import at.orf.sport.fussball.splash.activities.UpgradeActivity;

@RunWith(AppTestRunner.class)
public class UpgradeTest {

    @Test
    public void theUpdateButtonOpensTheStorePage() throws Exception {
        try (AppDriver app = new AppDriver(AppDriver.defaultData())) {
            // The intent targets UpgradeActivity itself, so no config request decides whether the
            // screen appears.
            app.open(new Intent(RuntimeEnvironment.getApplication(), UpgradeActivity.class));
            app.activity().findViewById(R.id.updateNow).performClick();

            // Robolectric records the started intent instead of launching another app, so its
            // action and URI can be read here.
            Intent store = shadowOf(app.activity()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=at.orf.sport.fussball", store.getDataString());
        }
    }
}
