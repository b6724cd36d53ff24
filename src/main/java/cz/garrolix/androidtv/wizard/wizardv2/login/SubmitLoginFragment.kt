/*
 * A wizard step that shows one loading action while a login runs, then moves forward or back. A
 * factory stores the login method, the guidance texts and that method's credentials in the
 * arguments. onCreate reads the texts, and onViewCreated sends the request to the presenter that
 * matches the method. The presenter answers through onLoginSuccess, which adds the completion
 * step, or onLoginError, which returns to the step for that login method.
 */
package cz.garrolix.androidtv.wizard.wizardv2.login

import android.os.Bundle
import android.view.View

import androidx.leanback.app.GuidedStepFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import androidx.leanback.widget.GuidedActionsStylist

import cz.garrolix.androidapi.model.UserInfo
import cz.garrolix.androidtv.BasePresenter
import cz.garrolix.androidtv.wizard.setup.AccountData
import cz.garrolix.androidtv.wizard.setup.BaseWizardSetupFragment
import cz.garrolix.androidtv.wizard.wizardv2.LoginCompleteFragment
import cz.garrolix.androidtv.wizard.wizardv2.loginmethods.EmailLoginFragment
import cz.garrolix.androidtv.wizard.wizardv2.loginmethods.OnlinePairFragment
import cz.garrolix.androidtv.wizard.wizardv2.loginmethods.PairFragment

private const val CONTENT_DESC_ID = "login_submit"

private const val PIN = "pin"
private const val EMAIL = "email"
private const val PASSWORD = "password"
private const val DEVICE_ID = "deviceId"

private const val LOGIN_METHOD = "loginMethod"
private const val GUIDANCE_TITLE = "guidanceTitle"
private const val LOADING_ACTION_TITLE = "loadingtitle"
private const val GUIDANCE_DESCRIPTION = "guidanceDescription"

internal class SubmitLoginFragment : BaseWizardSetupFragment(), SubmitLoginContract.UpdatableView {

    companion object {
        /**
         * Id of the only action, which SubmitLoginActionStylist matches to pick the progress
         * layout.
         */
        const val PROGRESS_ACTION_ID = 1L

        fun newInstance(loadingActionTitle: String, title: String, description: String, pin: String): SubmitLoginFragment {
            return newInstance(LoginMethod.PIN, loadingActionTitle, title, description) {
                it.putString(PIN, pin)
            }
        }

        fun newInstance(loadingActionTitle: String, title: String, description: String, email: String, password: String): SubmitLoginFragment {
            return newInstance(LoginMethod.EMAIL, loadingActionTitle, title, description) {
                it.putString(EMAIL, email)
                it.putString(PASSWORD, password)
            }
        }

        fun newInstance(loadingActionTitle: String, title: String, description: String, loginData: NewLoginData): SubmitLoginFragment {
            return newInstance(LoginMethod.SMART_PAIR, loadingActionTitle, title, description) {
                it.putString(DEVICE_ID, loginData.deviceId)
                it.putString(PASSWORD, loginData.password)
            }
        }

        /**
         * Every public factory goes through this method, and its lambda adds the keys for one
         * method, which onViewCreated reads back by the same names. Smart pairing reuses the
         * PASSWORD key next to DEVICE_ID.
         */
        private fun newInstance(loginMethod: LoginMethod, loadingActionTitle: String, title: String, description: String, paramInitializer: (bundle: Bundle) -> Unit = {}): SubmitLoginFragment {
            val args = Bundle()
            args.putSerializable(LOGIN_METHOD, loginMethod)
            args.putString(GUIDANCE_TITLE, title)
            args.putString(GUIDANCE_DESCRIPTION, description)
            args.putString(LOADING_ACTION_TITLE, loadingActionTitle)
            paramInitializer(args)

            val fragment = SubmitLoginFragment()
            fragment.arguments = args
            return fragment
        }
    }

    enum class LoginMethod {
        PIN, EMAIL, SMART_PAIR
    }

    private var guidanceTitle = ""
    private var guidanceDescription = ""
    private var loadingActionTitle = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // These fields are set before super.onCreate so that onCreateGuidance and onCreateActions,
        // which read them, see the real texts and not the empty defaults.
        guidanceTitle = arguments[GUIDANCE_TITLE] as String
        guidanceDescription = arguments[GUIDANCE_DESCRIPTION] as String
        loadingActionTitle = arguments[LOADING_ACTION_TITLE] as String

        super.onCreate(savedInstanceState)
    }

    /**
     * The presenter gets this view and the activity, and onViewCreated casts it to the contract to
     * start a login.
     */
    override fun createPresenter(): BasePresenter = SubmitLoginPresenter(this, activity)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The login starts only once the view exists, so the loading action is already on screen.
        // A missing argument fails at the cast to String.
        when (arguments[LOGIN_METHOD] as LoginMethod) {
            LoginMethod.PIN -> (presenter as SubmitLoginContract.Presenter).loginViaPin(arguments[PIN] as String)
            LoginMethod.EMAIL -> (presenter as SubmitLoginContract.Presenter).loginViaEmail(arguments[EMAIL] as String, arguments[PASSWORD] as String)
            LoginMethod.SMART_PAIR -> {
                val loginData = NewLoginData(arguments[DEVICE_ID] as String,
                        arguments[PASSWORD] as String)
                (presenter as SubmitLoginContract.Presenter).startSmartTvPairing(loginData)
            }
        }
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?) = GuidanceStylist.Guidance(guidanceTitle, guidanceDescription, null, null)

    override fun onCreateActionsStylist(): GuidedActionsStylist = SubmitLoginActionStylist()

    /**
     * With null accountData the authenticator result is skipped, but the completion step is still
     * added.
     */
    override fun onLoginSuccess(accountData: AccountData?, userInfo: UserInfo) {
        if (accountData != null) {
            setAccountAuthenticatorResult(accountData, userInfo)
        }

        GuidedStepFragment.add(fragmentManager, LoginCompleteFragment.newInstance())
    }

    override fun onLoginError(t: Throwable) {
        // Returns to the step the user came from, so an EMAIL failure goes back to
        // EmailLoginFragment. Flag 0 pops the steps above that step but keeps it.
        val targetFragmentClass = toFragmentClass(arguments.get(LOGIN_METHOD) as LoginMethod)
        popBackStackToGuidedStepFragment(targetFragmentClass, 0)
        actions[0]
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        // The single action shows the loading text, and its id sends it to the custom progress
        // layout.
        actions.add(GuidedAction.Builder(activity).id(PROGRESS_ACTION_ID).title(loadingActionTitle).build())
    }

    /**
     * Maps each login method to the step that collects its input, which onLoginError uses as the
     * back target.
     */
    private fun toFragmentClass(loginMethod: LoginMethod): Class<out BaseWizardSetupFragment> {
        return when (loginMethod) {
            LoginMethod.PIN -> PairFragment::class.java
            LoginMethod.EMAIL -> EmailLoginFragment::class.java
            LoginMethod.SMART_PAIR -> OnlinePairFragment::class.java
        }
    }

    /**
     * Gives the base class the root id used for this step's content description.
     */
    override fun getFragmentRootIdForContentDescription(): String {
        return CONTENT_DESC_ID
    }
}
