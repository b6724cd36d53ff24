/*
 * A HorizontalScrollView that passes every scroll change to the listeners registered on it. Each
 * listener gets the new and old offsets plus this view's root view. Listeners are kept for the
 * view's whole lifetime.
 */
package cz.garrolix.androidtv.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class EpgHorizontalScrollView extends HorizontalScrollView {
    /**
     * There is no removal method, and duplicates are allowed. A listener added twice is notified
     * twice per scroll.
     */
    private List<HorizontalScrollViewListener> mListeners = new ArrayList<EpgHorizontalScrollView.HorizontalScrollViewListener>();

    public EpgHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public EpgHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EpgHorizontalScrollView(Context context) {
        this(context, null);
    }

    public void addScrollListener(HorizontalScrollViewListener listener) {
        mListeners.add(listener);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass updates its own state first, and only then are listeners notified.
        super.onScrollChanged(l, t, oldl, oldt);
        for(HorizontalScrollViewListener listener : mListeners) {
            // Listeners run in registration order, on whichever thread delivers the scroll change.
            listener.onScrollChanged(l, t, oldl, oldt, getRootView());
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // This override only delegates and adds no behaviour.
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    public interface HorizontalScrollViewListener {
        void onScrollChanged(int l, int t, int oldl, int oldt, View rootView);
    }
}
