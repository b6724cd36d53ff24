/*
 * Icon button inside an episode row that shows a default icon and swaps to a focused icon while
 * its inner layout holds focus. The constructor attaches a focus listener that reads the icon ids
 * at focus time. bindView stores those ids, sets the click action and tags the layout with its
 * row, so bindView must run before the button can take focus.
 */
package cz.garrolix.androidtv.eventdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.databinding.EventDetailEpisodeRowButtonBinding;

public class EventDetailEpisodeRowButton extends FrameLayout {
    private EventDetailEpisodeRowButtonBinding mBinding;
    private Context mContext;

    /**
     * Resource ids are 0 until bindView runs. Rebinding a recycled view overwrites them, so the
     * focus listener then uses the new icons.
     */
    private int mIconFocusedId;
    private int mIconDefaultId;

    public EventDetailEpisodeRowButton(Context context) {
        this(context, null);
    }

    public EventDetailEpisodeRowButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EventDetailEpisodeRowButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.event_detail_episode_row_button, this, true);

        mBinding.buttonLayout.setOnFocusChangeListener((view, focused) -> {
            if (focused) {
                mBinding.icon.setImageDrawable(ContextCompat.getDrawable(mContext, mIconFocusedId));
            } else {
                mBinding.icon.setImageDrawable(ContextCompat.getDrawable(mContext, mIconDefaultId));
            }
        });
    }

    /**
     * Always shows the default icon, whatever the current focus. The row is set as the tag so a
     * shared click listener can tell which episode was pressed.
     */
    public void bindView(int iconDeFaultId, int iconFocusedId, View.OnClickListener onClickListener, EventDetailEpisodeRow row) {
        mIconFocusedId = iconFocusedId;
        mIconDefaultId = iconDeFaultId;

        mBinding.icon.setImageDrawable(ContextCompat.getDrawable(mContext, iconDeFaultId));
        mBinding.buttonLayout.setOnClickListener(onClickListener);
        mBinding.buttonLayout.setTag(row);
    }
}
