/*
 * Activity base whose context is wrapped by ViewPump before attaching, so subclasses such as
 * MainActivity inflate through it.
 */
package at.orf.sport.fussball;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
