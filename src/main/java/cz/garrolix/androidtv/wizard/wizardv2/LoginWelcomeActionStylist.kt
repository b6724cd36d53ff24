/*
 * Styles the welcome screen's actions. Action 1 gets its own view type, 999, which maps to the
 * long-pressable layout. Actions 1, 2 and 3 get fixed content descriptions, set on the title
 * view's parent. Other ids fall back to the default layouts and get no description.
 */
package cz.garrolix.androidtv.wizard.wizardv2

import android.view.View
import androidx.leanback.widget.GuidedAction
import androidx.leanback.widget.GuidedActionsStylist
import cz.garrolix.androidtv.R

class LoginWelcomeActionStylist : BaseGuidedActionsStylist() {

    override fun getItemViewType(action: GuidedAction): Int {
        if (action.id == 1L) {
            return 999
        }
        return super.getItemViewType(action)
    }

    override fun onProvideItemLayoutId(viewType: Int): Int {
        if (viewType == 999) {
            return R.layout.action_long_pressable
        }
        return super.onProvideItemLayoutId(viewType)
    }

    override fun getDescriptionByAction(action: GuidedAction): String? {
        return when(action.id) {
            1L -> "sign_in"
            2L -> "pairing"
            3L -> "register"
            else -> null
        }
    }

    override fun getContainerView(vh: GuidedActionsStylist.ViewHolder, action: GuidedAction): View {
        return vh.titleView.parent as View
    }

}
