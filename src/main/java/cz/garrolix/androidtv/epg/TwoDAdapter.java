package cz.garrolix.androidtv.epg;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidtv.model.LoadingDirection;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Fills the content of a {@link TwoDScrollView} with views for the elements that lie in the
 * visible area: {@link #prepareElements} says which elements are visible, {@link #newView} and
 * {@link #bindView} make and fill their views. Views are kept by their data, so an element that
 * stays visible keeps its view (and its focus) across scrolls.
 */
public abstract class TwoDAdapter<V extends View, Data> implements ViewTreeObserver.OnGlobalLayoutListener {

    protected final TwoDScrollView twoDScrollView;
    protected final FrameLayout mTwoDContent;
    protected final EpgViewport<V, Data> mViewport;
    /** Views on screen by the data they show. */
    protected final Map<Object, V> mViewsInUse = new HashMap<>();

    private final TreeMap<Integer, ViewGroup> mLayers = new TreeMap<>();
    private final Map<V, Data> mDataOfView = new HashMap<>();
    private final ArrayDeque<TwoDElement<Data>> mElementPool = new ArrayDeque<>();

    private float offsetElementsLeft;
    private float offsetElementsTop;
    private int detailHeight;
    private boolean refreshOnNextLayout;

    public TwoDAdapter(TwoDScrollView twoDScrollView, FrameLayout twoDContent) {
        this.twoDScrollView = twoDScrollView;
        this.mTwoDContent = twoDContent;
        this.mViewport = new EpgViewport<>(twoDScrollView, twoDContent);
        twoDScrollView.setAdapter(this);
        twoDScrollView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public abstract void delay(int delayBy, Runnable runnable);

    /** @return the smallest scroll x the user may reach now, -1 for no limit */
    public abstract int getLeftScrollLimit();

    /** @return the largest scroll x the user may reach now, -1 for no limit */
    public abstract int getRightScrollLimit();

    public abstract void onScrollLimitReached(int x, LoadingDirection direction);

    /** While frozen the keys do not move the focus. */
    public abstract boolean isFrozen();

    public abstract int computeLiveX();

    public abstract boolean isProgramCurrent(Program program);

    public abstract void onInitializationComplete();

    public abstract ArrayList<TwoDElement<Data>> prepareElements(float x1, float x2, float y1, float y2);

    public abstract ViewGroup createLayer();

    public abstract V newView(Data data);

    public abstract void bindView(V view, Data data);

    /** The view to focus when the focus enters the scroll view; null leaves it where it is. */
    public View onRequestFirstFocus() {
        return null;
    }

    public float getOffsetElementsLeft() {
        return offsetElementsLeft;
    }

    public void setOffsetElementsLeft(int offsetElementsLeft) {
        this.offsetElementsLeft = offsetElementsLeft;
    }

    public float getOffsetElementsTop() {
        return offsetElementsTop;
    }

    public void setOffsetElementsTop(int offsetElementsTop) {
        this.offsetElementsTop = offsetElementsTop;
    }

    public int getDetailHeight() {
        return detailHeight;
    }

    public void setDetailHeight(int detailHeight) {
        this.detailHeight = detailHeight;
    }

    /** The next global layout renders the visible area again. */
    public void refreshOnNextLayout() {
        refreshOnNextLayout = true;
    }

    @Override
    public void onGlobalLayout() {
        if (refreshOnNextLayout && twoDScrollView.getWidth() > 0) {
            refreshOnNextLayout = false;
            render();
        }
    }

    public void onScrollChanged(int x, int y, int oldx, int oldy) {
        render();
        for (V view : mViewsInUse.values()) {
            if (view instanceof EpgItem) {
                ((EpgItem) view).onScrollChanged(x + offsetElementsLeft);
            }
        }
    }

    protected TwoDElement<Data> obtain(float x, float y, float width, float height, Data data, int zIndex) {
        TwoDElement<Data> element = mElementPool.poll();
        return (element == null ? new TwoDElement<Data>() : element).set(x, y, width, height, data, zIndex);
    }

    public void render() {
        render(false);
    }

    /**
     * Shows the views of the elements in the visible area and drops the views of the others (a
     * focused view stays). New views are always bound; with rebindAll the kept ones too.
     */
    public void render(boolean rebindAll) {
        int width = twoDScrollView.getWidth();
        int height = twoDScrollView.getHeight();
        if (width == 0 || height == 0) {
            refreshOnNextLayout();
            return;
        }
        float x1 = twoDScrollView.getScrollX();
        float y1 = twoDScrollView.getScrollY();
        mViewport.updateViewport(x1, x1 + width, y1, y1 + height);
        mViewport.applyNextFocusX();

        Set<Object> visible = new HashSet<>();
        for (TwoDElement<Data> element : prepareElements(x1, x1 + width, y1, y1 + height)) {
            V view = mViewsInUse.get(element.data);
            boolean isNew = view == null;
            if (isNew) {
                view = newView(element.data);
                mViewsInUse.put(element.data, view);
                mDataOfView.put(view, element.data);
                getLayer(element.zIndex).addView(view, new ViewGroup.MarginLayoutParams(0, 0));
            }
            // placed by translation, as EpgItem reads its place from getX()/getY()
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = (int) element.width;
            params.height = (int) element.height;
            view.setLayoutParams(params);
            view.setTranslationX(element.x);
            view.setTranslationY(element.y);
            if (isNew || rebindAll) {
                bindView(view, element.data);
            }
            visible.add(element.data);
            element.data = null;
            mElementPool.add(element);
        }

        Iterator<Map.Entry<Object, V>> it = mViewsInUse.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Object, V> entry = it.next();
            V view = entry.getValue();
            if (!visible.contains(entry.getKey()) && !view.hasFocus()) {
                it.remove();
                mDataOfView.remove(view);
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }

    /** Binds every view on screen again, e.g. when the time has moved on. */
    public void refreshViews() {
        for (Map.Entry<V, Data> entry : new ArrayList<>(mDataOfView.entrySet())) {
            bindView(entry.getKey(), entry.getValue());
        }
    }

    /** Drops the views showing data of the given class, so the next render makes them anew. */
    public void removeElements(Class<?> dataClass) {
        Iterator<Map.Entry<Object, V>> it = mViewsInUse.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Object, V> entry = it.next();
            if (dataClass.isInstance(entry.getKey())) {
                V view = entry.getValue();
                it.remove();
                mDataOfView.remove(view);
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }

    public View getViewByProgram(Program program) {
        return program == null ? null : mViewsInUse.get(program);
    }

    /**
     * Makes the program the one the focus keys move from: remembers it as the last focused data
     * and takes its x (within the viewport) for vertical moves. Returns its view, if on screen.
     */
    @SuppressWarnings("unchecked")
    public View computeFocusNeighbors(Program program) {
        View view = getViewByProgram(program);
        if (view != null) {
            onItemFocused(view, false);
        }
        return view;
    }

    /** Called by the scroll view when a content view takes the focus. */
    @SuppressWarnings("unchecked")
    void onItemFocused(View view, boolean verticalMove) {
        Data data = mDataOfView.get(view);
        if (data == null) return;
        mViewport.setLastFocusedData(data);
        boolean live = data instanceof Program && isProgramCurrent((Program) data);
        mViewport.setFocusedToLiveProgram(live);
        if (live) {
            mViewport.setNextFocusX(computeLiveX());
        } else if (!verticalMove || mViewport.getNextFocusX() < 0) {
            Rect rect = contentRect(view);
            int left = (int) Math.max(rect.left, mViewport.getLeft() + offsetElementsLeft);
            int right = (int) Math.min(rect.right, mViewport.getRight());
            mViewport.setNextFocusX(left < right ? (left + right) / 2 : rect.centerX());
        }
    }

    /** The view's bounds in content coordinates. */
    Rect contentRect(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int x = (int) view.getX();
        int y = (int) view.getY();
        return new Rect(x, y, x + params.width, y + params.height);
    }

    /**
     * The focusable view next to the focused one in the direction: in the same row for left and
     * right; for up and down the nearest row's view covering focusX (or the nearest to it).
     */
    View findNext(View focused, int direction, float focusX) {
        Rect from = contentRect(focused);
        View best = null;
        long bestScore = Long.MAX_VALUE;
        for (V view : mViewsInUse.values()) {
            if (view == focused || !view.isFocusable()) continue;
            Rect r = contentRect(view);
            long score;
            switch (direction) {
                case View.FOCUS_LEFT:
                    if (r.top != from.top || r.right > from.left + 1) continue;
                    score = from.left - r.right;
                    break;
                case View.FOCUS_RIGHT:
                    if (r.top != from.top || r.left < from.right - 1) continue;
                    score = r.left - from.right;
                    break;
                default:
                    boolean up = direction == View.FOCUS_UP;
                    if (up ? r.top >= from.top : r.top <= from.top) continue;
                    long dx = focusX < r.left ? (long) (r.left - focusX) : focusX >= r.right ? (long) (focusX - r.right + 1) : 0;
                    score = Math.abs(r.top - from.top) * 100000L + dx;
            }
            if (score < bestScore) {
                bestScore = score;
                best = view;
            }
        }
        return best;
    }

    private ViewGroup getLayer(int zIndex) {
        ViewGroup layer = mLayers.get(zIndex);
        if (layer == null) {
            layer = createLayer();
            mTwoDContent.addView(layer, mLayers.headMap(zIndex).size());
            mLayers.put(zIndex, layer);
        }
        return layer;
    }
}
