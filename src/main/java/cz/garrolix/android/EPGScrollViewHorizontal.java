package cz.garrolix.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
HorizontalScrollView for use in EPGActivity that runs a stop task once no scroll change has happened for a set delay.
The task then notifies the registered listener that scrolling has stopped.

@see android.widget.HorizontalScrollView
@see cz.garrolix.android.HorizontalScrollStoppedListener
@see cz.garrolix.android.HorizontalScrollStopTask
*/
public class EPGScrollViewHorizontal extends HorizontalScrollView {

	
    /** Milliseconds during which no scroll may occur before the stop task runs. */	
    private int horizontalScrollDelay = 400;
	/** Task run once scrolling has stopped. */
	private Runnable horizontalScrollStopTask = new HorizontalScrollStopTask(this);
		  
	/** Stores scroll finish listeners. */
	HorizontalScrollStoppedListener onScrollStoppedListenerHorizontal;
	
	/** Constructor from superclass is propagated here.
	 * 
	 * @param context Activity context.
	 * @param attrs	XML attributes.
	 */
	public EPGScrollViewHorizontal(Context context, AttributeSet attrs) { super(context, attrs); }

    /** 
     * After super is called, this method removes any previous post of the stop task and posts it again,
     * so the task only runs after scrolling has paused for the whole delay.
     * 
     * @see android.widget.HorizontalScrollView#onScrollChanged(int l, int t, int oldl, int oldt)
     * @param l Current horizontal scroll origin.
     * @param t Current vertical scroll origin.
     * @param oldl Previous horizontal scroll origin.
     * @param oldt Previous vertical scroll origin.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    	super.onScrollChanged(l, t, oldl, oldt);

    	removeCallbacks(horizontalScrollStopTask);
        postDelayed(horizontalScrollStopTask, horizontalScrollDelay);	    
    }

    /** 
     * Provide callback when scrolling stops.
     * 
     * @param listener Custom listener.
     */
	public void setOnScrollStoppedListenerHorizontal(HorizontalScrollStoppedListener listener){
    	onScrollStoppedListenerHorizontal = listener;
    }	
	
}
