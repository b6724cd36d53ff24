/*
 * Pager adapter for the EPG calendar dialog, where each of the CALENDAR_SIZE pages is a
 * seven-column grid of days for one month. Page 6 shows the month of the first-page date from
 * CalendarProperties, and every other page is offset from it by position minus 6 months.
 * instantiateItem inflates a grid, and loadMonth fills it with a CalendarSingleDayAdapter. For
 * each position it records the adapter, used later to select a day, and whether the month needs a
 * sixth row, which the dialog reads to resize itself.
 */
package cz.garrolix.androidtv.epg.calendar;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;

import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.util.ComponentUtil;

import java.util.ArrayList;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

public class CalendarPagerAdapter extends PagerAdapter {

    private GridView mCalendarGridView;

    private Context mContext;

    @Inject
    public CalendarProperties mCalendarProperties;

    private SparseArray<CalendarSingleDayAdapter> calendarDayAdapters = new SparseArray<>();
    private SparseBooleanArray expandedPositions = new SparseBooleanArray();

    private View.OnClickListener mOnItemClickListener;

    CalendarPagerAdapter(Context context, View.OnClickListener onItemClickListener) {
        mContext = context;
        mOnItemClickListener = onItemClickListener;
        ComponentUtil.getApplicationComponent(context).inject(this);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting POSITION_NONE makes the ViewPager drop and rebuild every page on
        // notifyDataSetChanged instead of keeping old grids.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return CalendarProperties.CALENDAR_SIZE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Holds the grid just inflated; loadMonth writes to this field, so it must be assigned
        // before loadMonth runs.
        mCalendarGridView = (GridView) ((inflater != null)
                ? inflater.inflate(R.layout.calendar_grid, null) : null);
        loadMonth(position, mOnItemClickListener);
        container.addView(mCalendarGridView);
        return mCalendarGridView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    private void loadMonth(int position, View.OnClickListener onItemClickListener) {
        // Same offset the dialog uses: position 6 is the base month, 5 the month before it and 7
        // the month after.
        int offsetMonths = position - 6;

        ArrayList<DateTime> dateList = new ArrayList<>();

        DateTime currentMonth = new DateTime(mCalendarProperties.getFirstPageCalendarDate().getTimeInMillis()).plusMonths(offsetMonths);

        int startDayOfWeek = currentMonth.getDayOfWeek();
        // A month starting on Monday at the minimal day gets a full leading week
        if (startDayOfWeek == DateTimeConstants.MONDAY && currentMonth.equals(mCalendarProperties.getMinDay()))
            startDayOfWeek = 8;
        // Joda numbers Monday 1 to Sunday 7, so this gives 0 to 6 leading days from the previous
        // month, or 7 in the min-day case above.
        int daysBeforeMonth = startDayOfWeek - 1;
        for (int i = daysBeforeMonth; i > 0; i--) {
            dateList.add(currentMonth.minusDays(i));
        }

        // Fills up to six weeks of cells, and at the 35th cell stops at five rows unless days of
        // the month remain. Example, with the base date on the first of a 31-day month that starts
        // on Saturday: 5 leading days are added, the 35th cell holds day 30, which is before day
        // 31, so the grid runs on to 42.
        while (dateList.size() < 42) {
            dateList.add(currentMonth);
            if (dateList.size() == 35) {
                DateTime lastDayOfCurrentMonth = new DateTime(mCalendarProperties.getFirstPageCalendarDate().getTimeInMillis()).plusMonths(offsetMonths + 1).minusDays(1);
                if (currentMonth.isBefore(lastDayOfCurrentMonth) || (currentMonth.equals(lastDayOfCurrentMonth) && currentMonth.equals(mCalendarProperties.getMaxDay())))
                    currentMonth = currentMonth.plusDays(1);
                else
                    break;
            } else {
                currentMonth = currentMonth.plusDays(1);
            }
        }
        CalendarSingleDayAdapter calendarSingleDayAdapter =
                new CalendarSingleDayAdapter(dateList, mContext, onItemClickListener);
        // True only for six-row grids, those with more than 35 cells; the dialog reads this
        // through getExpandedPositions.
        expandedPositions.put(position, dateList.size() > DateTimeConstants.DAYS_PER_WEEK * 5);
        calendarDayAdapters.put(position, calendarSingleDayAdapter);
        mCalendarGridView.setNumColumns(DateTimeConstants.DAYS_PER_WEEK);
        mCalendarGridView.setAdapter(calendarSingleDayAdapter);
    }

    /**
     * Does nothing for a position whose page has not been built yet.
     */
    void selectDay(DateTime selectedDay, int position) {
        CalendarSingleDayAdapter currentAdapter = calendarDayAdapters.get(position);
        if (currentAdapter != null)
            calendarDayAdapters.get(position).selectDay(selectedDay);
    }

    public SparseBooleanArray getExpandedPositions() {
        return expandedPositions;
    }

}
