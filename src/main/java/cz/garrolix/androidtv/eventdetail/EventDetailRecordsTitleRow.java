/*
 * Holds the string resource id of a records title row; its presenter reads it through
 * getTitleResId to bind the title view.
 */
package cz.garrolix.androidtv.eventdetail;

public class EventDetailRecordsTitleRow {

    private Integer mTitleResId;

    public EventDetailRecordsTitleRow(Integer titleResId) {
        this.mTitleResId = titleResId;
    }

    public Integer getTitleResId() {
        return mTitleResId;
    }

    public void setTitleResId(Integer titleResId) {
        this.mTitleResId = titleResId;
    }
}
