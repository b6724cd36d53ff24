package cz.garrolix.androidtv.eventdetail;

import android.view.ViewGroup;

import androidx.leanback.widget.RowPresenter;

/**
 * Presenter for the records title row of the event detail
 * This Presenter expects that the passed Object is EventDetailRecordsTitleRow
 */
public class EventDetailRecordsTitleRowPresenter extends RowPresenter {

    /**
     * Turns off the select effect, so this title row is not dimmed or highlighted on selection.
     */
    public EventDetailRecordsTitleRowPresenter() {
        setSelectEffectEnabled(false);
    }

    @Override
    protected ViewHolder createRowViewHolder(ViewGroup parent) {
        EventDetailRecordsTitleRowView rowView = new EventDetailRecordsTitleRowView(parent.getContext());
        return new ViewHolder(rowView);
    }

    @Override
    protected void onBindRowViewHolder(ViewHolder vh, Object item) {
        super.onBindRowViewHolder(vh, item);

        // The cast assumes the selector only sends EventDetailRecordsTitleRow items to this
        // presenter.
        EventDetailRecordsTitleRow row = (EventDetailRecordsTitleRow) item;
        ((EventDetailRecordsTitleRowView)vh.view).bindView(row.getTitleResId());
    }
}
