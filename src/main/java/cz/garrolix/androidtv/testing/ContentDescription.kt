/*
 * Enumerates the keys used in view content descriptions; toString yields the lowercase constant
 * name, so MENU_ITEM_HOME reads as menu_item_home when passed as a key to
 * ContentDescriptionBuilder.add.
 */
package cz.garrolix.androidtv.testing

import java.util.Locale

enum class ContentDescription {
    MENU_ITEM_HOME,
    MENU_ITEM_TV,
    MENU_ITEM_PVR,
    MENU_ITEM_EPG,
    MENU_ITEM_VOD,
    MENU_ITEM_RADIO,
    MENU_ITEM_SETTINGS,
    CURRENT_TIME,
    ID,
    CLICKED_STATE,
    IS_PLAYING,
    IS_LOCKED,
    RECORDING,
    SETTINGS_APPLICATION_AND_PLAYBACK,
    SETTINGS_HELP,
    CATEGORY_CONTAINER,
    POSTER_CARD_CONTAINER,
    EPG_CHANNEL,
    EPG_ITEM,
    EPG_TIMELINE_HOUR,
    EPG_DATE,
    VOD_CATEGORY_LIST,
    START_TIME,
    END_TIME,
    VOD_ITEM,
    EPG_DIALOG_DAY,
    EPG_DIALOG_CALENDAR,
    EPG_CALENDAR_DATE,
    LOGIN_WELCOME_ROOT;
    // add value(s) to ContentDescription enum when adding new content description key

    override fun toString(): String {
        // Locale.ROOT keeps the lowercasing the same whatever the device locale is.
        return name.lowercase(Locale.ROOT)
    }
}
