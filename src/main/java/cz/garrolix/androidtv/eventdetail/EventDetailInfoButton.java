package cz.garrolix.androidtv.eventdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.databinding.EventDetailInfoButtonBinding;
import cz.garrolix.androidtv.testing.ContentDescription;

/**
 * Info button section. This view supports 2 states: CUSTOM and CLICKED.
 */
public class EventDetailInfoButton extends LinearLayout {

    /**
     * mIsClicked chooses which listener and which icon set apply. mIsFocused is written only by
     * the focus listener and decides updateState's icon choice.
     */
    private boolean mIsClicked = false;
    private boolean mIsFocused = false;
    private boolean mEnabled = true;
    private Context mContext;

    private EventDetailInfoButtonBinding mBinding;

    /**
     * Resource ids are boxed so that null means "leave unchanged". setText, setIcon and
     * setTextColor skip null ids.
     */
    private Integer mNameClickedId;

    private Integer mIconDrawableDefaultId, mIconDrawableClickedDefaultId, mIconDrawableFocusedId, mIconDrawableClickedFocusedId, mIconDrawableDisabledId;

    private Integer mTextColorDefaultId, mTextColorFocusedId, mTextColorDisabledId;

    private Integer mTextDefaultId, mTextDisabledId;

    private View.OnClickListener mOnClickListener, mOnClickClickedListener;

    private boolean mOnClickDisable = false;

    public EventDetailInfoButton(Context context) {
        this(context, null);
    }

    public EventDetailInfoButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EventDetailInfoButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // The inflated layout is attached to this view. Focus, clicks and the enabled flag live on
        // buttonLayout, so listeners are registered there.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.event_detail_info_button,this, true);
        mBinding.buttonLayout.setFocusable(true);
        mBinding.buttonLayout.setClickable(true);
    }

    private void updateView(Integer nameId, Integer iconId, Integer textColorId) {
        setText(nameId);
        setIcon(iconId);
        setTextColor(textColorId);

        // Rebuilt on every redraw so the description follows mIsClicked after each toggle.
        setContentDescription(ContentDescription.ID+"$"+getId()+"|"+ContentDescription.CLICKED_STATE+"$"+mIsClicked);
    }

    /**
     * A null name leaves the label as it is. Focus changes use this to swap only the icon and
     * colour.
     */
    private void updateView(Integer iconId, Integer textColorId) {
        updateView(null, iconId, textColorId);
    }

    private void setText(Integer nameId){
        if(nameId != null) {
            mBinding.name.setText(mContext.getString(nameId));
        }
    }

    private void setIcon(Integer iconId){
        if(iconId != null) {
            mBinding.icon.setImageDrawable(ContextCompat.getDrawable(mContext, iconId));
        }
    }
    private void setTextColor(Integer textColorId){
        if(textColorId != null) {
            mBinding.name.setTextColor(ContextCompat.getColor(mContext, textColorId));
        }
    }

    /**
     * Bind data to InfoButton and specify all customizable states
     *
     * @param id                        button id
     * @param nameDefaultId             resId of name
     * @param nameDisabledId            resId of name if Disabled. If null default is used
     * @param iconDrawableFocusedId     resId of icon drawable focused
     * @param iconDrawableDefaultId     resId of icon drawable default
     * @param iconDrawableDisabledId    resId of icon drawable disabled
     * @param textColorDisabledId       resId of text color disabled
     * @param enabled Whether this view component should be enabled or not
     * @param onClickListener lambda code with onClick implementation
     */
    public void bindView(int id, Integer nameDefaultId, Integer nameDisabledId, int iconDrawableFocusedId, int iconDrawableDefaultId,
                         int iconDrawableDisabledId, Integer textColorDisabledId, boolean enabled, View.OnClickListener onClickListener) {
        // nameDefaultId must not be null, because getString takes an int and unboxing null throws
        // NullPointerException.
        setId(id);
        setContentDescription(ContentDescription.ID+"$"+id+"|"+ContentDescription.CLICKED_STATE+"$"+mIsClicked);

        this.mIconDrawableDefaultId = iconDrawableDefaultId;
        this.mIconDrawableFocusedId = iconDrawableFocusedId;
        this.mIconDrawableDisabledId = iconDrawableDisabledId;

        this.mTextColorDefaultId = R.color.event_detail_icons_default;
        this.mTextColorFocusedId = R.color.event_detail_icons_focused;
        if (textColorDisabledId != null) {
            this.mTextColorDisabledId = textColorDisabledId;
        } else {
            this.mTextColorDisabledId = R.color.event_detail_icons_disabled;
        }

        this.mTextDefaultId = nameDefaultId;
        // If no disabled name is given, the disabled state shows the default name.
        this.mTextDisabledId = nameDisabledId == null ? this.mTextDefaultId : nameDisabledId;

        mBinding.name.setText(mContext.getString(nameDefaultId));

        setIcon(iconDrawableDefaultId);
        setTextColor(mTextColorDefaultId);

        // A later addClickedState call replaces this listener, and after that mOnClickDisable has
        // no effect.
        mBinding.buttonLayout.setOnClickListener(v -> {
            // Behaviour depends also on the state with which it was bound
            if (mEnabled && onClickListener != null) {
                onClickListener.onClick(v);
            }

            // After one click with mOnClickDisable set, mEnabled stays false and the bound
            // listener never runs again. The visual state is not changed.
            if (mOnClickDisable) {
                mEnabled = false;
            }
        });
        this.mOnClickListener = onClickListener;
        setOnFocusChangeListener(iconDrawableFocusedId, iconDrawableDefaultId);

        // Only buttonLayout is enabled or disabled here. The view's own isEnabled(), which
        // updateState checks, stays as it was.
        mBinding.buttonLayout.setEnabled(enabled);
    }

    /**
     * Add additional clicked state to view
     *
     * @param nameClickedId             resId of name when icon is clicked
     * @param iconDrawableClickedFocusedId     resId of icon drawable focused when icon is clicked
     * @param iconDrawableClickedDefaultId     resId of icon drawable default when icon is clicked
     * @param onClickClickedListener onClick listener when icon is clicked
     * @param clicked start in this state
     */
    public void addClickedState(Integer nameClickedId, int iconDrawableClickedFocusedId, int iconDrawableClickedDefaultId, View.OnClickListener onClickClickedListener, boolean clicked) {
        // Call this after bindView. The toggle listener calls mOnClickListener, and updateState
        // uses the default, focused and disabled ids, all of which bindView stores.
        this.mIconDrawableClickedDefaultId = iconDrawableClickedDefaultId;
        this.mIconDrawableClickedFocusedId = iconDrawableClickedFocusedId;

        this.mNameClickedId = nameClickedId;

        this.mOnClickClickedListener = onClickClickedListener;

        setContentDescription(ContentDescription.ID+"$"+getId()+"|"+ContentDescription.CLICKED_STATE+"$"+mIsClicked);
        mBinding.buttonLayout.setOnClickListener(v -> {
            if(mIsClicked) {
                if(mOnClickClickedListener != null) {
                    mOnClickClickedListener.onClick(v);
                }
            } else {
                if(mOnClickListener != null) {
                    mOnClickListener.onClick(v);
                }
            }
            // The flag flips after the listener runs, so the listener sees the state from before
            // the click.
            mIsClicked = !mIsClicked;
            updateState();
        });

        // If the button starts unclicked, nothing is redrawn and the look set by bindView stays.
        mIsClicked = clicked;
        if(mIsClicked) {
            updateState();
        }
    }

    /**
     * Update visual state according to currently selected state
    */
    public void updateState() {
        // This checks the enabled state set by enable() and disable(), not the state of
        // buttonLayout.
        if(isEnabled()) {
            if (mIsClicked) {
               // The focus listener is registered again so later focus changes use the clicked
               // icons.
               setOnFocusChangeListener(mIconDrawableClickedFocusedId, mIconDrawableClickedDefaultId);
                if (mIsFocused) {
                    updateView(mNameClickedId, mIconDrawableClickedFocusedId, mTextColorFocusedId);
                } else {
                    updateView(mNameClickedId, mIconDrawableClickedDefaultId, mTextColorDefaultId);
                }

            } else {
                setOnFocusChangeListener(mIconDrawableFocusedId, mIconDrawableDefaultId);
                if (mIsFocused) {
                    updateView(mTextDefaultId, mIconDrawableFocusedId, mTextColorFocusedId);
                } else {
                    updateView(mTextDefaultId, mIconDrawableDefaultId, mTextColorDefaultId);
                }
            }

        } else {
            updateView(mTextDisabledId, mIconDrawableDisabledId, mTextColorDisabledId);
        }
    }

    /**
     * This only sets the flag. Call updateState to redraw.
     */
    public void setClicked(boolean clicked) {
        this.mIsClicked = clicked;
    }

    /**
     * Focus changes swap only the icon and text colour, never the name. mIsFocused is recorded
     * after the redraw.
     */
    private void setOnFocusChangeListener(Integer iconFocused, Integer iconDefault) {
        mBinding.buttonLayout.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                updateView(iconFocused, mTextColorFocusedId);
            } else {
                updateView(iconDefault, mTextColorDefaultId);
            }
            mIsFocused = hasFocus;
        });
    }

    private void clearOnFocusChangeListener() {
        setOnFocusChangeListener(null);
        mBinding.buttonLayout.setOnFocusChangeListener(null);
    }

    /**
     * When set, the bound click listener stops being called after the first click
     */
    public void setOnClickDisable(boolean disable) {
        this.mOnClickDisable = disable;
    }

    /**
     * Disable the button and update its visual state
     */
    public void disable() {
        // buttonLayout also stops being focusable, so D-pad navigation skips the button.
        mBinding.buttonLayout.setEnabled(false);
        mBinding.buttonLayout.setFocusable(false);
        setEnabled(false);
        updateState();
    }

    /**
     * Enable the button and update its visual state
     */
    public void enable() {
        mBinding.buttonLayout.setEnabled(true);
        mBinding.buttonLayout.setFocusable(true);
        setEnabled(true);
        updateState();
    }
}
