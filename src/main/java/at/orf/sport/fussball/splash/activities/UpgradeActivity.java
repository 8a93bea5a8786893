package at.orf.sport.fussball.splash.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import at.orf.sport.fussball.BaseActivity;
import at.orf.sport.fussball.R;
import at.orf.sport.fussball.models.AppConfig;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.parceler.Parcels;

/**
 * Shown by the splash instead of the main screen when this build is older than the minimum version
 * of the config: it shows the config's update message, and its button opens the app's store page.
 */
public class UpgradeActivity extends BaseActivity {

    /**
     * The sender must put a Parceler-wrapped AppConfig under this key; it is read back with
     * Parcels.unwrap.
     */
    public static final String EXTRA_APP_CONFIG = "config";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.upgradeMessage)
    TextView upgradeMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade);
        // Binding must follow setContentView, because the bound views only exist once the layout
        // is inflated.
        ButterKnife.bind(this);

        mToolbar.setTitle(R.string.app_name);

        // When appConfig is null, the message keeps the text from the layout.
        AppConfig appConfig = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_APP_CONFIG));
        if (appConfig != null) {
            // Whenever a config is passed, its update info and minimum version are taken as
            // present.
            upgradeMessage.setText(appConfig.getUpdateInfo().getMinVersion().getUpdateMessage());
        }
    }

    /**
     * The config names no store link, so the store page of this package is opened: in the store
     * app, or in the browser when no store app is installed.
     */
    @OnClick(R.id.updateNow)
    void updateNow() {
        String packageName = getPackageName();
        try {
            // The market scheme is handled only by an installed store app; without one,
            // startActivity throws ActivityNotFoundException.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
