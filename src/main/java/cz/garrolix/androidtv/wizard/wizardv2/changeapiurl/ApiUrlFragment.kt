/*
 * A guided step whose guidance shows the stored API URL, with two actions below it. Each click
 * adds a further step on top of this one: the URL editor, or the reset-to-default step. It has no
 * presenter and uses the login theme.
 */
package cz.garrolix.androidtv.wizard.wizardv2.changeapiurl

import android.os.Bundle
import androidx.leanback.app.GuidedStepFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import cz.garrolix.androidtv.BasePresenter
import cz.garrolix.androidtv.R
import cz.garrolix.androidtv.util.ComponentUtil
import cz.garrolix.androidtv.util.PreferenceUtil2
import cz.garrolix.androidtv.wizard.setup.BaseWizardSetupFragment
import javax.inject.Inject

/**
 * The ids only need to differ within this step, where onGuidedActionClicked matches them.
 */
private const val ACTION_ID_CHANGE_API_URL: Long = 0
private const val ACTION_ID_DEFAULT_API_URL: Long = 1

/**
 * Opened by a long press in the wizard: shows the API URL in use and offers to change it or to go
 * back to the default one.
 */
class ApiUrlFragment : BaseWizardSetupFragment() {

    @Inject lateinit var preferenceUtil2: PreferenceUtil2

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so preferenceUtil2 is set before any leanback
        // callback can read it; reading a lateinit before it is set throws.
        ComponentUtil.getApplicationComponent(activity).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?) = GuidanceStylist.Guidance(
            getString(R.string.wizard_change_api_url_title), preferenceUtil2.apiUrl, "", null)

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        actions.add(GuidedAction.Builder(activity).id(ACTION_ID_CHANGE_API_URL)
                .title(R.string.wizard_change_api_url_title).build())
        actions.add(GuidedAction.Builder(activity).id(ACTION_ID_DEFAULT_API_URL)
                .title(R.string.wizard_default_api_url_reset_to_default).build())
    }

    override fun onGuidedActionClicked(action: GuidedAction?) {
        // A null action or an unknown id matches neither branch, and nothing happens.
        when (action?.id) {
            // add pushes the next step onto this fragment manager's back stack, so Back returns
            // here.
            ACTION_ID_CHANGE_API_URL -> GuidedStepFragment.add(fragmentManager, ChangeApiUrlFragment())
            ACTION_ID_DEFAULT_API_URL -> GuidedStepFragment.add(fragmentManager, DefaultApiUrlFragment())
        }
    }

    override fun createPresenter(): BasePresenter? = null

    override fun getFragmentRootIdForContentDescription() = "api_url"

    override fun onProvideTheme() = R.style.LoginTheme
}
