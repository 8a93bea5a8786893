/*
 * A view holder that shows nothing from its item: bind accepts any object and leaves the view
 * exactly as inflated.
 */
package at.orf.sport.fussball.playerdetail.view;

import android.view.View;

import at.orf.sport.fussball.views.BindableViewHolder;

public class EmptyViewHolder extends BindableViewHolder<Object> {

    public EmptyViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(Object item) {
    }
}
