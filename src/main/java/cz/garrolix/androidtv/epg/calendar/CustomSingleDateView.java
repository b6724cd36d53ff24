/*
 * Day cell layout with three custom drawable states, today, focused and active, so a state-list
 * background can style a day by them. Each setter changes its flag and refreshes the drawable
 * state only when the value actually differs.
 */
package cz.garrolix.androidtv.epg.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cz.garrolix.androidtv.R;

public class CustomSingleDateView extends LinearLayout {

    /**
     * Attribute arrays merged into the drawable state when the matching flag is set.
     */
    private static final int[] TODAY_STATE = {R.attr.state_today};
    private static final int[] FOCUSED_STATE = {R.attr.state_focused};
    private static final int[] ACTIVE_STATE = {R.attr.state_active};
    private boolean state_today = false;
    private boolean state_focused = false;
    private boolean state_active = false;

    public CustomSingleDateView(Context context) {
        super(context);
    }

    public CustomSingleDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSingleDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for three extra slots, one for each custom state that may be merged below.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 3);
        if (state_today)
            mergeDrawableStates(drawableState, TODAY_STATE);
        if (state_focused)
            mergeDrawableStates(drawableState, FOCUSED_STATE);
        if (state_active)
            mergeDrawableStates(drawableState, ACTIVE_STATE);
        return drawableState;
    }


    public void setTodayState(boolean isToday) {
        // Skipping unchanged values avoids needless drawable refreshes while cells are rebound.
        if (state_today != isToday) {
            state_today = isToday;
            refreshDrawableState();
        }
    }

    public void setFocusedState(boolean isFocused) {
        if (state_focused != isFocused) {
            state_focused = isFocused;
            refreshDrawableState();
        }
    }

    public void setActiveState(boolean isActive) {
        if (state_active != isActive) {
            state_active = isActive;
            refreshDrawableState();
        }
    }
}
