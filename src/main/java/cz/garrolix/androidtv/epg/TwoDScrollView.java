/*
 * Scrolls one child larger than the view in both axes and moves D-pad focus through a TwoDAdapter.
 * Arrow-key presses that no child handles go to arrowScroll. It asks the adapter for the next
 * view. Failing that, it scrolls half a screen, stops at the adapter's horizontal limits, lets the
 * adapter render and asks again. When a view gains focus, requestChildFocus scrolls it clear of
 * the pinned offsets and the detail area, then tells the adapter. Until setAdapter is called, keys
 * stay unhandled and focus uses the frame's defaults.
 */
package cz.garrolix.androidtv.epg;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cz.garrolix.androidtv.model.LoadingDirection;
import cz.garrolix.androidtv.playback.media.MediaComponent;
import cz.garrolix.androidtv.util.ComponentUtil;
import cz.garrolix.androidtv.util.KeyMapping;

import javax.inject.Inject;

/**
 * Scrolls its single content child both ways. The D-pad moves the focus among the content's views
 * (scrolling on when the next view is not on screen yet) and the adapter fills the content for
 * the visible area.
 */
public class TwoDScrollView extends FrameLayout {

    @Inject
    MediaComponent mMediaComponent;

    /**
     * Null until setAdapter; arrowScroll and focusNext are reached only after dispatchKeyEvent has
     * checked it.
     */
    private TwoDAdapter<?, ?> mAdapter;

    public TwoDScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ComponentUtil.getApplicationComponent(context).inject(this);
    }

    void setAdapter(TwoDAdapter<?, ?> adapter) {
        mAdapter = adapter;
    }

    /**
     * One arrow-key scroll step is half the view, e.g. 960 px on a 1920 px wide view.
     */
    public int getMaxScrollAmountHorizontal() {
        return getWidth() / 2;
    }

    public int getMaxScrollAmountVertical() {
        return getHeight() / 2;
    }

    /**
     * Scrolls to the position, kept within the content.
     *
     * @return true if the position changed
     */
    public boolean doScrollTo(int x, int y) {
        View content = getChildAt(0);
        if (content == null) return false;
        ViewGroup.LayoutParams params = content.getLayoutParams();
        // A fixed size in the layout params wins over the measured size, so it counts before the
        // next layout pass updates getWidth().
        int contentWidth = params.width >= 0 ? params.width : content.getWidth();
        int contentHeight = params.height >= 0 ? params.height : content.getHeight();
        // Clamps to 0..content minus view: content 3000 wide in a 1920 view allows x up to 1080,
        // so 1500 becomes 1080 and -200 becomes 0; content narrower than the view keeps x at 0.
        x = Math.max(0, Math.min(x, contentWidth - getWidth()));
        y = Math.max(0, Math.min(y, contentHeight - getHeight()));
        // Returning false is how arrowScroll learns the edge was reached.
        if (x == getScrollX() && y == getScrollY()) return false;
        scrollTo(x, y);
        return true;
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        // Margins and the parent's specs are ignored, so the child is not limited to this view's
        // size.
        child.measure(contentSpec(params.width), contentSpec(params.height));
    }

    private static int contentSpec(int size) {
        // Sizes of 0 or more are exact; MATCH_PARENT and WRAP_CONTENT are negative and become
        // UNSPECIFIED.
        return size >= 0 ? MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mAdapter != null) mAdapter.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        View first = mAdapter == null ? null : mAdapter.onRequestFirstFocus();
        // The default focus search runs only when the adapter offers no view.
        return first != null ? first.requestFocus() : super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }

    /** Scrolls so that the focused view is shown beside the pinned channel column and hour strip. */
    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        if (mAdapter == null || focused == this) return;
        Rect rect = mAdapter.contentRect(focused);
        // The usable band leaves out the pinned left and top offsets and the detail height at the
        // bottom.
        int left = getScrollX() + (int) mAdapter.getOffsetElementsLeft();
        int right = getScrollX() + getWidth();
        int top = getScrollY() + (int) mAdapter.getOffsetElementsTop();
        int bottom = getScrollY() + getHeight() - mAdapter.getDetailHeight();
        int x = getScrollX();
        int y = getScrollY();
        // Scrolls sideways only when the view is wholly outside the band or fits in it, so a
        // partly visible item wider than the band stays put. E.g. scrollX 1000, left offset 200,
        // width 1920: band 1200..2920; rect 1100..1600 fits, so x drops by 100 to 900.
        if (rect.right <= left || rect.left >= right || rect.width() <= right - left) {
            if (rect.left < left) x -= left - rect.left;
            else if (rect.right > right) x += rect.right - right;
        }
        if (rect.top < top) y -= top - rect.top;
        else if (rect.bottom > bottom) y += rect.bottom - bottom;
        doScrollTo(x, y);
        // mVerticalMove holds the direction of the last arrow key, even when focus moved for
        // another reason.
        mAdapter.onItemFocused(focused, mVerticalMove);
    }

    private boolean mVerticalMove;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (super.dispatchKeyEvent(event)) return true;
        int keyCode = event.getKeyCode();
        boolean dpad = KeyMapping.isUp(keyCode) || KeyMapping.isDown(keyCode) || KeyMapping.isLeft(keyCode) || KeyMapping.isRight(keyCode);
        // Only key-down is acted on; key-up and other keys stay unhandled.
        if (!dpad || mAdapter == null || event.getAction() != KeyEvent.ACTION_DOWN) return false;
        // A frozen adapter swallows arrow keys, so neither focus nor scroll moves.
        if (mAdapter.isFrozen()) return true;
        return arrowScroll(TwoDScrollViewUtil.dpadUpDownLeftRightKeyCodeToViewFocus(keyCode));
    }

    /**
     * Moves the focus to the next view in the direction; when there is none on screen, scrolls
     * on by the largest step (up to the adapter's scroll limits) and tries again.
     *
     * @return false when neither the focus nor the scroll position could move
     */
    private boolean arrowScroll(int direction) {
        View focused = findFocus();
        mVerticalMove = direction == View.FOCUS_UP || direction == View.FOCUS_DOWN;
        if (focused != null && focusNext(focused, direction)) return true;

        int x = getScrollX();
        int y = getScrollY();
        switch (direction) {
            case View.FOCUS_LEFT:
                x -= getMaxScrollAmountHorizontal();
                int leftLimit = mAdapter.getLeftScrollLimit();
                // A negative limit means none. A step past the limit is clamped; if the view
                // already sits at the limit, the adapter is told and the key counts as handled.
                // E.g. scrollX 500, step 960, limit 200: scroll to 200; the next press reports the
                // limit.
                if (leftLimit >= 0 && x < leftLimit) {
                    x = leftLimit;
                    if (getScrollX() <= leftLimit) {
                        mAdapter.onScrollLimitReached(leftLimit, LoadingDirection.LEFT);
                        return true;
                    }
                }
                break;
            case View.FOCUS_RIGHT:
                x += getMaxScrollAmountHorizontal();
                int rightLimit = mAdapter.getRightScrollLimit();
                if (rightLimit >= 0 && x > rightLimit) {
                    x = rightLimit;
                    if (getScrollX() >= rightLimit) {
                        mAdapter.onScrollLimitReached(rightLimit, LoadingDirection.RIGHT);
                        return true;
                    }
                }
                break;
            case View.FOCUS_UP:
                y -= getMaxScrollAmountVertical();
                break;
            // FOCUS_DOWN scrolls down, with no vertical limit.
            default:
                y += getMaxScrollAmountVertical();
        }
        // An unchanged position leaves the key unhandled.
        if (!doScrollTo(x, y)) return false;
        // Rendering first creates the views of the newly visible area for the second focus
        // attempt, whose result is ignored.
        mAdapter.render();
        if (focused != null) focusNext(focused, direction);
        return true;
    }

    private boolean focusNext(View focused, int direction) {
        float focusX = mAdapter.mViewport.getNextFocusX();
        // A non-negative next-focus x from the viewport anchors the search; otherwise the focused
        // view's horizontal centre does.
        View next = mAdapter.findNext(focused, direction, focusX >= 0 ? focusX : mAdapter.contentRect(focused).centerX());
        return next != null && next.requestFocus(direction);
    }
}
