/*
 * A guided step with one editable action prefilled with the stored API URL. Confirming the edit
 * hands the text to ChangeApiUrlPresenter and keeps this step in place. The presenter answers
 * through onSuccess, which adds the done step, or through onError, which shows a generic error.
 */
package cz.garrolix.androidtv.wizard.wizardv2.changeapiurl

import android.os.Bundle
import android.text.InputType
import androidx.leanback.app.GuidedStepFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import cz.garrolix.androidtv.BasePresenter
import cz.garrolix.androidtv.R
import cz.garrolix.androidtv.util.ComponentUtil
import cz.garrolix.androidtv.util.PreferenceUtil2
import cz.garrolix.androidtv.wizard.setup.BaseWizardSetupFragment
import javax.inject.Inject

private const val ACTION_ID_API_URL: Long = 0

/**
 * Edits the API URL; the entered URL is kept only when an API answers there.
 */
class ChangeApiUrlFragment : BaseWizardSetupFragment(), ChangeApiUrlContract.UpdatableView {

    @Inject lateinit var preferenceUtil2: PreferenceUtil2

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate so preferenceUtil2 is ready when the actions and their
        // prefilled URL are built.
        ComponentUtil.getApplicationComponent(activity).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?) = GuidanceStylist.Guidance(
            getString(R.string.wizard_change_api_url_title),
            getString(R.string.wizard_change_api_url_description), "", null)

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        // The shown title and the edit field both start from the stored URL, so confirming without
        // editing sends that same URL to the presenter.
        actions.add(GuidedAction.Builder(activity).id(ACTION_ID_API_URL)
                .title(preferenceUtil2.apiUrl)
                .editTitle(preferenceUtil2.apiUrl)
                .editable(true)
                .editInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI)
                .build())
    }

    /**
     * editTitle may be null, and null is then passed on. ACTION_ID_CURRENT keeps focus on this
     * action while the presenter works.
     */
    override fun onGuidedActionEditedAndProceed(action: GuidedAction): Long {
        (presenter as ChangeApiUrlContract.Presenter).requestChangeApiUrl(action.editTitle?.toString())
        return GuidedAction.ACTION_ID_CURRENT
    }

    /**
     * The presenter receives this fragment as its view, so its onSuccess and onError calls land
     * here.
     */
    override fun createPresenter(): BasePresenter = ChangeApiUrlPresenter(this, activity)

    override fun onSuccess(url: String) {
        // The done step goes on top of this one, and its Done pops back to before ApiUrlFragment.
        GuidedStepFragment.add(fragmentManager, ApiChangeDoneFragment())
    }

    override fun onError(throwable: Throwable) {
        // Every failure shows the same generic message, whatever the throwable is.
        showErrorMessage(R.string.error_generic_message, false)
    }

    override fun getFragmentRootIdForContentDescription() = "change_api_url"

    override fun onProvideTheme() = R.style.LoginTheme
}
