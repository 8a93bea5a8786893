package at.orf.sport.fussball.playerdetail.view;

import android.view.View;
import android.widget.TextView;

import at.orf.sport.fussball.views.BindableViewHolder;

/**
 * Holder for rows whose whole layout is one TextView (headlines, big texts); bind sets its text.
 */
public class TextViewHolder extends BindableViewHolder<String> {

    private TextView textView;

    /**
     * The layout root itself must be a TextView, otherwise this throws ClassCastException.
     */
    public TextViewHolder(View view) {
        super(view);

        textView = (TextView) view;
    }

    @Override
    public void bind(String item) {
        // A null item leaves the view empty, since TextView treats null text as empty.
        textView.setText(item);
    }
}
