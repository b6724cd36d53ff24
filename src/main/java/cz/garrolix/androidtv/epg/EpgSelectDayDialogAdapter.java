/*
 * Feeds the day-picker dialog's horizontal list. A null entry becomes the calendar button and
 * every other entry becomes a day tile. Items, today and the click listener must be set before
 * binding, because bindView reads mToday and attaches mOnClickListener. Day tiles store their
 * DateTime as the view tag, so the one shared click listener can tell a day click from a calendar
 * click. Per-holder focus listeners swap text, background and icon colours.
 */
package cz.garrolix.androidtv.epg;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.testing.ContentDescription;
import cz.garrolix.androidtv.testing.ContentDescriptionBuilder;
import cz.garrolix.androidtv.util.ProgramUtil;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class EpgSelectDayDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int ITEM_TYPE_DAY = 0;
    private final int ITEM_TYPE_CALENDAR = 1;
    private List<DateTime> mItems = new ArrayList<>();
    private Context mContext;
    private DateTime mToday;
    private View.OnClickListener mOnClickListener;

    EpgSelectDayDialogAdapter(Context context) {
        mContext = context;
    }

    /**
     * The list is kept as given; null entries are allowed and mean the calendar item.
     */
    void setItems(List<DateTime> items) {
        mItems = items;
    }

    public void setToday(DateTime today) {
        mToday = today;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        if (mItems.get(position) == null) {
            return ITEM_TYPE_CALENDAR;
        } else {
            return ITEM_TYPE_DAY;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == ITEM_TYPE_DAY) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.view_epg_select_day_dialog_item, viewGroup, false);
            return new DayViewHolder(view);
        } else if (viewType == ITEM_TYPE_CALENDAR) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.view_epg_select_day_dialog_item_calendar, viewGroup, false);
            return new CalendarViewHolder(view);
        } else {
            // getItemViewType returns only the two known types, so any other value fails fast.
            throw new RuntimeException("BAD ITEM TYPE");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch(viewHolder.getItemViewType()) {
            case ITEM_TYPE_DAY:
                DayViewHolder dayViewHolder = (DayViewHolder)viewHolder;
                dayViewHolder.bindView(mItems.get(position));
                // The tile at position 2 takes focus when bound; in the list built by
                // EpgSelectDayDialogFragment that position holds today.
                if (position == 2) {
                    viewHolder.itemView.requestFocus();
                }
                break;
            case ITEM_TYPE_CALENDAR:
                CalendarViewHolder calendarViewHolder = (CalendarViewHolder)viewHolder;
                calendarViewHolder.bindView();
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public class DayViewHolder extends RecyclerView.ViewHolder {

        View mItemView;
        TextView mDayTextView;
        TextView mDateTextView;
        ConstraintLayout mBackground;

        DayViewHolder(View itemView) {
            super(itemView);

            mItemView = itemView;
            mDayTextView = itemView.findViewById(R.id.day);
            mDateTextView = itemView.findViewById(R.id.date);
            mBackground = itemView.findViewById(R.id.root);
            mBackground.setFocusable(true);
        }

        /**
         * The day label is computed relative to the start of today, so the time of day in mToday
         * does not affect it.
         */
        public void bindView(DateTime date) {
            mDayTextView.setText(ProgramUtil.getEpgSelectDayText(mContext.getResources(), mToday.withTimeAtStartOfDay(), date));
            mDateTextView.setText(ProgramUtil.getEpgSelectDateText(mContext.getResources(), date));

            // The click listener reads this tag to get the chosen date.
            mItemView.setTag(date);

            // Tags the tile with an id and the date in d.M.yyyy for test lookups.
            new ContentDescriptionBuilder()
                    .add("id", ContentDescription.EPG_DIALOG_DAY)
                    .add("date", date.toString("d.M.yyyy"))
                    .buildTo(mItemView);

            Resources resources = itemView.getResources();

            // Joda equals compares instant and chronology, so only an entry equal to mToday gets
            // the brand colour.
            if (mToday.equals(date)) {
                itemView.setBackgroundColor(resources.getColor(R.color.brand_color));
            }

            // Set again on each bind because a recycled holder may now show a different date.
            mBackground.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    mDayTextView.setTextColor(resources.getColor(R.color.epg_item_text_focused));
                    mBackground.setBackgroundColor(resources.getColor(R.color.white));
                    mDateTextView.setTextColor(resources.getColor(R.color.epg_item_text_focused));
                } else {
                    if (mToday.equals(date)) {
                        mDayTextView.setTextColor(resources.getColor(R.color.day_selection_today_unfocused_first_line_text_color));
                        mBackground.setBackgroundColor(resources.getColor(R.color.brand_color));
                        mDateTextView.setTextColor(resources.getColor(R.color.day_selection_today_unfocused_second_line_text_color));
                    } else {
                        mDayTextView.setTextColor(resources.getColor(R.color.white));
                        mBackground.setBackgroundColor(resources.getColor(R.color.epg_calendar_item_background));
                        mDateTextView.setTextColor(resources.getColor(R.color.almost_white_darker));
                    }
                }
            });

            // All day tiles share one listener and are told apart by their tag.
            mBackground.setOnClickListener(mOnClickListener);
        }
    }

    public class CalendarViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout mBackground;
        TextView mSelectDate;
        ImageView mImageView;

        CalendarViewHolder(View itemView) {
            super(itemView);

            mBackground = itemView.findViewById(R.id.root_calendar);
            mSelectDate = itemView.findViewById(R.id.select_date);
            mImageView = itemView.findViewById(R.id.calendar_icon);
            mBackground.setFocusable(true);
        }

        public void bindView() {
            new ContentDescriptionBuilder()
                    .add("id", ContentDescription.EPG_DIALOG_CALENDAR)
                    .buildTo(itemView);
            Resources resources = itemView.getResources();

            mImageView.setImageResource(R.drawable.ic_calendar_icon_default);

            mBackground.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    mSelectDate.setTextColor(resources.getColor(R.color.almost_black));
                    mBackground.setBackgroundColor(resources.getColor(R.color.white));
                    mImageView.setImageResource(R.drawable.ic_calendar_icon_focused);
                } else {
                    mSelectDate.setTextColor(resources.getColor(R.color.almost_white_darker));
                    mBackground.setBackgroundColor(resources.getColor(R.color.epg_calendar_item_background));
                    mImageView.setImageResource(R.drawable.ic_calendar_icon_default);
                }
            });

            // Focus is cleared before the listener opens the calendar; mOnClickListener must
            // already be set or this click fails.
            mBackground.setOnClickListener(v -> {
                itemView.clearFocus();
                mOnClickListener.onClick(v);
            });
        }
    }
}
