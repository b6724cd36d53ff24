/*
 * Grid adapter for one calendar page. Each cell shows one day from the list built by the pager and
 * is styled from CalendarProperties as active, today or focused, and underlined when it is the
 * current EPG day. Each cell is tagged with its date at start of day and given the shared click
 * listener. Every view handed out is remembered, so selectDay can later move the focused state and
 * the input focus to the matching cell.
 */
package cz.garrolix.androidtv.epg.calendar;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.testing.ContentDescription;
import cz.garrolix.androidtv.testing.ContentDescriptionBuilder;
import cz.garrolix.androidtv.util.ComponentUtil;

import java.util.ArrayList;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class CalendarSingleDayAdapter extends BaseAdapter {

    @Inject
    public CalendarProperties mCalendarProperties;

    private ArrayList<DateTime> dataSet;
    private LayoutInflater mLayoutInflater;
    private View.OnClickListener onClickListener;
    private ArrayList<View> itemsViews = new ArrayList<>();
    CalendarSingleDayAdapter(ArrayList<DateTime> mDataSet, Context context, View.OnClickListener onClickListener) {
        ComponentUtil.getApplicationComponent(context).inject(this);
        mLayoutInflater = LayoutInflater.from(context);
        dataSet = mDataSet;
        this.onClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        return dataSet.size();
    }

    @Override
    public Object getItem(int position) {
        return dataSet.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when the GridView offers one; the layout root must be a
        // CustomSingleDateView, as the casts below assume.
        if (convertView == null)
            convertView = mLayoutInflater.inflate(R.layout.item_calendar_day, parent, false);

        // Lets the cell take its pressed and focused states from the grid item that holds it.
        convertView.setDuplicateParentStateEnabled(true);
        TextView dayLabel = convertView.findViewById(R.id.calendar_day_label);
        DateTime currentDate = dataSet.get(position);
        SpannableString dateLabel = new SpannableString(String.valueOf(currentDate.getDayOfMonth()));
        if (mCalendarProperties.isActiveDay(currentDate))
            ((CustomSingleDateView) convertView).setActiveState(true);
        else {
            ((CustomSingleDateView) convertView).setActiveState(false);
        }

        // The underline marks the day currently shown in the EPG, separately from the today state
        // set next.
        if (currentDate.equals(mCalendarProperties.getCurrentEpgDay()))
            dateLabel.setSpan(new UnderlineSpan(), 0, dateLabel.length(), 0);
        ((CustomSingleDateView) convertView).setTodayState(currentDate.equals(mCalendarProperties.getToday()));
        if (currentDate.equals(mCalendarProperties.getFocusedDate()))
            ((CustomSingleDateView) convertView).setFocusedState(true);
        else
            ((CustomSingleDateView) convertView).setFocusedState(false);

        dayLabel.setText(dateLabel);
        // selectDay compares against this tag, so it holds the date trimmed to start of day rather
        // than the raw list value.
        convertView.setTag(currentDate.withTimeAtStartOfDay());
        convertView.setOnClickListener(onClickListener);
        // Exposes the id, the date formatted as d.M.yyyy, and the today and current flags through
        // the view's content description.
        new ContentDescriptionBuilder()
                .add("id", ContentDescription.EPG_CALENDAR_DATE)
                .add("date", currentDate.toString("d.M.yyyy"))
                .add("isToday", currentDate.equals(mCalendarProperties.getToday()))
                .add("isCurrent", currentDate.equals(mCalendarProperties.getCurrentEpgDay()))
                .buildTo(convertView);

        // Every call appends, so a recycled view can appear more than once; selectDay then just
        // sets the same state on it again.
        itemsViews.add(convertView);
        return convertView;
    }

    /**
     * Sets the focused state on the cell whose tag equals dateTime and clears it on all others.
     * Joda equals also compares chronology and zone, so dateTime must be a start-of-day value in
     * the same zone to match.
     */
    void selectDay(DateTime dateTime) {
        for (View view : itemsViews) {
            if (view == null || !(view.getTag() instanceof DateTime))
                continue;

            if (dateTime.equals(((DateTime) view.getTag()))) {
                ((CustomSingleDateView) view).setFocusedState(true);
                view.requestFocus();
            } else
                ((CustomSingleDateView) view).setFocusedState(false);
        }
    }
}
