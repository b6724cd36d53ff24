/*
 * Gives the progress action of SubmitLoginFragment its own view type, 999, and maps that type to a
 * custom layout, while every other action keeps the default type and layout.
 */
package cz.garrolix.androidtv.wizard.wizardv2.login

import androidx.leanback.widget.GuidedAction
import androidx.leanback.widget.GuidedActionsStylist

import cz.garrolix.androidtv.R

internal class SubmitLoginActionStylist(): GuidedActionsStylist() {
    override fun getItemViewType(action: GuidedAction): Int {
        if (action.id == SubmitLoginFragment.PROGRESS_ACTION_ID) {
            return 999
        }
        return super.getItemViewType(action)
    }

    override fun onProvideItemLayoutId(viewType: Int): Int {
        // This must match the type returned by getItemViewType, because the two overrides only
        // take effect together.
        if (viewType == 999) {
            return R.layout.action_login_submit
        }
        return super.onProvideItemLayoutId(viewType)
    }
}
