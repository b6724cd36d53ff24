/*
 * Holds what one settings tile needs: a drawable resource for the idle state, one for the focused
 * state, a string resource for the title, and a title text size. The title resource also serves as
 * the card's id, because both the three-argument constructor and setTitleResId pass it to setId.
 */
package cz.garrolix.androidtv.settingcards;

import cz.garrolix.androidtv.model.Card;

public class SettingCard extends Card {

    private final float DEFAULT_TITLE_TEXT_SIZE = 18;

    private int mIconDefaultResId;

    private int mIconFocusedResId;

    private int mTitleResId;

    /**
     * Starts at 18 for every card, and only setTitleTextSize changes it.
     */
    private float titleTextSize = DEFAULT_TITLE_TEXT_SIZE;

    /**
     * Leaves all three resource ids at 0 and makes no setId call.
     */
    public SettingCard() {

    }

    public SettingCard(int iconDefaultResId, int iconFocusedResId, int titleResId) {
        mIconDefaultResId = iconDefaultResId;
        mIconFocusedResId = iconFocusedResId;
        mTitleResId = titleResId;
        setId(mTitleResId);
    }

    public int getIconDefaultResId() {
        return mIconDefaultResId;
    }

    public void setIconDefaultResId(int iconDefaultResId) {
        mIconDefaultResId = iconDefaultResId;
    }

    public int getTitleResId() {
        return mTitleResId;
    }

    public void setTitleResId(int titleResId) {
        mTitleResId = titleResId;
        setId(mTitleResId);
    }

    public int getIconFocusedResId() {
        return mIconFocusedResId;
    }

    public void setIconFocusedResId(int iconFocusedResId) {
        mIconFocusedResId = iconFocusedResId;
    }

    public float getTitleTextSize() { return titleTextSize; }

    public void setTitleTextSize(float titleTextSize) { this.titleTextSize = titleTextSize; }
}
