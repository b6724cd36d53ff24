/*
 * A ViewPager that only passes both standard constructors through and adds no behaviour of its
 * own.
 */
package cz.garrolix.androidtv.epg.calendar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The calendar's month pager (one page per month).
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
