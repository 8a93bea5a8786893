/*
 * Joins a RecyclerView row holder with the bind contract, so adapters can push a model of type T
 * into each row.
 */
package at.orf.sport.fussball.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Bindable viewholder implementation.
 *
 */
public abstract class BindableViewHolder<T> extends RecyclerView.ViewHolder implements
  Bindable<T> {

  public BindableViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  public abstract void bind(T model);
}
