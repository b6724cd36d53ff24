/*
 * Inflates a data-bound layout into this FrameLayout to show one title line, whose text the caller
 * supplies later as a string resource id through bindView.
 */
package cz.garrolix.androidtv.eventdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.databinding.EventDetailRecordsTitleRowViewBinding;

public class EventDetailRecordsTitleRowView extends FrameLayout {
	private EventDetailRecordsTitleRowViewBinding mBinding;

	public EventDetailRecordsTitleRowView(Context context) {
		this(context, null);
	}

	public EventDetailRecordsTitleRowView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public EventDetailRecordsTitleRowView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		LayoutInflater inflater = LayoutInflater.from(context);
		// Passing this with attachToRoot true adds the inflated views directly as children of this
		// frame.
		mBinding = DataBindingUtil.inflate(inflater, R.layout.event_detail_records_title_row_view, this, true);
		// Not focusable, so D-pad focus never stops on this view itself.
		setFocusable(false);
	}

    /**
     * The Integer is unboxed to a string resource id for setText(int); a null argument throws
     * NullPointerException.
     */
    public void bindView(Integer item) {
        mBinding.title.setText(item);
    }
}
