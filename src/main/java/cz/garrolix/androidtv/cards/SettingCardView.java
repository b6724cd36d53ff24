/*
 * Shows one settings entry as a focusable, clickable card with an icon and a title taken from a
 * SettingCard. bindView sets the icon, title, text size and content description, then stores the
 * card. The focus listener later reads that stored card to swap between the default and focused
 * icon, background and title color.
 */
package cz.garrolix.androidtv.cards;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.leanback.widget.BaseCardView;

import cz.garrolix.androidtv.R;
import cz.garrolix.androidtv.databinding.SettingCardViewBinding;
import cz.garrolix.androidtv.settingcards.SettingCard;
import cz.garrolix.androidtv.testing.ContentDescription;

/**
 * Card view for a single settings entry.
 */
public class SettingCardView extends BaseCardView {

    private SettingCardViewBinding mBinding;
    private SettingCard mSettingCard;

    public SettingCardView(Context context) {
        super(context, null, R.style.DefaultPosterCardTheme);

        LayoutInflater inflater = LayoutInflater.from(context);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.setting_card_view, this, true);

        setFocusable(true);
        setClickable(true);

        // The listener reads mSettingCard, so bindView has to run before the card first gains or
        // loses focus.
        setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mBinding.cardLayout.setBackgroundResource(R.drawable.setting_card_background_focused);
                mBinding.title.setTextColor(getResources().getColor(R.color.text_color_focused));
                mBinding.icon.setImageResource(mSettingCard.getIconFocusedResId());
            } else {
                mBinding.cardLayout.setBackgroundResource(R.drawable.setting_card_background_default);
                mBinding.title.setTextColor(getResources().getColor(R.color.text_color_default));
                mBinding.icon.setImageResource(mSettingCard.getIconDefaultResId());
            }
        });
    }

    public void bindView(SettingCard settingCard) {
        mBinding.icon.setImageResource(settingCard.getIconDefaultResId());
        mBinding.title.setText(settingCard.getTitleResId());

        // Titles other than the two listed leave the content description as the empty string.
        String contentDescription = "";
        switch (settingCard.getTitleResId()) {
            case R.string.setting_card_application_and_playback:
                contentDescription = ContentDescription.SETTINGS_APPLICATION_AND_PLAYBACK.toString();
                break;
            case R.string.setting_card_help:
                contentDescription = ContentDescription.SETTINGS_HELP.toString();
        }
        setContentDescription(contentDescription);

        mBinding.title.setTextSize(settingCard.getTitleTextSize());

        // Stored last, after the views are set, for the focus listener to read.
        mSettingCard = settingCard;
    }
}
