/*
 * Runs a TV wizard step for pairing the device online. One row shows a pairing code with a
 * progress bar and a countdown, and a button asks the presenter to continue. The base fragment
 * gets the presenter from createPresenter. The presenter is resumed in onResume and unsubscribed
 * in onPause. It calls back through the UpdatableView methods to update the code row, show errors
 * or push SubmitLoginFragment. A custom stylist picks a layout for each action id and keeps the
 * progress bar from the code row's view holder.
 */
package cz.garrolix.androidtv.wizard.wizardv2.loginmethods

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.leanback.app.GuidedStepFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import androidx.leanback.widget.GuidedActionsStylist
import cz.garrolix.androidtv.BasePresenter
import cz.garrolix.androidtv.R
import cz.garrolix.androidtv.message.SimpleMessageUtil
import cz.garrolix.androidtv.util.ComponentUtil
import cz.garrolix.androidtv.util.NoConnectionDialogUtil
import cz.garrolix.androidtv.wizard.setup.BaseWizardSetupFragment
import cz.garrolix.androidtv.wizard.wizardv2.BaseGuidedActionsStylist
import cz.garrolix.androidtv.wizard.wizardv2.login.NewLoginData
import cz.garrolix.androidtv.wizard.wizardv2.login.SubmitLoginFragment
import java.text.DecimalFormat
import javax.inject.Inject

class OnlinePairFragment: BaseWizardSetupFragment(), OnlinePairContract.UpdatableView {

    @Inject
    lateinit var noConnectionDialogUtil: NoConnectionDialogUtil

    @Inject
    lateinit var resourcesLocal: Resources

    private lateinit var progressBar: ProgressBar

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are set before the base
        // class's onAttach code runs.
        ComponentUtil.getApplicationComponent(context).inject(this)
        super.onAttach(context)
    }

    override fun onProvideTheme(): Int {
        return R.style.WebPairingTheme
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        val title = resourcesLocal.getString(R.string.wizard_login_online_pair_title)
        val description = resourcesLocal.getString(R.string.wizard_login_online_pair_description, resourcesLocal.getString(R.string.website))
        return GuidanceStylist.Guidance(title, description, null, null)
    }

    override fun createPresenter(): BasePresenter {
        // The presenter gets this fragment as its view, plus the host activity.
        return OnlinePairPresenter(this, activity)
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        super.onCreateActions(actions, savedInstanceState)

        // The code row starts with a loading description and cannot take focus; it is only there
        // to show text.
        val pairingCodeAction = GuidedAction.Builder(activity)
                .id(ACTION_ID_PAIRING_PIN)
                .title(resourcesLocal.getString(R.string.wizard_online_pair_pairing_code))
                .description(R.string.wizard_online_pair_loading)
                .focusable(false)
                .build()

        val continueAction = GuidedAction.Builder(activity)
                .id(ACTION_ID_SUBMIT)
                .title(resourcesLocal.getString(R.string.wizard_online_pair_continue))
                .build()
        // The code row must be added first, because displayPairCode and countDownTimerTick reach
        // it by index 0.
        actions.add(pairingCodeAction)
        actions.add(continueAction)
    }

    override fun onResume() {
        super.onResume()
        // The presenter is resumed each time the step becomes visible and is unsubscribed in
        // onPause, so it works only while the fragment is on screen.
        getTypedPresenter().onResume()
    }

    private fun getTypedPresenter(): OnlinePairContract.Presenter {
        return presenter as OnlinePairContract.Presenter
    }

    override fun onPause() {
        getTypedPresenter().unsubscribe()
        super.onPause()
    }

    override fun displayPairCode(pairCode: String) {
        // Swaps the loading text for the code and hides the spinner. This must run only after the
        // stylist has built the code row's view holder, because progressBar is a lateinit field
        // set there.
        val action = actions[0]
        action.description = pairCode
        progressBar.visibility = View.GONE
        notifyActionChanged(0)
    }

    override fun countDownTimerTick(remainingTime: Long) {
        // Treats remainingTime as seconds and writes minutes and seconds as two digits each; for
        // example, 125 gives "02" and "05".
        val decimalFormat = DecimalFormat("00")

        val action = actions[0]
        action.title = resourcesLocal.getString(R.string.wizard_pairing_code_renewal_time,
                decimalFormat.format(remainingTime / 60), decimalFormat.format(remainingTime % 60))
        notifyActionChanged(0)
    }

    override fun onPairingSuccess(loginData: NewLoginData) {
        val fragment = SubmitLoginFragment.newInstance(
                resourcesLocal.getString(R.string.wizard_pair_loading_title),
                resourcesLocal.getString(R.string.wizard_login_online_pair_title),
                resourcesLocal.getString(R.string.wizard_login_online_pair_description, resourcesLocal.getString(R.string.website)),
                loginData)
        // Pushes the submit step on top of this one, with this step's title and description and
        // the login data from the presenter.
        GuidedStepFragment.add(fragmentManager, fragment)
    }

    override fun onPairingError() {
        SimpleMessageUtil.displayLoginError(activity, R.string.wizard_login_online_pair_error)
    }

    override fun onGuidedActionClicked(action: GuidedAction?) {
        super.onGuidedActionClicked(action)
        // A null action is ignored, and only the continue button reaches the presenter; clicks on
        // the code row do nothing here.
        if (action != null) {
            when (action.id) {
                ACTION_ID_SUBMIT -> {
                    getTypedPresenter().onContinueClicked()
                }
            }
        }
    }

    override fun pinExpired() {
        SimpleMessageUtil.displayLoginError(activity, R.string.wizard_login_online_pair_pin_expired)
    }

    override fun displayNetworkErrorModal(errorDisplayedAction: () -> Unit) {
        val activity = activity
        // The dialog is shown only while the fragment has an activity; when it has none,
        // errorDisplayedAction is never called.
        if (activity != null) {
            noConnectionDialogUtil.displayNoConnectionDialog(activity) {
                errorDisplayedAction()
            }
        }
    }

    override fun onCreateActionsStylist(): GuidedActionsStylist {
        return object : BaseGuidedActionsStylist() {
            override fun getItemViewType(action: GuidedAction): Int {
                // Sends the two known action ids to this fragment's own view types; any other id
                // keeps the base stylist's type.
                return when (action.id) {
                    ACTION_ID_SUBMIT -> ACTION_TYPE_BUTTON
                    ACTION_ID_PAIRING_PIN -> ACTION_TYPE_PAIRING_PIN
                    else -> super.getItemViewType(action)
                }
            }

            override fun onProvideItemLayoutId(viewType: Int): Int {
                return when (viewType) {
                    ACTION_TYPE_BUTTON -> R.layout.action_button
                    ACTION_TYPE_PAIRING_PIN -> R.layout.action_description_with_progress_bar
                    else -> super.onProvideItemLayoutId(viewType)
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val vh = super.onCreateViewHolder(parent, viewType)
                // Each new code-row holder overwrites progressBar, so the field always points at
                // the most recently created holder's bar.
                when (viewType) {
                    ACTION_TYPE_PAIRING_PIN -> {
                        progressBar = vh.contentView
                                .findViewById(R.id.guidedactions_item_description_progress_bar) as ProgressBar
                    }
                }
                return vh
            }

            override fun getDescriptionByAction(action: GuidedAction): String? {
                // Gives a fixed string for each known action id and null for any other.
                return when (action.id) {
                    ACTION_ID_SUBMIT -> CONTINUE_DESC
                    ACTION_ID_PAIRING_PIN -> PAIRING_CODE_DESC
                    else -> null
                }
            }

            override fun getContainerView(vh: GuidedActionsStylist.ViewHolder, action: GuidedAction): View {
                // For the button, the container is the title view's parent; for the code row, it
                // is the content view's parent.
                return when (getItemViewType(action)) {
                    ACTION_TYPE_BUTTON -> vh.titleView.parent as View
                    ACTION_TYPE_PAIRING_PIN -> vh.contentView.parent as View
                    else -> super.getContainerView(vh, action)
                }
            }
        }
    }

    override fun getFragmentRootIdForContentDescription(): String? {
        return WEB_CONTENT_DESC_ID
    }
}
