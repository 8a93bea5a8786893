/*
 * Hosts the GDPR consent screens in R.id.container and decides where the user goes when they
 * finish. onCreate unwraps the optional AppConfig and stores whether the launch came from the
 * splash screen. It then shows the overview fragment, but only on first creation. The Done menu
 * item appears only once the store has saved data. Pressing it on one of the two overview screens
 * opens MainActivity with the config and closes this activity; on deeper screens it acts as Back.
 */
package at.orf.sport.fussball.gdpr

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import at.orf.sport.fussball.MainActivity
import at.orf.sport.fussball.R
import at.orf.sport.fussball.models.AppConfig

import org.parceler.Parcels

class GdprActivity : AppCompatActivity() {

    companion object {
        val EXTRA_APP_CONFIG = "config"
        val FROM_SPLASH = "from_splash"
    }

    private var appConfig: AppConfig? = null
    lateinit var gdprStore: GdprStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gdprStore = GdprStore(this)
        setContentView(R.layout.activity_gdpr)

        appConfig = Parcels.unwrap(intent.getParcelableExtra(EXTRA_APP_CONFIG))

        val settings = gdprStore.getSettings()
        settings.fromSplash = intent.getBooleanExtra(FROM_SPLASH, false)
        // updateDate = false leaves the stored date unchanged; only the save actions in the
        // fragments pass true.
        gdprStore.saveSettings(settings, updateDate = false)

        // On recreation the FragmentManager restores the current fragment and back stack itself,
        // and replacing here would throw that navigation away.
        if (savedInstanceState == null) {
            GdprNavigationController(this)
                    .navigateToOverview()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // With no saved data there is no Done item, so the user cannot leave through the menu
        // before making a choice.
        if (gdprStore.hasSaveData()) {
            menuInflater.inflate(R.menu.menu_gdpr, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.done) {
            when {
                // Both overview fragments count as top level; any other fragment in the container
                // was pushed onto the back stack, so Back returns to the previous screen.
                supportFragmentManager.findFragmentById(R.id.container) is GdprOverviewFragment ||
                supportFragmentManager.findFragmentById(R.id.container) is GdprCookiesOverviewFragment -> {
                    appConfig?.let {
                        startActivity(Intent(this, MainActivity::class.java).apply {
                            val bundle = Bundle()
                            bundle.putParcelable(MainActivity.EXTRA_APP_CONFIG, Parcels.wrap(it))
                            putExtras(bundle)
                        })
                    }
                    // Runs even when appConfig is null, in which case the activity closes without
                    // starting MainActivity.
                    finish()
                }
                else -> onBackPressed()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
