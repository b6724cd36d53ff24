package cz.garrolix.androidtv.eventdetail;

import android.view.ViewGroup;

import androidx.leanback.widget.RowPresenter;

import timber.log.Timber;

/**
 * Presents each row as one EventDetailInfoView, with the selection highlight turned off.
 */
public class EventDetailInfoRowPresenter extends RowPresenter {

    /**
     * Holds only the most recently created view. If several view holders exist, getDetailInfoView
     * returns the last one.
     */
    private EventDetailInfoView mDetailInfoView;

    public EventDetailInfoRowPresenter() {
        setSelectEffectEnabled(false);
    }

    @Override
    protected ViewHolder createRowViewHolder(ViewGroup parent) {
        Timber.d("createRowViewHolder");
        mDetailInfoView = new EventDetailInfoView(parent.getContext());
        return new RowPresenter.ViewHolder(mDetailInfoView);
    }

    /*
     * Binds the row item to the EventDetailInfoView created in
     * createRowViewHolder(), depending on whether it is a TV event row
     * or a VOD entry row.
     *
     * @param viewHolder the ViewHolder for the row created in createRowViewHolder()
     * @param item Object that's associated with the row.
     */
    @Override
    protected void onBindRowViewHolder(RowPresenter.ViewHolder viewHolder, Object item) {
        super.onBindRowViewHolder(viewHolder, item);
        Timber.d("onBindRowViewHolder");
        EventDetailInfoView view = (EventDetailInfoView) viewHolder.view;
        // Items of any other type leave the view unbound.
        if(item instanceof TvEventDetailInfoRow) {
            view.bindTvEventView((TvEventDetailInfoRow) item);
        } else if(item instanceof VodEntryDetailInfoRow) {
            view.bindVodEntryView((VodEntryDetailInfoRow) item);
        }

    }

    public EventDetailInfoView getDetailInfoView() {
        return mDetailInfoView;
    }

}
