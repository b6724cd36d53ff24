/*
 * Shows a Leanback guided step with two choices: keep the current API URL or reset it to the
 * default. Keeping pops the back stack to ApiUrlFragment. Resetting clears the stored URL, points
 * ApiCalls at a hard-coded base URL and pushes ApiChangeDoneFragment. The same action IDs drive
 * both the click handling and the per-action descriptions from the stylist. The step has no
 * presenter.
 */
package cz.garrolix.androidtv.wizard.wizardv2.changeapiurl

import android.os.Bundle

import androidx.leanback.app.GuidedStepFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import androidx.leanback.widget.GuidedActionsStylist

import cz.garrolix.androidapi.ApiCalls
import cz.garrolix.androidtv.BasePresenter
import cz.garrolix.androidtv.R
import cz.garrolix.androidtv.util.ComponentUtil
import cz.garrolix.androidtv.util.PreferenceUtil2
import cz.garrolix.androidtv.wizard.setup.BaseWizardSetupFragment
import cz.garrolix.androidtv.wizard.wizardv2.BaseGuidedActionsStylist

import javax.inject.Inject

/**
 * Returned by getFragmentRootIdForContentDescription as this step's identifier.
 */
private const val CONTENT_DESC_ID = "default_api_url"

/**
 * The IDs must stay distinct because they key both onGuidedActionClicked and the stylist's
 * description lookup.
 */
private const val ACTION_ID_KEEP_API_URL : Long = 0
private const val ACTION_ID_RESET_API_URL : Long = 1

/**
 * These literals are returned as action descriptions as they stand; they are not string resources.
 */
private const val KEEP_CURRENT_URL_DESC: String = "keep_current_url"
private const val RESET_URL_DESC: String = "reset_url"

class DefaultApiUrlFragment : BaseWizardSetupFragment() {

    @Inject lateinit var apiCalls: ApiCalls
    @Inject lateinit var preferenceUtil2: PreferenceUtil2

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so the fields are set before any base-class
        // setup that may use them.
        ComponentUtil.getApplicationComponent(activity).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        // Empty breadcrumb and no icon; only the title and description are shown.
        return GuidanceStylist.Guidance(
                getString(R.string.wizard_change_api_url_title),
                getString(R.string.wizard_change_api_url_description),
                "", null)
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        super.onCreateActions(actions, savedInstanceState)

        val keepCurrentUrlAction =
                GuidedAction.Builder(activity)
                        .title(getString(R.string.wizard_default_api_url_keep_current))
                        .id(ACTION_ID_KEEP_API_URL).build()

        val resetToDefaultUrlAction =
                GuidedAction.Builder(activity)
                        .id(ACTION_ID_RESET_API_URL)
                        .title(getString(R.string.wizard_default_api_url_reset_to_default))
                        .build()

        // The order of adding sets the list order, so "keep" appears first.
        actions.add(keepCurrentUrlAction)
        actions.add(resetToDefaultUrlAction)
    }

    override fun onGuidedActionClicked(action: GuidedAction?) {
        super.onGuidedActionClicked(action)
        // action is nullable; a null action or an unknown ID matches no branch and does nothing
        // beyond the super call.
        when (action?.id) {
            ACTION_ID_KEEP_API_URL -> {
                // With flags 0 the pop is not inclusive, so ApiUrlFragment stays and becomes the
                // visible step.
                popBackStackToGuidedStepFragment(ApiUrlFragment::class.java, 0)
            }

            ACTION_ID_RESET_API_URL -> {
                // The stored value is cleared rather than set to the default, and ApiCalls is
                // updated at once so the current session switches immediately.
                preferenceUtil2.apiUrl = null
                apiCalls.setBaseUrl("http://tvservice.example/")
                GuidedStepFragment.add(fragmentManager, ApiChangeDoneFragment())
            }
            else -> return
        }
    }

    override fun onCreateActionsStylist(): GuidedActionsStylist {
        return object : BaseGuidedActionsStylist() {
            /**
             * Unknown IDs yield null, so those actions get no description.
             */
            override fun getDescriptionByAction(action: GuidedAction): String? {
                return when (action.id) {
                    ACTION_ID_KEEP_API_URL -> KEEP_CURRENT_URL_DESC
                    ACTION_ID_RESET_API_URL -> RESET_URL_DESC
                    else -> null
                }
            }
        }
    }

    override fun createPresenter(): BasePresenter? {
        return null
    }

    override fun getFragmentRootIdForContentDescription() : String {
        return CONTENT_DESC_ID
    }

    override fun onProvideTheme(): Int {
        return R.style.LoginTheme
    }
}
