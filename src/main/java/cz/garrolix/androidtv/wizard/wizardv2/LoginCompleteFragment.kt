/*
 * A wizard step that shows a single Done action and sends the user to LoginActivity either when
 * Done is clicked or two seconds after each resume. The timer lives in disposables and is cleared
 * in onPause, so leaving the screen before it fires cancels the jump, and coming back starts a
 * fresh two-second wait.
 */
package cz.garrolix.androidtv.wizard.wizardv2

import android.content.Intent
import android.os.Bundle
import androidx.leanback.widget.GuidedAction
import cz.garrolix.androidtv.BasePresenter
import cz.garrolix.androidtv.R
import cz.garrolix.androidtv.login.LoginActivity
import cz.garrolix.androidtv.util.io
import cz.garrolix.androidtv.util.plusAssign
import cz.garrolix.androidtv.wizard.setup.BaseWizardSetupFragment
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * The id given to the Done action, so that onGuidedActionClicked can recognise clicks on it.
 */
private const val DONE_ACTION_ID = 0L
private const val CONTENT_DESC_ID = "login_complete"

class LoginCompleteFragment : BaseWizardSetupFragment() {

    private val disposables = CompositeDisposable()

    companion object {
        fun newInstance() = LoginCompleteFragment()
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        val done = GuidedAction.Builder(activity)
                .id(DONE_ACTION_ID)
                .title(getString(R.string.wizard_done))
                .icon(R.drawable.ic_done_black_24dp)
                .focusable(false)
                .build()
        actions.add(done)
    }

    override fun onGuidedActionClicked(action: GuidedAction?) {
        if (action?.id == DONE_ACTION_ID) {
            goToApp()
        }
    }

    /**
     * Shared by the Done click and the automatic timer, so both paths open LoginActivity the same
     * way.
     */
    private fun goToApp() {
        val loginIntent = Intent(activity, LoginActivity::class.java)
        viewUtil.startActivityClearBackStack(activity, loginIntent)
    }

    override fun onResume() {
        super.onResume()
        disposables += Completable.timer(2, TimeUnit.SECONDS).io()
                .subscribe { goToApp() }
    }

    override fun onPause() {
        // clear, rather than dispose, keeps the CompositeDisposable usable for the next onResume.
        disposables.clear()
        super.onPause()
    }

    override fun createPresenter(): BasePresenter? {
        return null
    }

    override fun getFragmentRootIdForContentDescription(): String = CONTENT_DESC_ID
}
