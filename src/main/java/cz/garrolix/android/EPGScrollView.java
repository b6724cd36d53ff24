package cz.garrolix.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 ScrollView for use in EPGActivity that runs a stop task once no scroll change has happened for a set delay.
 The task then notifies the registered listener that scrolling has stopped.

 @see android.widget.ScrollView
 @see cz.garrolix.android.ScrollStoppedListener
 @see cz.garrolix.android.EPGScrollStopTask
 */
public class EPGScrollView extends ScrollView {

    /** Stores scroll finish listener. */
    ScrollStoppedListener onScrollStoppedListener;
    /** Constructor from superclass is propagated here. See superclass constructors for detailed description.  */
    public EPGScrollView(Context context, AttributeSet attrs) { super(context, attrs); }
    
    /** Milliseconds during which no scroll may occur before the stop task runs. */
    private int scrollDelay = 200;
    /** Task run once scrolling has stopped. */
    private Runnable scrollStopTask = new EPGScrollStopTask(this);

   
	
    /** 
     * After super is called, this method removes any previous post of the stop task and posts it again,
     * so the task only runs after scrolling has paused for the whole delay.
     * 
     * @see android.widget.ScrollView#onScrollChanged(int l, int t, int oldl, int oldt)
     * @param l Current horizontal scroll origin.
     * @param t Current vertical scroll origin.
     * @param oldl Previous horizontal scroll origin.
     * @param oldt Previous vertical scroll origin.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    	super.onScrollChanged(l, t, oldl, oldt);

    	removeCallbacks(scrollStopTask);
        postDelayed(scrollStopTask, scrollDelay);	
    }

    /** 
     * Provide callback when scrolling stops.
     * @param listener Custom listener
     */
    public void setOnScrollStoppedListener(ScrollStoppedListener listener){
    	onScrollStoppedListener = listener;
    }

}
