/*
 * Leanback row presenter that builds an EventDetailEpisodeRowView for each row and binds an
 * EventDetailEpisodeRow item into it.
 */
package cz.garrolix.androidtv.eventdetail;

import android.view.ViewGroup;

import androidx.leanback.widget.RowPresenter;

public class EventDetailEpisodeRowPresenter extends RowPresenter {

    public EventDetailEpisodeRowPresenter() {
        // Turns off the presenter's select effect, so rows are not dimmed as selection moves.
        setSelectEffectEnabled(false);
    }

    @Override
    protected ViewHolder createRowViewHolder(ViewGroup parent) {
        EventDetailEpisodeRowView itemView = new EventDetailEpisodeRowView(parent.getContext());
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindRowViewHolder(ViewHolder holder, Object item) {
        super.onBindRowViewHolder(holder, item);
        // Both casts assume the adapter holds only EventDetailEpisodeRow items. Any other item
        // throws ClassCastException.
        EventDetailEpisodeRowView view = (EventDetailEpisodeRowView) holder.view;
        EventDetailEpisodeRow eventDetailEpisodeRow = (EventDetailEpisodeRow) item;
        view.bindView(eventDetailEpisodeRow);
    }
}
