/*
 * Shows a day picker as a full-screen dialog: a horizontal strip with a calendar entry and four
 * days, today + 1 back to today - 2. Choosing a day passes its DateTime to OnDaySelectedListener
 * and dismisses. Choosing the calendar opens EpgCustomCalendarDialog, limited to
 * EPG_RANGE_FROM_NOW_IN_DAYS on each side of today, and hides the strip. The calendar shares the
 * same click listener and closes this dialog through onDismissCalendar. Dates travel as
 * millisecond arguments, so instances come from newInstance, and key events are swallowed until
 * the first key release.
 */
package cz.garrolix.androidtv.epg;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.app.Constants;
import cz.garrolix.androidtv.databinding.FragmentDialogEpgSelectDayBinding;
import cz.garrolix.androidtv.epg.calendar.EpgCustomCalendarDialog;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class EpgSelectDayDialogFragment extends DialogFragment
        implements EpgCustomCalendarDialog.OnDismissListener {

    private static final String ARG_CURRENT_EPG_DAY = "argCurrentEpgDay";
    private static final String ARG_TODAY = "argToday";

    /**
     * These two counts define the strip: today - 2 through today + 1.
     */
    private static final int MAX_DAYS_TO_PAST = 2;
    private static final int MAX_DAYS_TO_FUTURE = 1;

    private FragmentDialogEpgSelectDayBinding mBinding;
    private EpgCustomCalendarDialog epgCalendarDialog;
    private OnDaySelectedListener mListener;
    /**
     * When true, the key listener consumes every key event.
     */
    private boolean focusLocked = true;

    public interface OnDaySelectedListener {
        void onDaySelected(DateTime date);
    }

    public static EpgSelectDayDialogFragment newInstance(DateTime currentEpgDay, DateTime today) {

        Bundle args = new Bundle();
        // Only millis are stored; onCreateView rebuilds them as DateTime in the default time zone.
        args.putLong(ARG_CURRENT_EPG_DAY, currentEpgDay.getMillis());
        args.putLong(ARG_TODAY, today.getMillis());

        EpgSelectDayDialogFragment fragment = new EpgSelectDayDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * EpgCustomCalendarDialog.onDismissCalendar
     */
    @Override
    public void onDismissCalendar() {
        dismiss();
    }

    public void setListener(OnDaySelectedListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_epg_select_day,
                container, false);

        DateTime currentEpgDay = new DateTime(getArguments().getLong(ARG_CURRENT_EPG_DAY));
        DateTime today = new DateTime(getArguments().getLong(ARG_TODAY));
        epgCalendarDialog = EpgCustomCalendarDialog.newInstance(
                today.minusDays(Constants.EPG_RANGE_FROM_NOW_IN_DAYS).withTimeAtStartOfDay(),
                today.plusDays(Constants.EPG_RANGE_FROM_NOW_IN_DAYS).withTimeAtStartOfDay(),
                currentEpgDay.withTimeAtStartOfDay());
        epgCalendarDialog.setTargetFragment(EpgSelectDayDialogFragment.this, 0);

        List<DateTime> items = new ArrayList<>();

        //null stands for the calendar item
        items.add(null);

        // i runs from 3 to 0 and adds today + 1, today, today - 1 and today - 2 after the calendar
        // entry at index 0. The reversed horizontal layout then shows, left to right, today - 2 up
        // to today + 1 and then the calendar.
        for (int i = MAX_DAYS_TO_PAST + MAX_DAYS_TO_FUTURE; i >= 0; i--){
            items.add(today.minusDays(MAX_DAYS_TO_PAST).plusDays(i));
        }

        // Day tiles carry a DateTime tag and the calendar tile has none. mListener must be set
        // before a day is clicked.
        View.OnClickListener listener = v -> {
            if (v.getTag() instanceof DateTime) {
                mListener.onDaySelected((DateTime) v.getTag());
                dismiss();
            } else {
                epgCalendarDialog.show(getFragmentManager(), "CALENDAR");
                mBinding.recyclerView.setVisibility(View.INVISIBLE);
            }
        };
        epgCalendarDialog.setOnClickListener(listener);

        EpgSelectDayDialogAdapter adapter = new EpgSelectDayDialogAdapter(getActivity());
        adapter.setItems(items);
        adapter.setToday(today);
        adapter.setOnClickListener(listener);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true));
        mBinding.recyclerView.setAdapter(adapter);

        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // On ACTION_UP the flag clears before returning, so the first release itself is not
        // consumed; only the events before it are.
        getDialog().setOnKeyListener((dialogInterface, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                // keys are consumed until the first key release
                focusLocked = false;
            }
            return focusLocked;
        });

        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The full-screen window, together with the transparent background set in
            // onCreateView, leaves only the layout's own views visible.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
