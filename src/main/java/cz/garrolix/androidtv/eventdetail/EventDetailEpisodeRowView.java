/*
 * Row view for one recorded episode: a play area showing title and date, plus prolong and delete
 * buttons. bindView fills the text, enables or disables the play area from the record's state, and
 * shows the prolong button only when the record allows it. A focus listener on the play area
 * recolours the text and swaps the play icon, and setPlayButton sets the colours for the unfocused
 * state on each bind.
 */
package cz.garrolix.androidtv.eventdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.databinding.EventDetailEpisodeRowViewBinding;

import timber.log.Timber;

public class EventDetailEpisodeRowView extends LinearLayout {
    private EventDetailEpisodeRowViewBinding mBinding;
    private Context mContext;

    public EventDetailEpisodeRowView(Context context) {
        this(context, null);
    }

    public EventDetailEpisodeRowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EventDetailEpisodeRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.event_detail_episode_row_view, this, true);

        // The row itself takes no focus, so D-pad focus lands on the play area and the buttons
        // inside it.
        setFocusable(false);
        mBinding.playLayout.setOnFocusChangeListener((view, focused) -> {
            Timber.d("onFocusChange");
            if (focused) {
                onFocusChanged(R.color.event_detail_episode_text_focused, R.drawable.ic_play_focused);
            } else {
                onFocusChanged(R.color.event_detail_episode_text_default, R.drawable.ic_play_default);
            }
        });
    }

    /**
     * An overload with two resource ids, not the View focus callback. It sets the same colour on
     * both text views and changes the play icon.
     */
    private void onFocusChanged(int textColorId, int iconDrawable) {
        mBinding.title.setTextColor(mContext.getResources().getColor(textColorId));
        mBinding.time.setTextColor(mContext.getResources().getColor(textColorId));
        mBinding.play.setImageDrawable(ContextCompat.getDrawable(mContext, iconDrawable));
    }

    /**
     * setPlayButton runs after the text is set and resets the text colours. Any focus colours left
     * from an earlier bind of a recycled view are overwritten.
     */
    public void bindView(EventDetailEpisodeRow row) {
        mBinding.title.setText(row.getRecord().getTitle());
        mBinding.time.setText(row.getRecord().getStartTime().toString("dd. MM. yyyy"));
        setPlayButton(row);

        // Visibility is set in both branches because a reused view may still show the prolong
        // button from an earlier record.
        if (row.getRecord().isCanProlong()) {
            mBinding.prolongRecordBtn.bindView(R.drawable.ic_prolong_default, R.drawable.ic_prolong_focused, row.getOnProlongClickListener(), row);
            mBinding.prolongRecordBtn.setVisibility(VISIBLE);
        } else {
            mBinding.prolongRecordBtn.setVisibility(GONE);
        }
        // The delete button is bound for every record, with no condition.
        mBinding.deleteRecordBtn.bindView(R.drawable.ic_delete_default, R.drawable.ic_delete_focused, row.getOnDeleteClickListener(), row);
    }

    /**
     * Play is enabled only when the record is enabled and has an event program. A record that is
     * enabled but has no event program still takes the disabled branch.
     */
    private void setPlayButton(EventDetailEpisodeRow row) {
        if (row.getRecord().isEnabled() && row.getRecord().getEventProgram() != null) {
            mBinding.playLayout.setFocusable(true);
            mBinding.playLayout.setEnabled(true);
            mBinding.playLayout.setActivated(true);
            mBinding.playLayout.setBackgroundResource(R.drawable.event_detail_button_background);
            mBinding.playLayout.setOnClickListener(row.getOnPlayClickListener());
            mBinding.playLayout.setTag(row);
            mBinding.play.setVisibility(VISIBLE);
            mBinding.title.setTextColor(mContext.getResources().getColor(R.color.text_color_default));
            mBinding.time.setTextColor(mContext.getResources().getColor(R.color.text_color_default));
        } else {
            // The disabled branch keeps the click listener and tag from an earlier bind, but a
            // disabled, unfocusable view delivers no clicks.
            mBinding.playLayout.setEnabled(false);
            mBinding.playLayout.setFocusable(false);
            mBinding.playLayout.setActivated(false);
            mBinding.playLayout.setBackgroundResource(R.drawable.event_detail_button_background_disabled);
            // INVISIBLE rather than GONE keeps the icon's space, so the text stays in the same
            // place in enabled and disabled rows.
            mBinding.play.setVisibility(INVISIBLE);
            mBinding.title.setTextColor(mContext.getResources().getColor(R.color.text_color_disabled));
            mBinding.time.setTextColor(mContext.getResources().getColor(R.color.text_color_disabled));
        }
    }
}
