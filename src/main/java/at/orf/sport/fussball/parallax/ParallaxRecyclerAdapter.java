package at.orf.sport.fussball.parallax;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter whose rows of the parallax view type (the ad rows) follow the list scroll: on every
 * scroll each visible ParallaxViewHolder of that type moves its parallax view and learns whether
 * it is visible. The scroll listener lives only while the adapter is attached, so swapping in a
 * new adapter does not pile up listeners on the same RecyclerView.
 */
public abstract class ParallaxRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * The list to which the row-attach updates are posted; it is fixed at construction, so the
     * adapter serves this one list.
     */
    private final RecyclerView recyclerView;
    private final int parallaxViewType;

    /**
     * A single listener instance, so the removal in onDetachedFromRecyclerView matches the add.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            updateParallaxHolders(recyclerView);
        }
    };

    /**
     * @param recyclerView     the list this adapter is shown in
     * @param parallaxViewType the view type whose holders get the parallax effect
     */
    public ParallaxRecyclerAdapter(RecyclerView recyclerView, int parallaxViewType) {
        this.recyclerView = recyclerView;
        this.parallaxViewType = parallaxViewType;
    }

    public int getParallaxViewType() {
        return parallaxViewType;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Paired with the removal on detach, so each attach registers the listener once.
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(scrollListener);
    }

    /**
     * A parallax row that comes on screen is placed once after layout, before any scroll.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);
        if (isParallaxHolder(holder)) {
            // Posted to run after layout, because a newly attached row has no final top yet.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    updateParallaxHolders(recyclerView);
                }
            });
        }
    }

    /**
     * A row leaving the screen is hidden.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull VH holder) {
        super.onViewDetachedFromWindow(holder);
        // Only ParallaxViewHolders of the parallax view type are hidden; other rows are left
        // alone.
        if (isParallaxHolder(holder)) {
            ((ParallaxViewHolder<?>) holder).setVisible(false);
        }
    }

    private boolean isParallaxHolder(RecyclerView.ViewHolder holder) {
        // instanceof guards the cast, and the view type check limits the effect to the configured
        // rows.
        return holder instanceof ParallaxViewHolder && holder.getItemViewType() == parallaxViewType;
    }

    private void updateParallaxHolders(RecyclerView list) {
        // Only holders of this adapter count; after a swap the old adapter's rows may still be
        // children for a moment.
        if (list.getAdapter() != this) {
            return;
        }
        // One list height serves every child in this pass.
        int listHeight = list.getHeight();
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder != null && isParallaxHolder(holder)) {
                ((ParallaxViewHolder<?>) holder).onParallaxScroll(listHeight);
            }
        }
    }
}
