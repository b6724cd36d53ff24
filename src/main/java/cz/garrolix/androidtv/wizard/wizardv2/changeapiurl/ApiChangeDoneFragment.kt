/*
 * A guided step with only a title and a single Done action. It has no presenter and uses the login
 * theme.
 */
package cz.garrolix.androidtv.wizard.wizardv2.changeapiurl

import android.app.FragmentManager
import android.os.Bundle
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import cz.garrolix.androidtv.BasePresenter
import cz.garrolix.androidtv.R
import cz.garrolix.androidtv.wizard.setup.BaseWizardSetupFragment

/**
 * Being the only action, id 0 is enough to recognise Done.
 */
private const val ACTION_ID_DONE: Long = 0

/**
 * Confirms the new API URL; Done leaves the API URL steps and goes back to the wizard.
 */
class ApiChangeDoneFragment : BaseWizardSetupFragment() {

    override fun onCreateGuidance(savedInstanceState: Bundle?) = GuidanceStylist.Guidance(
            getString(R.string.wizard_change_api_url_title), "", "", null)

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        actions.add(GuidedAction.Builder(activity).id(ACTION_ID_DONE).title(R.string.wizard_done).build())
    }

    override fun onGuidedActionClicked(action: GuidedAction?) {
        // A null action or any other id does nothing.
        if (action?.id == ACTION_ID_DONE) {
            // POP_BACK_STACK_INCLUSIVE also pops ApiUrlFragment, so every step from that one
            // onwards leaves the back stack at once.
            popBackStackToGuidedStepFragment(ApiUrlFragment::class.java, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun createPresenter(): BasePresenter? = null

    override fun getFragmentRootIdForContentDescription() = "api_change_done"

    override fun onProvideTheme() = R.style.LoginTheme
}
