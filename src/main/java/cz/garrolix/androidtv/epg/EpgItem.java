/*
 * Draws one programme cell of the EPG grid as a custom View: a row-coloured background, an
 * elapsed-progress bar, a single-line ellipsized title and a border frame. redraw binds a Program,
 * measures the title and derives the cell width from the programme's minutes inside the EPG range.
 * calculateTextPaddingLeft is re-run from redraw, onSizeChanged and onScrollChanged so the title
 * slides to stay visible while the TwoDScrollView scrolls. The markAs methods set mState and the
 * colours. The internal focus listener applies focused colours on focus, restores the colours of
 * the stored mState on focus loss, and then forwards to the caller's listener.
 */
package cz.garrolix.androidtv.epg;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.model.EpgItemState;

import org.joda.time.Minutes;

public class EpgItem extends View {

    /**
     * Text size in dp; the constructor multiplies it by the display density to get pixels.
     */
    private static final int TEXT_SIZE = 16;

    private Context mContext;
    private TwoDScrollView mTwoDScrollView;
    private EpgItemState mState;
    private Paint mElapsedPartPaint;
    private TextPaint mTitleTextPaint;
    private Paint mBorderPaint;
    private final int mEvenLineColor;
    private final int mOddLineColor;
    private Program mProgram;
    /**
     * Share of the cell width, 0 to 100, painted with mElapsedPartPaint; nothing is painted while
     * it is 0.
     */
    private double mElapsedPercent;
    /**
     * Caller's listener, kept apart because the View's own listener slot holds the constructor
     * lambda, which calls this one after recolouring.
     */
    private OnFocusChangeListener mOnFocusChangeListener;
    /**
     * Pixels per minute; a cell's default width is its visible minutes times this value.
     */
    private int mMinutePx;
    /**
     * Title width plus both horizontal paddings, recomputed in redraw.
     */
    private int mFullTextWidth;
    private int mDefaultWidth;
    private String mProgramTitle;
    private int mVerticalPadding;
    private int mHorizontalPadding;
    /**
     * X position where onDraw starts the title; it moves with horizontal scrolling.
     */
    private int mTextPaddingLeft;
    /**
     * Added to the scroll view's scrollX in redraw and onSizeChanged before comparing it with this
     * view's getX.
     */
    private float mOffsetElementsLeft;

    private boolean isEven;

    public EpgItem(Context context, TwoDScrollView twoDScrollView) {
        super(context);

        mElapsedPercent = 0;
        isEven = false;
        mState = EpgItemState.NON_ACTIVE;

        mContext = context;
        mTwoDScrollView = twoDScrollView;

        final Resources res = getResources();

        float textSize = res.getDisplayMetrics().density * TEXT_SIZE;

        mTitleTextPaint = new TextPaint();
        mTitleTextPaint.setAntiAlias(true);
        mTitleTextPaint.setTextSize(textSize);
        mTitleTextPaint.setColor(mContext.getResources().getColor(R.color.white));
        mTitleTextPaint.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));

        mEvenLineColor = mContext.getResources().getColor(R.color.epg_background_line_95);
        mOddLineColor = mContext.getResources().getColor(R.color.epg_background_line_85);
        int strokeWidth = res.getDimensionPixelSize(R.dimen.epg_stroke_width);
        mBorderPaint = new Paint();
        mBorderPaint.setColor(mContext.getResources().getColor(R.color.epg_item_frame));
        mBorderPaint.setStrokeWidth(strokeWidth);

        mVerticalPadding = res.getDimensionPixelSize(R.dimen.epg_item_vertical_padding);
        mHorizontalPadding = res.getDimensionPixelSize(R.dimen.epg_item_horizontal_padding);
        this.setPadding(mHorizontalPadding, mVerticalPadding, mHorizontalPadding, mVerticalPadding);
        mTextPaddingLeft = mHorizontalPadding;

        this.mMinutePx = res.getDimensionPixelSize(R.dimen.epg_minute_width);

        mElapsedPartPaint = new Paint();
        mElapsedPartPaint.setColor(mContext.getResources().getColor(R.color.epg_item_progress_current));

        setFocusable(true);

        // Calls super because the overridden setOnFocusChangeListener below only stores the
        // listener and would not install this lambda.
        super.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                markAsFocused();
            } else {
                // Only mState decides the unfocused look, so a state set while focused takes
                // effect here; CURRENT reuses the stored percent.
                switch (mState) {
                    case IN_TIMESHIFT:
                        markAsInTimeshift();
                        break;
                    case CURRENT:
                        markAsCurrent(mElapsedPercent);
                        break;
                    default:
                        markAsNonActive();
                        break;
                }
            }
            if (mOnFocusChangeListener != null) {
                mOnFocusChangeListener.onFocusChange(v, hasFocus);
            }
        });
    }

    private void resize(int width) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = width;
        setLayoutParams(params);
        bringToFront();
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        this.mOnFocusChangeListener = l;
    }

    public void redraw(Program program, Channel channel, boolean pinUnlocked, EpgRange epgRange) {
            this.mProgram = program;

            // A PIN-locked channel that is not unlocked shows the placeholder text, and the width
            // below is measured from whichever text is shown.
            if (channel.getLocked().equals(Channel.Locked.PIN) && !pinUnlocked) {
                mProgramTitle = mContext.getResources().getString(R.string.pin_locked_text);
            } else {
                mProgramTitle = mProgram.getTitle();
            }

            mFullTextWidth = (int)mTitleTextPaint.measureText(mProgramTitle);
            mFullTextWidth += mHorizontalPadding * 2;

            // Minutes are counted from the range start and clipped to the range. Example: range
            // 00:00 to 24:00 and programme 23:30 of the previous day to 01:00 gives start 0 and
            // end 60, so the width is 60 * mMinutePx.
            int dayStartMin = Math.max(0, Minutes.minutesBetween(epgRange.getStart(), program.getStartTime()).getMinutes());
            int dayEndMin = Math.min(Minutes.minutesBetween(epgRange.getStart(), program.getEndTime()).getMinutes(),
                    Minutes.minutesBetween(epgRange.getStart(), epgRange.getEnd()).getMinutes());

            mDefaultWidth = mMinutePx * (dayEndMin - dayStartMin);

            mTextPaddingLeft = calculateTextPaddingLeft(mTwoDScrollView.getScrollX() + mOffsetElementsLeft);

            this.requestLayout();
            this.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int left = 0;
        int right = getWidth();
        int top = 0;
        int bottom = getHeight();

        if (mProgram != null) {
            if (mElapsedPercent > 0) {
                // Example: with width 300 and 25 percent elapsed, the bar fills x 0 to 75.
                canvas.drawRect(left, top, (float) (getWidth() * mElapsedPercent / 100), bottom, mElapsedPartPaint);
            }
            int ellipsizeWidth ;
            // A cell no wider than the padded title truncates it to the width inside both
            // paddings; otherwise the padded full width is the limit.
            if (getWidth() <= mFullTextWidth) {
                ellipsizeWidth = getWidth() - (mHorizontalPadding * 2);
            } else {
                ellipsizeWidth = mFullTextWidth;
            }
            // The baseline is the vertical padding minus the (negative) ascent, so the tops of the
            // glyphs sit at the top padding.
            canvas.drawText(String.valueOf(TextUtils.ellipsize(mProgramTitle, mTitleTextPaint, ellipsizeWidth, TextUtils.TruncateAt.END)), mTextPaddingLeft, mVerticalPadding-mTitleTextPaint.ascent(), mTitleTextPaint);
        }

        // The frame is drawn last, over the progress bar and the title.
        canvas.drawLine(left, top, left, bottom, mBorderPaint);
        canvas.drawLine(right, top, right, bottom, mBorderPaint);
        canvas.drawLine(left, top, right, top, mBorderPaint);
        canvas.drawLine(left, bottom, right, bottom, mBorderPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The width feeds calculateTextPaddingLeft, so the title position is recomputed whenever
        // the size changes.
        mTextPaddingLeft = calculateTextPaddingLeft(mTwoDScrollView.getScrollX() + mOffsetElementsLeft);
    }

    public void onScrollChanged(float scrollX) {
        int calculatedPaddingLeft = calculateTextPaddingLeft(scrollX);
        // Layout and redraw are requested only when the position actually changes, not on every
        // scroll event.
        if (calculatedPaddingLeft != mTextPaddingLeft) {
            mTextPaddingLeft = calculatedPaddingLeft;

            this.requestLayout();
            this.invalidate();
        }
    }

    /**
     * The offsets are the cell's left and right edges relative to the viewport's left edge. The
     * title moves only when the cell starts left of the viewport and mDefaultWidth exceeds the
     * padded title width. Example: getX 1000, width 600, title 150, padding 10; scrollX 1200 gives
     * left -200 and right 400, so 200 + 10 = 210; scrollX 1500 gives right 100 < 150, so the title
     * is pinned at 600 - 150 - 10 = 440.
     */
    private int calculateTextPaddingLeft(float scrollX) {
        float scrollOfSetLeft = getX() - scrollX;
        float scrollOfSetRight = getX() + getWidth() - scrollX;

        if (scrollOfSetLeft < 0 && mDefaultWidth > mFullTextWidth) {
            float absPos = Math.abs(scrollOfSetLeft);

            if (scrollOfSetRight >= mFullTextWidth) {
                return (int) absPos + mHorizontalPadding; //Scroll position + padding
            } else {
                return getWidth() - mFullTextWidth - mHorizontalPadding; //Width - programTitleWidth - padding
            }
        } else {
            return mHorizontalPadding; //default padding
        }
    }

    /**
     * State and percent change even while focused, so a later focus loss restores the right look;
     * only the colours wait.
     */
    public void markAsNonActive() {
        setVisibility(VISIBLE);
        mElapsedPercent = 0;
        mState = EpgItemState.NON_ACTIVE;

        if (isFocused()) return;

        setBackgroundColor(mContext.getResources().getColor(R.color.epg_item_background_non_active));
        mTitleTextPaint.setColor(mContext.getResources().getColor(R.color.epg_item_text_non_active));
            setFocusable(true);

        // Row parity sets the final background colour.
        if (isEven) {
            setBackgroundColor(mEvenLineColor);
        } else {
            setBackgroundColor(mOddLineColor);
        }
    }

    public void markAsCurrent(double elapsedPercent) {
        setVisibility(VISIBLE);
        mElapsedPercent = elapsedPercent;
        // While focused, the progress paint keeps its focused colour.
        if (!isFocused()) {
            mElapsedPartPaint.setColor(mContext.getResources().getColor(R.color.epg_item_progress_current));
        }

        mState = EpgItemState.CURRENT;

        if (isFocused()) return;

        setBackgroundColor(mContext.getResources().getColor(R.color.epg_item_background_current));
        mTitleTextPaint.setColor(mContext.getResources().getColor(R.color.epg_item_text_current));
        setFocusable(true);
    }

    public void markAsInTimeshift() {
        setVisibility(VISIBLE);
        mElapsedPercent = 0;
        mState = EpgItemState.IN_TIMESHIFT;

        if (isFocused()) return;

            setBackgroundColor(mContext.getResources().getColor(R.color.epg_item_background_in_timeshift));
            mTitleTextPaint.setColor(mContext.getResources().getColor(R.color.epg_item_text_in_timeshift));
        setFocusable(true);

        if (isEven) {
            setBackgroundColor(mEvenLineColor);
        } else {
            setBackgroundColor(mOddLineColor);
        }
    }

    /**
     * mState is left as it is, so the listener can restore the previous look when focus leaves.
     */
    public void markAsFocused() {
        setVisibility(VISIBLE);

        mElapsedPartPaint.setColor(mContext.getResources().getColor(R.color.epg_item_progress_focused));
        setBackgroundColor(mContext.getResources().getColor(R.color.epg_item_background_focused));
        mTitleTextPaint.setColor(mContext.getResources().getColor(R.color.epg_item_text_focused));
        setFocusable(true);
    }

    /**
     * Focus is cleared before the view becomes unfocusable; INVISIBLE keeps the cell's space in
     * the layout.
     */
    public void markAsEmpty() {
        clearFocus();
        setVisibility(INVISIBLE);
        setFocusable(false);
    }

    /**
     * Reports the bounds in the parent's coordinates, from getX/getY (which include translation),
     * instead of the view's own scroll-based rect.
     */
    @Override
    public void getDrawingRect(Rect outRect) {
        super.getDrawingRect(outRect);

        int x = (int) getX();
        outRect.left = x;
        outRect.right = x + getWidth();
        int y = (int) getY();
        outRect.top = y;
        outRect.bottom = y + getHeight();
    }

    public EpgItemState getState() {
        return mState;
    }

    /**
     * Changes the state without recolouring; the change shows on the next focus loss.
     */
    public void setState(EpgItemState mState) {
        this.mState = mState;
    }

    public Program getProgram() {
        return mProgram;
    }

    public void setEven(boolean even) {
        isEven = even;
    }

    public void setOffsetElementsLeft(float mOffsetElementsLeft) {
        this.mOffsetElementsLeft = mOffsetElementsLeft;
    }
}
