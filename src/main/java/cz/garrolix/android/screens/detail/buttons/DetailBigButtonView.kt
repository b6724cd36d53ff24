/*
 * Renders a DetailButton model as a detail-screen button. bind sets clickability, background, text
 * and icon in turn, each from the button's style when it is a DetailBigButton. Other buttons get
 * no background and no icon and stay clickable. The DISABLED style turns off click and focus,
 * switches to a disabled background and text style, and tints the compound drawables grey. Hilt
 * injects the StringProvider used to translate static names.
 */
package cz.garrolix.android.screens.detail.buttons

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import cz.garrolix.android.R
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.mobile.core.util.StyledResourceProvider
import cz.garrolix.android.screens.detail.buttons.DetailButton.ButtonStyle
import cz.garrolix.android.screens.detail.buttons.DetailButton.DetailBigButton
import cz.garrolix.android.screens.detail.buttons.DetailButton.IconPosition

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(AppCompatButton::class)
class DetailBigButtonView : Hilt_DetailBigButtonView {
    @Inject
    lateinit var stringProvider: StringProvider

    /**
     * Built from the view's context at construction and used only to read text colours from
     * styles.
     */
    private val styledResourceProvider = StyledResourceProvider(context)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun bind(button: DetailButton) {
        bindLogic(button)
        bindBackground(button)
        bindText(button)
        bindIcon(button)
    }

    private fun bindLogic(button: DetailButton) {
        // The safe cast gives null for buttons that are not DetailBigButton, and null is not
        // DISABLED, so those buttons stay clickable and focusable.
        val isEnabled = (button as? DetailBigButton)?.getButtonStyle() != ButtonStyle.DISABLED
        isClickable = isEnabled
        isFocusable = isEnabled
    }

    private fun bindBackground(button: DetailButton) {
        setBackgroundResource(when ((button as? DetailBigButton)?.getButtonStyle()) {
            ButtonStyle.REGULAR -> R.drawable.detail_button_background
            ButtonStyle.OUTLINED_HIGH -> R.drawable.detail_button_background_outlined_high
            ButtonStyle.OUTLINED_LOW -> R.drawable.detail_button_background_outlined_low
            ButtonStyle.DISABLED -> R.drawable.detail_button_background_disabled
            ButtonStyle.TRANSPARENT -> R.drawable.detail_button_background_transparent
            // Resource 0 removes any background, so non-big buttons are drawn without one.
            null -> 0
        })
    }

    private fun bindText(button: DetailButton) {
        // Clearing ellipsize means a long label is never cut short with an ellipsis.
        ellipsize = null
        // regular detail buttons are bold but the PlayEpisode
        // button is an exception from that
        typeface = when (button) {
            is DetailButton.PlayEpisode -> Typeface.create(typeface, Typeface.NORMAL)
            else -> Typeface.create(typeface, Typeface.BOLD)
        }
        // Static names are translation keys that go through StringProvider; Dynamic names are
        // shown as given.
        when (button) {
            is DetailButton.Static -> text = stringProvider.translate(button.name)
            is DetailButton.Dynamic -> text = button.name
        }
        isAllCaps = button.textAllCaps
        val isButtonDisabled = (button as? DetailBigButton)?.getButtonStyle() == ButtonStyle.DISABLED
        setTextColor(styledResourceProvider.getTextColorResource(when {
            isButtonDisabled -> R.style.Button_EventDetail_Disabled
            else -> R.style.Button_EventDetail
        }))
    }

    private fun bindIcon(button: DetailButton) {
        val isButtonDisabled = (button as? DetailBigButton)?.getButtonStyle() == ButtonStyle.DISABLED
        when((button as? DetailBigButton)?.getIconPosition()) {
            // A null icon becomes 0, which sets no drawable on that side. The icon sits only on
            // the side the button asks for.
            IconPosition.LEFT -> setCompoundDrawablesWithIntrinsicBounds(button.icon ?: 0, 0,0, 0)
            IconPosition.RIGHT -> setCompoundDrawablesWithIntrinsicBounds(0,0, button.icon ?: 0, 0)
            else -> setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
        }
        // The tint is set or cleared on every bind, so a reused view that was disabled loses its
        // grey when bound to an enabled button. Empty slots of compoundDrawables are null and are
        // skipped.
        for (drawable in compoundDrawables) {
            drawable?.colorFilter = if (isButtonDisabled) {
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ContextCompat.getColor(context, R.color.disabled_grey), BlendModeCompat.SRC_ATOP)
            } else null
        }
    }
}
