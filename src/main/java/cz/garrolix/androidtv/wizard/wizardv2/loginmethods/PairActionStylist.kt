/*
 * Replaces the leanback guided-actions pane with a custom layout that holds a PIN text field and
 * an on-screen numeric keyboard. The stylist registers itself as that keyboard's listener and
 * edits the field directly. It groups the digits for display and, on enter, hands only the digits
 * to the callback given to its constructor. rootView is set in onCreateView, so keyboard events
 * must not arrive before the view has been created.
 */
package cz.garrolix.androidtv.wizard.wizardv2.loginmethods

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.leanback.widget.GuidedActionsStylist

import cz.garrolix.androidtv.R
import cz.garrolix.androidtv.view.NumKeyboardView

class PairActionStylist(
    private val submitPinListener: (String) -> Unit
) : GuidedActionsStylist(), NumKeyboardView.NumKeyboardListener {

    lateinit var rootView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        super.onCreateView(inflater, container)

        this.rootView = inflater.inflate(R.layout.action_stylist_pair, container, false)
        initUI()

        return rootView
    }

    private fun initUI() {
        rootView.findViewById<NumKeyboardView>(R.id.pin_keyboard)
            .setListener(this)
    }

    /**
     * Key codes 0 to 9 are digits, 10 is backspace and 11 is enter; any other value is ignored.
     */
    override fun onKeyboardClick(value: Int) {
        // digits
        if (value in 0..9) {
            with(rootView.findViewById<EditText>(R.id.et_login_pin).text) {
                // With two spaces inserted at lengths 3 and 8, the text reads like "123  456  789"
                // when it reaches 13 characters, so at most nine digits fit.
                if (this.length < 13) {
                    if (this.length == 3 || this.length == 8) {
                        // group the pin digits
                        this.append("  ")
                    }
                    this.append(value.toString())
                }
            }
        // backspace
        } else if (value == 10) {
            if (rootView.findViewById<EditText>(R.id.et_login_pin).text.isBlank()) {
                return
            }

            // The loop first strips any trailing separator spaces, and the following line then
            // removes one digit. Deleting "7" from "123  456  7" therefore leaves "123  456".
            while (!rootView.findViewById<EditText>(R.id.et_login_pin).text.last()
                    .isDigit()) {
                rootView.findViewById<EditText>(R.id.et_login_pin)
                    .setText(rootView.findViewById<EditText>(R.id.et_login_pin).text.toString().dropLast(1))
            }
            rootView.findViewById<EditText>(R.id.et_login_pin)
                .setText(rootView.findViewById<EditText>(R.id.et_login_pin).text.toString().dropLast(1))
        // enter
        } else if (value == 11) {
            // Stripping the grouping spaces means the callback receives a bare digit string, such
            // as "123456789".
            val pin = rootView.findViewById<EditText>(R.id.et_login_pin).text.toString()
                .filter { it.isDigit() }
            submitPinListener(pin)
        }
    }
}
