/*
 * A leanback list row presenter fixed to one focus zoom factor with the focus dimmer switched off;
 * row binding is left entirely to the parent class.
 */
package cz.garrolix.androidtv.presenter;

import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.RowPresenter;

public class BaseListRowPresenter extends ListRowPresenter {

    private static final int ZOOM_FACTOR = 2;

    public BaseListRowPresenter(){
        super(ZOOM_FACTOR,false);
    }

    @Override
    protected void onBindRowViewHolder(RowPresenter.ViewHolder holder, Object item) {
        super.onBindRowViewHolder(holder, item);
    }
}
