/*
 * Card for a last message. bind stores the message and fills the title from its header and the
 * body from its text, each with its own font and background colors, and hides a view whose text is
 * empty. A card click passes the message's url, in-app flag and header to the listener.
 */
package at.orf.sport.fussball.overview.view;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import at.orf.sport.fussball.R;
import at.orf.sport.fussball.interfaces.LastMessageClickListener;
import at.orf.sport.fussball.overview.models.LastMessage;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class LastMessageHolder extends BindableViewHolder<LastMessage> {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.text)
    TextView text;

    private LastMessage lastMessage;

    private LastMessageClickListener listener;

    @OnClick(R.id.card_view)
    void onClick() {
        // The listener is not null-checked here, so one must be given, and bind must have run
        // before a click.
        listener.onLastMessageClicked(lastMessage.getUrl(), lastMessage.isShowInApp(), lastMessage.getHeader());
    }

    public LastMessageHolder(View itemView, LastMessageClickListener listener) {
        super(itemView);
        this.listener = listener;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(LastMessage lastMessage) {
        this.lastMessage = lastMessage;
        setTitle();
        setText();
    }

    public void setTitle() {
        // getHeader never returns null, so an unset header just hides the title.
        if (lastMessage.getHeader().hasText()) {
            title.setText(lastMessage.getHeader().getText());
            // Color.parseColor throws IllegalArgumentException for an unknown or empty string, so
            // a header with text needs both colors set in a form such as #RRGGBB.
            title.setTextColor(Color.parseColor(lastMessage.getHeader().getFontColor()));
            title.setBackgroundColor(Color.parseColor(lastMessage.getHeader().getBgColor()));
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
    }

    private void setText() {
        // Same rules as setTitle, applied to the body text.
        if (lastMessage.getText().hasText()) {
            text.setText(lastMessage.getText().getText());
            text.setTextColor(Color.parseColor(lastMessage.getText().getFontColor()));
            text.setBackgroundColor(Color.parseColor(lastMessage.getText().getBgColor()));
            text.setVisibility(View.VISIBLE);
        } else {
            text.setVisibility(View.GONE);
        }
    }
}
