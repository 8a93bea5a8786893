/*
 * Returning false while the drawer is locked open lets child views get every touch; in any other
 * lock mode the standard drawer handling applies.
 */
package at.orf.sport.fussball.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Prevents the drawer to intercept when it's opened.
 * This enables right-drawer scrolling when it's opened.
 */
public class CustomDrawer extends DrawerLayout {

    public CustomDrawer(Context context) {
        super(context);
    }

    public CustomDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Treats the second child as the drawer, so the layout must place it after the main
        // content.
        View drawer = getChildAt(1);
        int drawerMode = getDrawerLockMode(drawer);
        if (drawerMode == LOCK_MODE_LOCKED_OPEN) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
