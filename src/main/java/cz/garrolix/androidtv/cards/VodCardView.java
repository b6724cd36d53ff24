/*
 * Displays a VOD item as a focusable card inflated from the side info layout, which has three text
 * views and an info area. It starts in the non-active look, and the focus listener switches
 * between the focused and non-active colors. No other state is kept.
 */
package cz.garrolix.androidtv.cards;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.leanback.widget.BaseCardView;

import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.databinding.SideInfoCardBinding;
import cz.garrolix.androidtv.testing.ContentDescription;

public class VodCardView extends BaseCardView {

    private Resources mResources;

    private SideInfoCardBinding mBinding;

    public VodCardView(Context context) {
        this(context, null);
    }

    public VodCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VodCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, R.style.DefaultCardStyle);
        this.mResources = context.getResources();
        LayoutInflater inflater = LayoutInflater.from(context);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.side_info_card, this, true);

        setContentDescription(ContentDescription.VOD_ITEM.toString());

        // Applied once at construction, so the card has its unfocused colors before it is ever
        // focused.
        markAsNonActive();

        setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                markAsFocused();
            } else {
                markAsNonActive();
            }
        });

        setFocusable(true);
    }

    public void markAsNonActive() {
        mBinding.info.setBackgroundColor(mResources.getColor(R.color.epg_item_background_non_active));
        setTextColor(R.color.epg_item_text_default);
    }

    public void markAsFocused() {
        mBinding.info.setBackgroundColor(mResources.getColor(R.color.epg_item_background_focused));
        setTextColor(R.color.epg_item_text_focused);
    }

    /**
     * One color resource goes to the primary, secondary and extra text views alike.
     */
    private void setTextColor(int colorId) {
        mBinding.secondaryText.setTextColor(mResources.getColor(colorId));
        mBinding.extraText.setTextColor(mResources.getColor(colorId));
        mBinding.primaryText.setTextColor(mResources.getColor(colorId));
    }
}
