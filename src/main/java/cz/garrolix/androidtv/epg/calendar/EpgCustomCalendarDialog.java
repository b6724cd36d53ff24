/*
 * Date-picker dialog for the EPG. newInstance puts the minimum, maximum and current EPG days into
 * the arguments. onCreate moves them, trimmed to start of day, into the injected
 * CalendarProperties together with today and the focused date, and initUI builds a month pager
 * opened on page 6. D-pad keys move the focused date by one day or one week, applied only when
 * trySetDay finds the day active and its month page in range. Clicking a day passes the view to
 * the outside listener and closes the dialog, while page changes update the month label and the
 * dialog height.
 */
package cz.garrolix.androidtv.epg.calendar;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.TimeInfo;

import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class EpgCustomCalendarDialog extends DialogFragment {

    private CustomViewPager viewPager;
    private TextView currentMonthLabel;
    private View rootView;
    private CalendarPagerAdapter calendarPagerAdapter;
    private LinearLayout calendarLayout;
    private DateTime maxDay;
    private DateTime minDay;
    private DateTime currentEpgDay;
    /**
     * Argument keys; newInstance and onCreate must use the same ones.
     */
    private static final String MAX_DAY = "param1";
    private static final String MIN_DAY = "param2";
    private static final String CURRENT_EPG_DAY = "param3";
    private View.OnClickListener mOnClickListener;
    private OnDismissListener onDismissListener = null;

    @Inject
    public CalendarProperties mCalendarProperties;

    @Inject
    TimeInfo timeInfo;

    public static EpgCustomCalendarDialog newInstance(DateTime minDay, DateTime maxDay, DateTime currentDay) {
        EpgCustomCalendarDialog fragment = new EpgCustomCalendarDialog();
        Bundle args = new Bundle();
        args.putSerializable(MIN_DAY, minDay);
        args.putSerializable(MAX_DAY, maxDay);
        args.putSerializable(CURRENT_EPG_DAY, currentDay);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, since the lines below write into mCalendarProperties.
        ComponentUtil.getApplicationComponent(getActivity()).inject(this);
        if (getArguments() != null) {
            maxDay = (DateTime) getArguments().getSerializable(MAX_DAY);
            minDay = (DateTime) getArguments().getSerializable(MIN_DAY);
            currentEpgDay = (DateTime) getArguments().getSerializable(CURRENT_EPG_DAY);
        }
        mCalendarProperties.setMinDay(minDay.withTimeAtStartOfDay());
        mCalendarProperties.setMaxDay(maxDay.withTimeAtStartOfDay());
        mCalendarProperties.setToday(timeInfo.getNow().withTimeAtStartOfDay());
        mCalendarProperties.setCurrentEpgDay(currentEpgDay.withTimeAtStartOfDay());
        // Focus starts on the current EPG day, which is the starting point for the D-pad moves in
        // handleUserInput.
        mCalendarProperties.setFocusedDate(currentEpgDay.withTimeAtStartOfDay());
        // If the target fragment implements OnDismissListener, it is told when the dialog closes.
        Fragment targetFragment = getTargetFragment();
        if (targetFragment instanceof OnDismissListener)
            onDismissListener = (OnDismissListener) targetFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_epg_custom_calendar_dialog, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
    }

    private void initUI() {
        calendarLayout = rootView.findViewById(R.id.main_calendar_layout);
        viewPager = rootView.findViewById(R.id.calendar_view_pager);
        currentMonthLabel = rootView.findViewById(R.id.current_month_label);
        // One-element array, so the anonymous listener can change the flag; it carries the expand
        // decision from onPageSelected to onPageScrollStateChanged.
        final boolean[] expandedDialog = {false};
        ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                int monthsOffset = position - 6;
                // Cloned so adding months does not alter the calendar object returned by
                // CalendarProperties.
                Calendar calendarOfCurrentMonth = (Calendar) mCalendarProperties.getFirstPageCalendarDate().clone();
                calendarOfCurrentMonth.add(Calendar.MONTH, monthsOffset);
                currentMonthLabel.setText(DateUtils.getMonthAndYearDate(getActivity(), calendarOfCurrentMonth));
                // A six-row month enlarges the dialog at once; shrinking waits in
                // onPageScrollStateChanged until the pager is idle.
                expandedDialog[0] = calendarPagerAdapter.getExpandedPositions().get(position);
                if (expandedDialog[0])
                    resizeDialog(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE && !expandedDialog[0]) {
                    resizeDialog(false);
                }
            }
        };
        // A day click forwards the cell to the listener from setOnClickListener, then closes the
        // dialog, so setOnClickListener must be called before any click.
        View.OnClickListener onClickListener = view -> {
            mOnClickListener.onClick(view);
            dismiss();
        };
        viewPager.addOnPageChangeListener(onPageChangeListener);
        calendarPagerAdapter = new CalendarPagerAdapter(getActivity(), onClickListener);
        viewPager.setAdapter(calendarPagerAdapter);
        // Opens on page 6, the base month with zero offset.
        viewPager.setCurrentItem(6);

        // Only key-down events reach handleUserInput; key-up returns false, so the dialog handles
        // it normally.
        getDialog().setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
            int action = keyEvent.getAction();
            if (action != KeyEvent.ACTION_DOWN) {
                return false;
            } else return handleUserInput(keyCode);
        });
    }

    /**
     * Returns true for all four D-pad directions even when the move is refused, so the key is
     * consumed and the focus stays put; other keys return false. Example: with the 10th focused,
     * UP targets the 3rd, and if the 3rd is not active nothing changes.
     */
    private boolean handleUserInput(int keyCode) {
        DateTime currentFocusedDay = mCalendarProperties.getFocusedDate();
        DateTime newDay;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                newDay = currentFocusedDay.minusDays(1);
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                newDay = currentFocusedDay.plusDays(1);
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                newDay = currentFocusedDay.minusDays(7);
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                newDay = currentFocusedDay.plusDays(7);
                break;
            default:
                return false;
        }
        if (trySetDay(newDay))
            mCalendarProperties.setFocusedDate(newDay);
        return true;
    }

    /**
     * Rejects inactive days and days whose month page falls outside 0 to CALENDAR_SIZE - 1.
     * Otherwise it switches to that page and marks the day there; the caller stores the focused
     * date only when this returns true.
     */
    private boolean trySetDay(DateTime newDay) {
        if (!mCalendarProperties.isActiveDay(newDay))
            return false;
        int position = getPageIndex(newDay);
        if (position < 0 || position >= CalendarProperties.CALENDAR_SIZE)
            return false;
        viewPager.setCurrentItem(position);
        calendarPagerAdapter.selectDay(newDay, position);
        return true;
    }

    /**
     * Counts whole months from today's month to the new day's month, in the default time zone, and
     * adds 6. Example: today in month 10 and the new day in month 1 of the next year gives 1 - 10
     * + 12 = 3, so page 9.
     */
    private int getPageIndex(DateTime newCurrentDay) {
        DateTime today = mCalendarProperties.getToday();
        Calendar todayCal = new GregorianCalendar();
        todayCal.setTimeInMillis(today.getMillis());

        Calendar newDayCal = new GregorianCalendar();
        newDayCal.setTimeInMillis(newCurrentDay.getMillis());

        int diff = newDayCal.get(Calendar.MONTH) - todayCal.get(Calendar.MONTH);
        diff += (newDayCal.get(Calendar.YEAR) - todayCal.get(Calendar.YEAR)) * 12;
        return 6 + diff;
    }

    /**
     * Sets the calendar height from the expanded or default dimension, then reapplies wrap-content
     * to the window so it follows the new size.
     */
    private void resizeDialog(boolean expanded) {
        ViewGroup.LayoutParams params = calendarLayout.getLayoutParams();
        params.height = (int) getResources().getDimension(expanded
                ? R.dimen.calendar_dialog_height_expanded
                : R.dimen.calendar_dialog_height_default);
        calendarLayout.setLayoutParams(params);
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null)
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * After the fragment's own dismiss handling, notifies the listener found in onCreate, if there
     * is one.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (onDismissListener != null)
            onDismissListener.onDismissCalendar();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null)
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Callback for the target fragment, called from onDismiss when the dialog closes.
     */
    public interface OnDismissListener {
        void onDismissCalendar();
    }
}
