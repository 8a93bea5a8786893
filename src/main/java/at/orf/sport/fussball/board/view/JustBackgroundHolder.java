/*
 * Row holder that binds nothing. bind ignores its EmptyModel, so the row shows its inflated layout
 * unchanged across rebinds.
 */
package at.orf.sport.fussball.board.view;

import android.view.View;

import at.orf.sport.fussball.board.models.EmptyModel;
import at.orf.sport.fussball.views.BindableViewHolder;

import butterknife.ButterKnife;

public class JustBackgroundHolder extends BindableViewHolder<EmptyModel> {


    public JustBackgroundHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(EmptyModel item) {

    }
}
