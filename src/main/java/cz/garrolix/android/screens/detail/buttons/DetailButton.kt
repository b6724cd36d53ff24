/*
 * Defines the closed family of detail-screen button models; each carries an optional drawable
 * icon, an enabled flag, a click callback and a text-caps flag. The label is either a fixed
 * Translation (Static) or mutable text (Dynamic). Identity is split in two: equals and hashCode
 * use only id, so buttons that override id with a shared companion constant count as one slot,
 * while computeContentUniqueIdentifier still tells their contents apart. Buttons that also
 * implement DetailBigButton additionally report an icon position and a visual style. Clicks go
 * through click(), which hands the button itself to its callback.
 */
package cz.garrolix.android.screens.detail.buttons

import androidx.annotation.DrawableRes
import cz.garrolix.android.R
import cz.garrolix.android.common.translations.Translation

/**
 * The private constructor can only be called from inside this class body, so every concrete button
 * descends from Static or Dynamic below. The enabled parameter only seeds the mutable enabled
 * property declared further down.
 */
abstract class DetailButton private constructor(
    @DrawableRes
    val icon: Int?,
    enabled: Boolean,
    open val onClick: ((DetailButton) -> Unit)? = null,
    open val textAllCaps: Boolean = true
) {
    /**
     * Icon-less big buttons such as VoucherActivate, whose icon is null, report NONE.
     */
    enum class IconPosition {LEFT, RIGHT, NONE}
    /**
     * NotAvailable and AvailableIn, which are built with enabled false, pick DISABLED, as do
     * LoginButton and SignInButton when constructed disabled.
     */
    enum class ButtonStyle {REGULAR, OUTLINED_HIGH, OUTLINED_LOW, DISABLED, TRANSPARENT}

    /**
     * Only some subclasses implement this; buttons such as PlayTrailer or MoreInfo carry no icon
     * position or style at all.
     */
    interface DetailBigButton {
        fun getIconPosition(): IconPosition
        fun getButtonStyle(): ButtonStyle
    }

    /**
     * The label is a Translation fixed at construction and cannot be reassigned.
     */
    open class Static(
        val name: Translation,
        @DrawableRes
        icon: Int?,
        enabled: Boolean,
        onClick: ((DetailButton) -> Unit)? = null,
        textAllCaps: Boolean = true
    ) : DetailButton(icon, enabled, onClick, textAllCaps)

    /**
     * The label is a var, so it can be swapped on an existing instance; the property accepts null,
     * though every subclass here passes non-null text.
     */
    open class Dynamic(
        var name: CharSequence?,
        @DrawableRes
        icon: Int?,
        enabled: Boolean,
        onClick: ((DetailButton) -> Unit)? = null,
        textAllCaps: Boolean = true
    ) : DetailButton(icon, enabled, onClick, textAllCaps)

    var frozen = false
    /**
     * Starts from the constructor argument and may be changed later; LoginButton and SignInButton
     * derive their style from the argument once, so changing this afterwards leaves their style as
     * it was.
     */
    var enabled = enabled

    /**
     * By default the content key is the same as id, i.e. the runtime class's simple name.
     * Subclasses that move id into a shared slot override this with super.id, which reads the base
     * initializer, so Play keeps "Play" as its content key while its id is "playstate".
     */
    open fun computeContentUniqueIdentifier() = id

    /**
     * Passes this button to the callback so one lambda can tell which button fired; with no
     * callback nothing happens, and neither enabled nor frozen is consulted here.
     */
    fun click() {
        onClick?.invoke(this)
    }

    /**
     * Only id is compared, not class, label, icon or state, so Play, NotAvailable, AvailableIn,
     * NotifyMe and UnNotifyMe are all equal to one another, and an enabled Play equals a disabled
     * one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetailButton) return false
        if (id != other.id) return false
        return true
    }

    /**
     * Hashes id alone to stay consistent with equals, so a hash set or map holds at most one
     * button per slot.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Shared id values: subclasses that override id with the same constant occupy one slot.
     */
    companion object {
        private const val MUTABILITY_PLAY_STATE = "playstate"
        private const val MUTABILITY_RECORD_DELETE_MOVIE = "m|record|delete"
        private const val MUTABILITY_RECORD_DELETE_SERIES = "s|record|delete"
    }

    // Buttons sharing an id are treated as equal, i.e. as the same slot
    protected open val id = javaClass.simpleName

    /**
     * Shares the play-state slot with NotAvailable, AvailableIn, NotifyMe and UnNotifyMe.
     */
    class Play(onClick: (DetailButton) -> Unit) :
        Static(Translation.PLAY, R.drawable.ic_detail_play, true, onClick),
        DetailBigButton {
        override fun getIconPosition() = IconPosition.RIGHT
        override fun getButtonStyle() = ButtonStyle.REGULAR
        override val id = MUTABILITY_PLAY_STATE
        override fun computeContentUniqueIdentifier() = super.id
    }

    class VoucherUseCamera :
        Static(name = Translation.USE_A_CAMERA, icon = null, enabled = true),
        DetailBigButton {
        override fun getIconPosition() = IconPosition.NONE
        override fun getButtonStyle() = ButtonStyle.REGULAR
        override fun computeContentUniqueIdentifier() = super.id
    }

    class VoucherActivate :
        Static(name = Translation.ACTIVATE, icon = null, enabled = true),
        DetailBigButton {
        override fun getIconPosition() = IconPosition.NONE
        override fun getButtonStyle() = ButtonStyle.REGULAR
        override fun computeContentUniqueIdentifier() = super.id
    }

    /**
     * Keeps its own class-name id, so unlike Play it is not in the play-state slot.
     */
    class PlayLive(onClick: (DetailButton) -> Unit) :
        Static(Translation.PLAY_LIVE, R.drawable.ic_detail_play, true, onClick),
        DetailBigButton {
        override fun getIconPosition() = IconPosition.RIGHT
        override fun getButtonStyle() = ButtonStyle.OUTLINED_HIGH
    }

    class PlayTrailer(onClick: (DetailButton) -> Unit) :
        Static(Translation.PLAY_TRAILER, R.drawable.ic_detail_play_trailer, true, onClick)

    /**
     * Not in any shared slot: its id and content key are both "PlayEpisode", whatever the episode
     * label.
     */
    class PlayEpisode(name: CharSequence, onClick: (DetailButton) -> Unit) :
        Dynamic(name, null, true, onClick),
        DetailBigButton {
        override fun getIconPosition() = IconPosition.NONE
        override fun getButtonStyle() = ButtonStyle.REGULAR
    }

    class NotAvailable :
        Static(Translation.NOT_AVAILABLE, null, false),
        DetailBigButton {
        override fun getIconPosition() = IconPosition.NONE
        override fun getButtonStyle() = ButtonStyle.DISABLED
        override val id = MUTABILITY_PLAY_STATE
        override fun computeContentUniqueIdentifier() = super.id
    }

    /**
     * The label is shown as given; minutes only feeds the content key.
     */
    class AvailableIn(name: String, private val minutes: Int?) :
        Dynamic(name, null, false),
        DetailBigButton {
        override fun getIconPosition() = IconPosition.NONE
        override fun getButtonStyle() = ButtonStyle.DISABLED
        override val id = MUTABILITY_PLAY_STATE
        /**
         * For example, minutes 5 gives "AvailableIn|5" and null minutes gives "AvailableIn|null",
         * because string concatenation renders null as text. Two AvailableIn buttons with
         * different minutes are therefore equal by id but differ in content key.
         */
        override fun computeContentUniqueIdentifier() = super.id + "|" + minutes
    }

    /**
     * In the play-state slot; its content key combines the class name and minutes, e.g.
     * "NotifyMe|10".
     */
    class NotifyMe(name: String, private val minutes: Int?, onClick: (DetailButton) -> Unit) :
        Dynamic(name, R.drawable.ic_detail_add_notification, true, onClick),
        DetailBigButton {
        override fun getIconPosition() = IconPosition.LEFT
        override fun getButtonStyle() = ButtonStyle.REGULAR
        override val id = MUTABILITY_PLAY_STATE
        override fun computeContentUniqueIdentifier() = super.id + "|" + minutes
    }

    /**
     * For the same minutes its key "UnNotifyMe|10" differs from NotifyMe's, even though the two
     * are equal by id.
     */
    class UnNotifyMe(name: String, private val minutes: Int?, onClick: (DetailButton) -> Unit) :
        Dynamic(name, R.drawable.ic_detail_delete_notification, true, onClick),
        DetailBigButton {
        override fun getIconPosition() = IconPosition.LEFT
        override fun getButtonStyle() = ButtonStyle.REGULAR
        override val id = MUTABILITY_PLAY_STATE
        override fun computeContentUniqueIdentifier() = super.id + "|" + minutes
    }

    class Purchase(onClick: (DetailButton) -> Unit) :
        Static(Translation.PURCHASE, R.drawable.ic_detail_purchase, true, onClick),
        DetailBigButton {
        override fun getIconPosition() = IconPosition.LEFT
        override fun getButtonStyle() = ButtonStyle.REGULAR
    }

    class MoreInfo(onClick: (DetailButton) -> Unit) :
        Static(Translation.MORE_INFO, R.drawable.ic_detail_more_info, true, onClick)

    /**
     * RecordMovie and DeleteMovie share one id and so count as equal, while each keeps its own
     * class name as its content key.
     */
    class RecordMovie(onClick: (DetailButton) -> Unit) :
        Static(Translation.RECORD_DETAIL, R.drawable.ic_detail_record, true, onClick) {
        override val id = MUTABILITY_RECORD_DELETE_MOVIE
        override fun computeContentUniqueIdentifier() = super.id
    }

    class DeleteMovie(onClick: (DetailButton) -> Unit) :
        Static(Translation.REMOVE, R.drawable.ic_detail_delete, true, onClick) {
        override val id = MUTABILITY_RECORD_DELETE_MOVIE
        override fun computeContentUniqueIdentifier() = super.id
    }

    class ProlongMovie(onClick: (DetailButton) -> Unit) :
        Static(Translation.PROLONG_DETAIL, R.drawable.ic_detail_prolong, true, onClick)

    /**
     * Pairs with DeleteSeries through the series constant in the same way; RecordEpisode and
     * DeleteEpisode below keep separate class-name ids.
     */
    class RecordSeries(onClick: (DetailButton) -> Unit) :
        Static(Translation.RECORD_SERIES, R.drawable.ic_detail_record, true, onClick) {
        override val id = MUTABILITY_RECORD_DELETE_SERIES
        override fun computeContentUniqueIdentifier() = super.id
    }

    class DeleteSeries(onClick: (DetailButton) -> Unit) :
        Static(Translation.REMOVE_RECORDED, R.drawable.ic_detail_delete, true, onClick) {
        override val id = MUTABILITY_RECORD_DELETE_SERIES
        override fun computeContentUniqueIdentifier() = super.id
    }

    class StopRecordingSeries(onClick: (DetailButton) -> Unit) :
        Static(Translation.STOP_RECORDING, R.drawable.ic_detail_stop_recording, true, onClick)

    class ProlongSeries(onClick: (DetailButton) -> Unit) :
        Static(Translation.PROLONG_ALL, R.drawable.ic_detail_prolong, true, onClick)

    class RecordEpisode(onClick: (DetailButton) -> Unit) :
        Static(Translation.RECORD_EPISODE, R.drawable.ic_detail_record, true, onClick)

    class DeleteEpisode(onClick: (DetailButton) -> Unit) :
        Static(Translation.DELETE_EPISODE, R.drawable.ic_detail_delete, true, onClick)

    class AddToFavorites(onClick: (DetailButton) -> Unit) :
        Static(Translation.ADD_TO_FAVOURITES, R.drawable.ic_detail_add_to_favorites, true, onClick)

    class RemoveFromFavorites(onClick: (DetailButton) -> Unit) :
        Static(Translation.REMOVE_FROM_FAVORITES, R.drawable.ic_detail_delete_from_favorites, true, onClick)

    /**
     * textAllCaps is passed by name because onClick is left at its null default, so click() on
     * this button does nothing.
     */
    class EditProfile : Static(Translation.EDIT_PROFILE_BUTTON, R.drawable.ic_pencil, true, textAllCaps = false), DetailBigButton {
        override fun getIconPosition() = IconPosition.LEFT
        override fun getButtonStyle() = ButtonStyle.TRANSPARENT
    }

    class RemoveProfile : Static(Translation.DELETE_PROFILE_ACTION, null, true, textAllCaps = false), DetailBigButton {
        override fun getIconPosition() = IconPosition.NONE
        override fun getButtonStyle() = ButtonStyle.OUTLINED_LOW
    }

    /**
     * A null text becomes an empty label. The default icon is the right-arrow drawable; passing
     * null removes it, yet the icon position stays RIGHT.
     */
    class LoginButton(
        text: String? = null,
        isEnabled: Boolean = true,
        @DrawableRes
        icon: Int? = R.drawable.ic_arrow_right_button
    ) : Dynamic(text ?: "", icon, isEnabled, textAllCaps = false), DetailBigButton {
        /**
         * Evaluated once at construction: isEnabled true gives REGULAR, false gives DISABLED.
         */
        private val buttonStyle = if (isEnabled) ButtonStyle.REGULAR else ButtonStyle.DISABLED
        override fun getIconPosition() = IconPosition.RIGHT
        override fun getButtonStyle() = buttonStyle
    }

    class MoreLoginOptionsButton(primary: Boolean) :
        Static(name = Translation.MORE_LOGIN_OPTIONS, icon = R.drawable.ic_arrow_right_button, enabled = true, textAllCaps = false),
        DetailBigButton {
        /**
         * primary true gives REGULAR and false gives OUTLINED_HIGH; no callback is passed, so
         * click() does nothing.
         */
        private val buttonStyle = if (primary) ButtonStyle.REGULAR else ButtonStyle.OUTLINED_HIGH
        override fun getIconPosition() = IconPosition.RIGHT
        override fun getButtonStyle() = buttonStyle
    }

    class PairNowWithLinkButton : Static(name = Translation.PAIR_NOW_WITH_LINK, icon = null, enabled = true, textAllCaps = false),
        DetailBigButton {
        override fun getIconPosition() = IconPosition.NONE
        override fun getButtonStyle() = ButtonStyle.OUTLINED_HIGH
    }
    class PairNowWithGoogle : Static(name = Translation.PAIR_WITH_GOOGLE, icon = R.drawable.ic_google_login, enabled = true, textAllCaps = false),
        DetailBigButton {
        override fun getIconPosition() = IconPosition.LEFT
        override fun getButtonStyle() = ButtonStyle.OUTLINED_HIGH
    }
    class PairNowWithFacebook : Static(name = Translation.PAIR_WITH_FACEBOOK, icon = R.drawable.ic_facebook_login, enabled = true, textAllCaps = false),
        DetailBigButton {
        override fun getIconPosition() = IconPosition.LEFT
        override fun getButtonStyle() = ButtonStyle.OUTLINED_HIGH
    }

    /**
     * Uses the same text and style rules as LoginButton, but with no icon and icon position NONE.
     */
    class SignInButton(
        text: String? = null,
        isEnabled: Boolean = true
    ) : Dynamic(text ?: "", icon = null, isEnabled, textAllCaps = false), DetailBigButton {
        private val buttonStyle = if (isEnabled) ButtonStyle.REGULAR else ButtonStyle.DISABLED
        override fun getIconPosition() = IconPosition.NONE
        override fun getButtonStyle() = buttonStyle
    }

    class RegisterButton :
        Static(Translation.CREATE_ACCOUNT, null, true, textAllCaps = false),
        DetailBigButton {
        override fun getIconPosition() = IconPosition.NONE
        override fun getButtonStyle() = ButtonStyle.REGULAR
    }
}
