/*
 * Hosts the splash screen: it inflates a container layout, locks orientation to landscape on
 * tablets and portrait otherwise, and places a SplashFragment in R.id.mContainer.
 */
package at.orf.sport.fussball.splash.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import at.orf.sport.fussball.BaseActivity;
import at.orf.sport.fussball.R;
import at.orf.sport.fussball.splash.fragments.SplashFragment;
import at.orf.sport.fussball.util.DeviceType;

public class SplashActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        fixScreenOrientation();

        // Adds the fragment only on a fresh start. After recreation the fragment manager restores
        // the existing fragment, so adding it again would stack a second one.
        if (savedInstanceState == null) {
            SplashFragment fragment = SplashFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.mContainer, fragment)
                    .commit();
        }
    }

    private void fixScreenOrientation() {
        if (DeviceType.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
