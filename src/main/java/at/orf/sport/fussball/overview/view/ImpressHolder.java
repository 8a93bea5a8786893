/*
 * Row with a single text view whose click posts an OnImpressClickedEvent on the bus from
 * OttoBus.get(). bind ignores its argument, and setTextBlack switches the text color to black.
 */
package at.orf.sport.fussball.overview.view;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.events.OnImpressClickedEvent;
import at.orf.sport.fussball.utils.OttoBus;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class ImpressHolder extends BindableViewHolder<Object> {

    @BindView(R.id.impressText)
    TextView impressText;

    @OnClick(R.id.impressRootLayout)
    void onClick() {
        // Posts a new event object on every click; what follows is up to the subscribers.
        OttoBus.get().post(new OnImpressClickedEvent());
    }

    public ImpressHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setTextBlack() {
        impressText.setTextColor(Color.BLACK);
    }

    @Override
    public void bind(Object object) {

    }
}
