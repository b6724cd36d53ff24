/*
 * Shows the first step of a leanback guided login wizard. The step has a logo and a description
 * above a sign-in action, plus a pairing action when Util.isAtv() is false. Clicking an action
 * pushes SignInFragment or PairFragment onto the fragment manager. While the step is resumed, a
 * local broadcast from LongPressActionLayout pushes ApiUrlFragment instead, through the fragment
 * manager saved in onAttach. Each action's description is a Str that the injected stringEvaluator
 * turns into text when the action is built.
 */
package cz.garrolix.androidtv.wizard.wizardv2

import android.app.FragmentManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.leanback.app.GuidedStepFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import androidx.leanback.widget.GuidedActionsStylist
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cz.garrolix.androidtv.BasePresenter
import cz.garrolix.androidtv.R
import cz.garrolix.androidtv.account.util.Util
import cz.garrolix.androidtv.util.CStr
import cz.garrolix.androidtv.util.ComponentUtil
import cz.garrolix.androidtv.util.Str
import cz.garrolix.androidtv.util.StringEvaluator
import cz.garrolix.androidtv.wizard.setup.BaseWizardSetupFragment
import cz.garrolix.androidtv.wizard.wizardv2.changeapiurl.ApiUrlFragment
import cz.garrolix.androidtv.wizard.wizardv2.loginmethods.PairFragment
import cz.garrolix.androidtv.wizard.wizardv2.loginmethods.SignInFragment
import javax.inject.Inject

class LoginWelcomeFragment : BaseWizardSetupFragment() {

    @Inject
    lateinit var stringEvaluator: StringEvaluator
    /**
     * Set in onAttach from the activity; the broadcast receiver adds ApiUrlFragment through it, so
     * it must be set before any broadcast arrives.
     */
    var localFragmentManager: FragmentManager? = null

    override fun onAttach(context: Context) {
        val activity = activity
        // Injection runs here, before the guided actions are built, so stringEvaluator is ready
        // when addAction calls it.
        ComponentUtil.getApplicationComponent(activity).inject(this)
        localFragmentManager = activity.fragmentManager
        super.onAttach(context)
    }

    override fun createPresenter(): BasePresenter? {
        return null
    }

    /**
     * Returns the same text as CONTENT_DESC_ID in LoginWelcomeFragmentKt.
     */
    override fun getFragmentRootIdForContentDescription(): String {
        return "login_welcome"
    }

    override fun onProvideTheme(): Int {
        return R.style.LoginTheme
    }

    // Opens the API URL screen when a long press is broadcast by LongPressActionLayout
    private val mMessageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            GuidedStepFragment.add(localFragmentManager, ApiUrlFragment())
        }
    }

    private fun registerReceiverForChangeApiUrl() {
        val lbm = LocalBroadcastManager.getInstance(activity)
        lbm.registerReceiver(mMessageReceiver, IntentFilter(LongPressActionLayout.START_CHANGE_API_URL))
    }

    override fun onResume() {
        super.onResume()
        // Paired with the unregister in onPause, so the receiver is live only while this step is
        // resumed.
        registerReceiverForChangeApiUrl()
    }

    override fun onPause() {
        val lbm = LocalBroadcastManager.getInstance(activity)
        lbm.unregisterReceiver(mMessageReceiver)
        super.onPause()
    }

    override fun onCreateGuidanceStylist(): GuidanceStylist {
        return object : GuidanceStylist() {
        }
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        val description = getString(R.string.wizard_home_description)

        // There is no title or breadcrumb, and the icon is null when the fragment has no activity.
        return GuidanceStylist.Guidance(null,
                description,
                null,
                activity?.let { ContextCompat.getDrawable(it, R.drawable.ic_brand_logo_vector) })
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        addAction(actions, Action.SIGN_IN_ACTION)
        if (!Util.isAtv()) {
            addAction(actions, Action.PAIRING_ACTION)
        }
    }

    /**
     * Builds one GuidedAction from an Action entry, using its id and title resource as given and
     * evaluating descStr for the description. It then appends the action, so actions appear in the
     * order onCreateActions adds them.
     */
    private fun addAction(actions: MutableList<GuidedAction>, action: Action) {
        val constructor = GuidedAction.Builder(activity)
                .id(action.id)
                .title(action.titleRes)

        val guidedAction = constructor
                .description(stringEvaluator.evaluate(action.descStr))
                .build()

        actions.add(guidedAction)
    }

    override fun onCreateActionsStylist(): GuidedActionsStylist {
        return LoginWelcomeActionStylist()
    }

    override fun onGuidedActionClicked(action: GuidedAction?) {
        // A null action, or an id with no branch, matches nothing and does nothing.
        when (action?.id) {
            ACTION_ID_SIGN_IN -> {
                GuidedStepFragment.add(fragmentManager, SignInFragment())
            }
            ACTION_ID_PAIRING -> {
                GuidedStepFragment.add(fragmentManager, PairFragment())
            }
            ACTION_ID_REGISTER -> {
                Toast.makeText(activity, "not implemented yet", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The ids come from LoginWelcomeFragmentKt and must match the click branches. The sign-in
     * description nests a second CStr inside the first before stringEvaluator evaluates it.
     */
    private enum class Action constructor(val id: Long, @param:StringRes val titleRes: Int, val descStr: Str) {
        SIGN_IN_ACTION(ACTION_ID_SIGN_IN, R.string.wizard_home_login_button_title, CStr(R.string.wizard_home_login_button_description, CStr(R.string.website))),
        PAIRING_ACTION(ACTION_ID_PAIRING, R.string.wizard_home_pair_button_title, CStr(R.string.wizard_home_pair_button_description))
    }

}
