/*
 * Tracks the visible rectangle of a scrolling programme-guide grid and the size of its content
 * layout, copying every size change into that layout's params. It turns a requested focus x into
 * one clamped inside the current viewport, and keeps the last focused item and a live-programme
 * flag. Scrolling is handed to the TwoDScrollView. Call updateViewport before applyNextFocusX,
 * because the clamp reads the current edges.
 */
package cz.garrolix.androidtv.epg;

import android.view.View;
import android.view.ViewGroup;

public class EpgViewport <V extends View, Data> {
    // fraction of the viewport width kept free at each side when clamping the next focus x
    private static final double VIEWPORT_FOCUS_X_IN_SCREEN_COEFFICIENT = 0.2;

    /**
     * Extra pixels added on top of the larger of the two maximum scroll amounts in
     * getRenderExtension.
     */
    private static final int RENDER_EXTENSION_SAFECHECK = 50;

    /**
     * Visible edges as last passed to updateViewport, each rounded up to a whole pixel; all zero
     * until the first call.
     */
    private int x1;
    private int x2;
    private int y1;
    private int y2;

    private int width;
    private int height;

    private TwoDScrollView mTwoDScrollView;
    private ViewGroup contentLayout;

    /**
     * Requested focus x before clamping; -1 means no request, and nextFocusX then stays -1.
     */
    private int nextExactFocusX = -1;
    private int nextFocusX = -1;
    private Data lastFocusedData;
    private boolean focusedToLiveProgram = false;

    public EpgViewport(TwoDScrollView scrollView, ViewGroup contentLayout) {
        mTwoDScrollView = scrollView;
        this.contentLayout = contentLayout;

        // set initial width and height
        ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
        // Copies whatever the layout params hold, so a size that is not an exact pixel value is
        // kept as it is.
        width = layoutParams.width;
        height = layoutParams.height;
    }

    public float getViewportWidth() {
        return x2 - x1;
    }

    public float getViewportHeight() {
        return y2 - y1;
    }

    public int getContentWidth() {
        return width;
    }

    public int getContentHeight() {
        return height;
    }

    public float getTop() {
        return y1;
    }

    public float getBottom() {
        return y2;
    }

    public float getLeft() {
        return x1;
    }

    public float getRight() {
        return x2;
    }

    public int getMiddleX() {
        return (int) ((getLeft() + getRight()) / 2);
    }

    public void updateViewport(float x1, float x2, float y1, float y2) {
        // Each edge is rounded up on its own, for example 10.2 becomes 11 and 510.2 becomes 511.
        this.x1 = (int) Math.ceil(x1);
        this.x2 = (int) Math.ceil(x2);
        this.y1 = (int) Math.ceil(y1);
        this.y2 = (int) Math.ceil(y2);
    }

    public void updateContentWidth(int contentWidth) {
        updateContentDimensions(contentWidth, null);
    }

    public void updateContentHeight(int contentHeight) {
        updateContentDimensions(null, contentHeight);
    }

    /**
     * A null argument leaves that dimension untouched. Both the cached field and the layout params
     * change, and the params are set again so the layout picks up the new size.
     */
    public void updateContentDimensions(Integer contentWidth, Integer contentHeight) {
        ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();

        if (contentWidth != null) {
            this.width = contentWidth;
            layoutParams.width = contentWidth;
        }

        if (contentHeight != null) {
            this.height = contentHeight;
            layoutParams.height = contentHeight;
        }

        // update layout width and height
        contentLayout.setLayoutParams(layoutParams);
    }

    public int getNextFocusX() {
        return nextFocusX;
    }

    /**
     * Passing -1 clears the request; any other value is stored unclamped and clamped at once.
     */
    public void setNextFocusX(int nextFocusX) {
        this.nextExactFocusX = nextFocusX;
        applyNextFocusX();
    }

    /**
     * Re-run this after the viewport moves so the stored request is clamped again. For example,
     * with left 0 and right 1000 the allowed range is 200 to 800: 50 becomes 200, 900 becomes 800,
     * and 500 is kept.
     */
    public void applyNextFocusX() {
        if (nextExactFocusX != -1) {
            nextFocusX = (int) Math.min(Math.max(getLeft() + (VIEWPORT_FOCUS_X_IN_SCREEN_COEFFICIENT * getViewportWidth()), nextExactFocusX), getRight() - (VIEWPORT_FOCUS_X_IN_SCREEN_COEFFICIENT * getViewportWidth()));
        } else {
            nextFocusX = -1;
        }
    }

    public Data getLastFocusedData() {
        return lastFocusedData;
    }

    public void setLastFocusedData(Data lastFocusedData) {
        this.lastFocusedData = lastFocusedData;
    }

    public boolean isFocusedToLiveProgram() {
        return focusedToLiveProgram;
    }

    public void setFocusedToLiveProgram(boolean focusedToLiveProgram) {
        this.focusedToLiveProgram = focusedToLiveProgram;
    }

    /**
     * Scroll to coordinates.
     * @param x if null, scrollX will not be changed
     * @param y if null, scrollY will not be changed
     */
    public boolean scrollTo(Integer x, Integer y) {
        // A null axis is replaced by the current scroll offset, so only the other axis moves; the
        // result is whatever doScrollTo returns.
        return mTwoDScrollView.doScrollTo(x == null ? mTwoDScrollView.getScrollX() : x, y == null ? mTwoDScrollView.getScrollY() : y);
    }

    public boolean scrollToX(int x) {
        return scrollTo(x, null);
    }

    public boolean scrollToY(int y) {
        return scrollTo(null, y);
    }

    public int getRenderExtension() {
        return Math.max(mTwoDScrollView.getMaxScrollAmountHorizontal(), mTwoDScrollView.getMaxScrollAmountVertical()) + RENDER_EXTENSION_SAFECHECK;
    }

    @Override
    public String toString() {
        return "EpgViewport{" +
                "x1=" + x1 +
                ", x2=" + x2 +
                ", y1=" + y1 +
                ", y2=" + y2 +
                ", width=" + width +
                ", height=" + height +
                ", nextFocusX=" + nextFocusX +
                '}';
    }
}
