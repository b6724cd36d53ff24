/*
 * A video SurfaceView that sizes itself from a fullscreen size and a small size, both given by
 * setDimensions. remeasure then chooses between them and applies an aspect ratio. Until an aspect
 * width is set, it measures like a normal SurfaceView. Otherwise onMeasure computes the width,
 * writes size and margins into its FrameLayout params, and reports that size. The surface
 * callbacks log events and pin the buffer to the reported surface size.
 */
package cz.garrolix.androidtv.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import timber.log.Timber;

public class ScalableSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private int mFullWidth;
    private int mFullHeight;
    private int mSmallWidth;
    private int mSmallHeight;
    private int mAspectWidth;
    private int mAspectHeight;

    private boolean mIsFullscreen;

    public ScalableSurfaceView(Context context) {
        super(context);
        init();
    }

    public ScalableSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScalableSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        getHolder().addCallback(this);
        getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    public void setDimensions(int fullHeight, int fullWidth, int smallHeight, int smallWidth) {
        mFullHeight = fullHeight;
        mFullWidth = fullWidth;
        mSmallHeight = smallHeight;
        mSmallWidth = smallWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An aspect width of 0 means remeasure has not been called yet, which also avoids dividing
        // by zero below.
        if(mAspectWidth==0){
            super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        }else{
            int height;

            int width = mIsFullscreen ? mFullWidth : mSmallWidth;
            // aspect widths 16 and 720 keep the full width
            if(mAspectWidth!=16&&mAspectWidth!=720){
                // Multiplying before dividing keeps integer precision. With a small width of 800
                // and an aspect of 4:3, the width is 800*3/4 = 600.
                width = width*mAspectHeight/mAspectWidth;
            }

            // The cast needs a FrameLayout parent; any other layout parent throws
            // ClassCastException.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
            if(mIsFullscreen){
                // The right margin is half of the unused width. A 1920 full width with a 1440
                // video gives (1920-1440)/2 = 240.
                lp.setMargins(0,0,(mFullWidth-width)/2,0);
            }else {
                // The small mode adds a fixed 80 top margin and 50 extra on the right to the
                // half-leftover margin.
                lp.setMargins(0,80,(mSmallWidth-width)/2+50,0);
            }
            Timber.d("onMeasure - width: " + width);
            height = mIsFullscreen ? mFullHeight : mSmallHeight;
            lp.width=width;
            lp.height=height;
            setLayoutParams(lp);
            setMeasuredDimension(width, height);
        }
    }

    /**
     * Saves the mode and the aspect ratio, then requests layout so that onMeasure applies them.
     * setDimensions must run first, or the sizes stay zero.
     */
    public void remeasure(boolean isFullscreen, int aspectWidth, int aspectHeight) {
        mIsFullscreen=isFullscreen;
        mAspectWidth=aspectWidth;
        mAspectHeight=aspectHeight;
        requestLayout();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Timber.d("surfaceCreated");

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Timber.d("surfaceChanged - width: " + width + " height: " + height);
        // Sets the buffer size to the size the surface just reported.
        holder.setFixedSize(width,height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Timber.d("surfaceDestroyed");
    }
}
