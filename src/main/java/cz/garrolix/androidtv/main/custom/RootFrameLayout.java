/*
 * A FrameLayout whose focus handling can be taken over by two optional listeners. A focus-search
 * listener may pick the next view to focus; when it returns null, the normal search runs. A
 * child-focus listener, when set, fully replaces the descendant focus request and is told each
 * time a child gains focus. With neither listener set, the layout behaves as a plain FrameLayout.
 */
package cz.garrolix.androidtv.main.custom;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Root layout that lets listeners take over focus search and descendant focus handling
 */
public class RootFrameLayout extends FrameLayout {
    private OnFocusSearchListener mListener;
    private OnChildFocusListener mOnChildFocusListener;

    public RootFrameLayout(Context context) {
        // Both shorter constructors chain into the three-argument one, with null attributes and no
        // default style attribute.
        this(context, null, 0);
    }

    public RootFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RootFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnFocusSearchListener(
            OnFocusSearchListener listener) {
        mListener = listener;
    }

    public void setOnChildFocusListener(OnChildFocusListener listener) {
        mOnChildFocusListener = listener;
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        if (mOnChildFocusListener != null) {
            // The listener's answer replaces the default entirely. Because super is not called
            // here, the default descendant focus logic runs only when no listener is set.
            return mOnChildFocusListener.onRequestFocusInDescendants(direction,
                    previouslyFocusedRect);
        } else {
            return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
        }
    }

    @Override
    public View focusSearch(View focused, int direction) {
        if (mListener != null) {
            View view = mListener.onFocusSearch(focused, direction);

            if (view != null) return view;
        }

        return super.focusSearch(focused, direction);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        // The parent call runs first, so the focus chain is already updated when the listener sees
        // the new child.
        super.requestChildFocus(child, focused);

        if (mOnChildFocusListener != null) {
            mOnChildFocusListener.onRequestChildFocus(child, focused);
        }
    }

    /**
     * Listener interfaces
     */

    public interface OnChildFocusListener {
        boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect);

        void onRequestChildFocus(View child, View focused);
    }

    public interface OnFocusSearchListener {
        View onFocusSearch(View focused, int direction);
    }
}
