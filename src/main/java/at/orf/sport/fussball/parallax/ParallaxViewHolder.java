package at.orf.sport.fussball.parallax;

import android.view.View;

import at.orf.sport.fussball.views.BindableViewHolder;

/**
 * Holder whose parallax view moves by a fraction of the list scroll, while its sticky view stays at
 * the top of the visible part of the row. ParallaxRecyclerAdapter drives both and reports when the
 * row becomes visible enough or hidden again.
 */
public abstract class ParallaxViewHolder<T> extends BindableViewHolder<T> {

    /**
     * Share of the scroll distance the parallax view moves against the list, so it scrolls a
     * little slower than its row.
     */
    private static final float PARALLAX_FACTOR = 0.1f;

    /**
     * Share of the row height that must be on screen for the row to count as visible.
     */
    private static final float MIN_VISIBLE_SHARE = 0.5f;

    private View parallaxView;
    private View stickyViewTarget;
    /**
     * Starts false, so the first time the row is visible enough onVisibilityChanged(true) fires.
     */
    private boolean visible = false;

    public ParallaxViewHolder(View itemView) {
        super(itemView);
    }

    public void setParallaxView(View parallaxView) {
        this.parallaxView = parallaxView;
    }

    public void setStickyViewTarget(View stickyViewTarget) {
        this.stickyViewTarget = stickyViewTarget;
    }

    /**
     * Called by the adapter when the row changes between visible and hidden. Subclasses that
     * override it call super first.
     */
    public void onVisibilityChanged(boolean visible) {
    }

    /**
     * Moves the views for the row's current place in a list of the given height and reports a
     * change of visibility.
     */
    void onParallaxScroll(int listHeight) {
        int top = itemView.getTop();
        int height = itemView.getHeight();
        if (parallaxView != null) {
            // Zero when the row is centred in the list; above the centre the view moves down,
            // below it the view moves up.
            float offsetFromCentre = (top + height / 2f) - (listHeight / 2f);
            // Example: listHeight 1000, top 100, height 200 gives an offset of 200 - 500 = -300
            // and a translation of 30 px down.
            parallaxView.setTranslationY(-offsetFromCentre * PARALLAX_FACTOR);
        }
        if (stickyViewTarget != null) {
            // Once the row's top has left the list, the sticky view follows it down, but never
            // below the row's bottom.
            int maxOffset = Math.max(0, height - stickyViewTarget.getHeight());
            // Example: height 300, sticky height 100, maxOffset 200; top -150 gives a translation
            // of 150, and top -250 is capped at 200.
            stickyViewTarget.setTranslationY(top < 0 ? Math.min(-top, maxOffset) : 0);
        }
        // The part of the row inside 0..listHeight. Example: top -80, height 200 gives 120 - 0 =
        // 120, which is 60 %, so the row counts as visible.
        int visibleHeight = Math.min(top + height, listHeight) - Math.max(top, 0);
        // height > 0 keeps a row that has not been laid out (0 >= 0) from counting as visible.
        setVisible(height > 0 && visibleHeight >= height * MIN_VISIBLE_SHARE);
    }

    /**
     * Reports a change only, so repeated scroll callbacks with the same state stay silent.
     */
    void setVisible(boolean visible) {
        if (this.visible != visible) {
            this.visible = visible;
            onVisibilityChanged(visible);
        }
    }
}
