/*
 * Row presenter for settings lists that turns off focus zoom and passes false as the focus-dimmer
 * flag. After the superclass binds a row, it replaces that row's item-click listener with one that
 * only writes a log line. The constructor is package-private, so only this package can create it.
 */
package cz.garrolix.androidtv.settingcards;

import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.ListRowView;
import androidx.leanback.widget.RowPresenter;

import timber.log.Timber;

public class SettingsListRowPresenter extends ListRowPresenter {

    private static final int ZOOM_FACTOR = FocusHighlight.ZOOM_FACTOR_NONE;

    SettingsListRowPresenter() {
        super(ZOOM_FACTOR, false);
    }

    @Override
    protected void onBindRowViewHolder(RowPresenter.ViewHolder holder, Object item) {
        ListRowView rowView = (ListRowView) holder.view;
        super.onBindRowViewHolder(holder, item);

        // Set after super.onBindRowViewHolder, so this listener is the one left on the holder.
        holder.setOnItemViewClickedListener((itemViewHolder, item1, rowViewHolder, row) -> Timber.d("item click from dummy listener: this should never happen!"));
    }
}
