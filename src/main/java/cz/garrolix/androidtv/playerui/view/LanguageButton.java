/*
 * Player control button that cycles through a list of audio or subtitle locales on each click and
 * shows the current language code as its label. initView sets the type, the list, the starting
 * index and the click listener. After that, every click advances the index, wrapping to zero at
 * the end, updates the label and reports the new index. Focus changes show or hide the labels and
 * the focus background, then pass the event on to a separately stored listener.
 * setOnFocusChangeListener is overridden only to store that listener, so the internal handler
 * stays registered.
 */
package cz.garrolix.androidtv.playerui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.databinding.ViewVoiceLanguageBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Button used to control video audio and subtitle settings in player control panel.
 */
public class LanguageButton extends LinearLayout {

    /**
     * Chooses the icon and icon label in initView, and for SUBTITLE also adds an off entry at the
     * front of the list.
     */
    enum Type {
        AUDIO,
        SUBTITLE
    }

    public interface OnClickListener {
        /**
         * Receives the index into the locale list after the click has advanced it. For subtitles,
         * index 0 is the added off entry.
         */
        void onClick(int currentLocale);
    }

    private Context mContext;
    private ViewVoiceLanguageBinding mBinding;

    public LanguageButton(Context context) {
        this(context, null);
    }

    public LanguageButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LanguageButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public LanguageButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        // attachToRoot is true, so the layout's views become children of this LinearLayout.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_voice_language, this, true);
        setEnabledLayout(true);
        // Field initializers have already run, so the list is still empty here and initLocale does
        // nothing. The label stays empty until initView supplies locales.
        initLocale();
        setOnClickListener(v -> {
            changeLocale();
            if (mListener != null) {
                mListener.onClick(mCurrentLocaleIndex);
            }
        });

        // Calls super directly because this class's override only stores the listener. The
        // internal handler must be the one registered on the view for the labels to toggle.
        super.setOnFocusChangeListener((v1, hasFocus) -> {
            if(hasFocus) {
                mBinding.icon.setBackgroundResource(R.drawable.player_btn_background_focused);
                mBinding.iconLabel.setVisibility(VISIBLE);
                mBinding.languageLabel.setVisibility(VISIBLE);
            } else {
                mBinding.icon.setBackground(null);
                mBinding.iconLabel.setVisibility(GONE);
                mBinding.languageLabel.setVisibility(GONE);
            }

            if(mOnPlayerFocusChangeListener != null) {
                mOnPlayerFocusChangeListener.onFocusChange(v1, hasFocus);
            }
        });
    }

    /**
     * Index into mAvailableLocales of the locale shown. For subtitles it counts the off entry at
     * position 0.
     */
    private int mCurrentLocaleIndex = 0;
    private List<Locale> mAvailableLocales = new ArrayList<>();
    private Locale mCurrentLocale;
    private OnClickListener mListener;
    private View.OnFocusChangeListener mOnPlayerFocusChangeListener;

    public void initView(Type type,
                         List<Locale> availableLocales,
                         int index,
                         OnClickListener listener) {

        // A negative index hides the icon layout and returns early, leaving the list, the listener
        // and the label unchanged.
        if(index < 0) {
            mBinding.iconLayout.setVisibility(GONE);
            return;
        }

        if(type == Type.AUDIO) {
            mBinding.icon.setImageResource(R.drawable.ic_voice_language_enabled);
            mBinding.iconLabel.setText(R.string.audio_icon_label);
        } else {
            mBinding.icon.setImageResource(R.drawable.ic_player_subtitles);
            mBinding.iconLabel.setText(R.string.subtitle_icon_label);
            // Inserts the off entry at position 0 of the caller's own list, so that list must be
            // modifiable. The index is stored as given, so it is read against the list that
            // includes this entry.
            availableLocales.add(0, new Locale(mContext.getString(R.string.subtitle_off)));
        }

        mCurrentLocaleIndex = index;
        mAvailableLocales = availableLocales;
        mListener = listener;
        initLocale();
    }

    private void initLocale() {
        // Needs at least two locales and an index inside the list. With one locale, or an index
        // past the end, the label is not set.
        if (mAvailableLocales != null && mAvailableLocales.size() > 1 && mCurrentLocaleIndex < mAvailableLocales.size()) {
            mCurrentLocale = mAvailableLocales.get(mCurrentLocaleIndex);
            updateLocaleLabel();
        }
    }

    private void changeLocale() {
        if (mAvailableLocales != null && mAvailableLocales.size() > 1) {

            // Wraps to the start: with 3 locales, index 2 becomes 0, and index 0 becomes 1.
            int index  = (mCurrentLocaleIndex + 1 >= mAvailableLocales.size() ? 0 : mCurrentLocaleIndex + 1);
            mCurrentLocale = mAvailableLocales.get(index);
            mCurrentLocaleIndex = index;
            updateLocaleLabel();
        }
    }

    private void updateLocaleLabel() {
        // getLanguage gives the language code, so both the label and the accessibility text show a
        // code such as "en", not a display name.
        setContentDescription(mCurrentLocale.getLanguage());
        mBinding.languageLabel.setText(mCurrentLocale.getLanguage());
    }

    private void setEnabledLayout(boolean enabled) {
        setEnabled(enabled);
        setActivated(enabled);
        setFocusable(enabled);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
     // Stores the listener so the internal focus handler can call it after its own work, instead
     // of replacing that handler.
     mOnPlayerFocusChangeListener = l;
    }
}
