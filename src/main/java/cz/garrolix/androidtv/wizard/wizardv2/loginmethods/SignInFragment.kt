/*
 * Shows the first sign-in choice of the setup wizard and offers web pairing and email login as
 * guided actions. The web-pairing action is added only when Util.isAtv() is true, so on other
 * devices email login is the only choice. A click pushes the matching next fragment through add.
 * The custom stylist maps each action id to a fixed string identifier.
 */
package cz.garrolix.androidtv.wizard.wizardv2.loginmethods

import android.os.Bundle

import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import androidx.leanback.widget.GuidedActionsStylist

import cz.garrolix.androidtv.BasePresenter
import cz.garrolix.androidtv.R
import cz.garrolix.androidtv.account.util.Util
import cz.garrolix.androidtv.wizard.setup.BaseWizardSetupFragment
import cz.garrolix.androidtv.wizard.wizardv2.BaseGuidedActionsStylist

private const val CONTENT_DESC_ID = "login_sign_in"
private const val ACTION_ID_ONLINE_PAIR = 1L
private const val ACTION_ID_EMAIL_PAIR = 2L
private const val WEB_PAIRING_DESC = "web_pairing"
private const val EMAIL_LOGIN_DESC = "email_login"

class SignInFragment : BaseWizardSetupFragment() {

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        // Unlike the pairing screen, the breadcrumb here is an empty string rather than null, and
        // no icon is given.
        return GuidanceStylist.Guidance(
            getString(R.string.wizard_login_sign_in_title),
            getString(R.string.wizard_login_sign_in_description, getString(R.string.website)),
            "",
            null
        )
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        // The action list is built fresh on each call, so whether the online-pair action appears
        // depends on the result of Util.isAtv() at that moment.
        if (Util.isAtv()) {
            GuidedAction.Builder(activity).id(ACTION_ID_ONLINE_PAIR)
                .title(R.string.wizard_login_web_pair_action_title)
                .description(R.string.wizard_login_web_pair_action_description)
                .build()
                .also { actions.add(it) }
        }

        GuidedAction.Builder(activity).id(ACTION_ID_EMAIL_PAIR)
            .title(R.string.wizard_login_with_email_action_title)
            .description(R.string.wizard_login_with_email_action_description)
            .build()
            .also { actions.add(it) }
    }

    override fun onGuidedActionClicked(action: GuidedAction?) {
        super.onGuidedActionClicked(action)

        // A null action or an unknown id matches no branch, and the click then only reaches the
        // superclass handler.
        when (action?.id) {
            ACTION_ID_ONLINE_PAIR -> {
                add(fragmentManager, OnlinePairFragment())
            }
            ACTION_ID_EMAIL_PAIR -> {
                add(fragmentManager, EmailLoginFragment())
            }
        }
    }

    override fun onCreateActionsStylist(): GuidedActionsStylist {
        return object : BaseGuidedActionsStylist() {
            /**
             * The returned identifier is chosen from the action id alone, so a new action needs
             * its own case here; otherwise it falls to null.
             */
            override fun getDescriptionByAction(action: GuidedAction): String? {
                return when (action.id) {
                    ACTION_ID_ONLINE_PAIR -> WEB_PAIRING_DESC
                    ACTION_ID_EMAIL_PAIR -> EMAIL_LOGIN_DESC
                    else -> null
                }
            }
        }
    }

    override fun getFragmentRootIdForContentDescription(): String {
        return CONTENT_DESC_ID
    }

    override fun createPresenter(): BasePresenter? = null

    override fun onProvideTheme() = R.style.LoginTheme
}
