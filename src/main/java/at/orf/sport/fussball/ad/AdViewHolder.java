/*
 * Shows one ad inside a recycler list row. bind moves the response's WebView into the banner
 * container, sizes the row and banner from the ad height, and hands banner and controls to the
 * parallax base class. Clicking the close control posts an OnAdClosedEvent carrying the ad's sid,
 * and visibility changes are forwarded to the ad page as JavaScript. bind must run before closeAds
 * or onVisibilityChanged, since both read the stored response.
 */
package at.orf.sport.fussball.ad;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import at.orf.orfads.AdResponse;
import at.orf.sport.fussball.R;
import at.orf.sport.fussball.parallax.ParallaxViewHolder;
import at.orf.sport.fussball.utils.OttoBus;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Bus;

public class AdViewHolder extends ParallaxViewHolder<AdResponse> {

    @BindView(R.id.banner)
    ViewGroup banner;

    @BindView(R.id.adControls)
    ViewGroup adControls;

    @BindView(R.id.title)
    TextView title;

    private Bus bus;
    private AdResponse adResponse;

    public AdViewHolder(View itemView) {
        super(itemView);
        bus = OttoBus.get();
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.closeAds)
    void closeAds() {
        bus.post(new OnAdClosedEvent(adResponse.getSid()));
    }

    @Override
    public void bind(AdResponse adResponse) {
        // Any exception during binding is printed and swallowed, leaving the row only partly set
        // up.
        try {
            // An Android view can have only one parent, so the addView below would throw if the
            // shared WebView were still attached to another row.
            if (adResponse.getWebView().getParent() != null) {
                // ensure we are not seeing our ads in two banners
                ((ViewGroup) adResponse.getWebView().getParent()).removeAllViews();
            }
            // ensure we dont see multiple elements when scrolling too fast
            banner.removeAllViews();
            this.adResponse = adResponse;
            adjustViewHeight(itemView, adResponse.getHeight());
            adjustViewHeight(banner, adResponse.getHeight());
            setParallaxView(banner);
            setStickyViewTarget(adControls);
            this.title.setText(adResponse.getTitle());
            // since the ads are reusing the webView we need to add it here
            this.banner.addView(adResponse.getWebView());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Converts the ad height from dp to pixels and adds the controls strip height. For example,
     * 250 dp at density 2 gives 500 px plus R.dimen.ads_controls_height in pixels.
     */
    private void adjustViewHeight(View view, int height) {
        int adjusted = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                height,
                view.getResources().getDisplayMetrics()
        );
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = adjusted + (int) itemView.getResources().getDimension(R.dimen.ads_controls_height);
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        String javaScript = new OrfAdJavascriptTrigger().javascriptMinimumVisibilityReached(visible);
        adResponse.getWebView().loadUrl(javaScript);
    }

}
