/*
 * Shows the pairing-code step of the setup wizard, with a title and a description that names the
 * website. PIN entry is handled by PairActionStylist, which calls back into submitPin. A non-empty
 * code opens SubmitLoginFragment, which carries the code and the texts it shows.
 */
package cz.garrolix.androidtv.wizard.wizardv2.loginmethods

import android.os.Bundle

import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedActionsStylist

import cz.garrolix.androidtv.BasePresenter
import cz.garrolix.androidtv.R
import cz.garrolix.androidtv.message.SimpleMessageUtil
import cz.garrolix.androidtv.wizard.setup.BaseWizardSetupFragment
import cz.garrolix.androidtv.wizard.wizardv2.login.SubmitLoginFragment

private const val CONTENT_DESC_ID = "pair_code"

class PairFragment : BaseWizardSetupFragment() {

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        return GuidanceStylist.Guidance(
            getString(R.string.wizard_pair_title),
            getString(R.string.wizard_pair_description, getString(R.string.website)),
            null,
            null
        )
    }

    override fun onCreateActionsStylist(): GuidedActionsStylist {
        // The bound method reference lets the stylist pass the entered digits back to this
        // fragment without holding the fragment itself.
        return PairActionStylist(::submitPin)
    }

    private fun submitPin(pin: String) {
        // The stylist sends only digits, so this branch is taken when enter is pressed with an
        // empty field.
        if (pin.isBlank()) {
            SimpleMessageUtil.displayLoginError(activity, R.string.wizard_bad_pin_msg)
        } else {
            val loadingTitle = getString(R.string.wizard_pair_loading_title)
            val loginTitle = getString(R.string.wizard_pair_title)
            val loginDesc = getString(R.string.wizard_pair_description, getString(R.string.website))
            // The loading, title and description strings are passed along with the pin so that
            // SubmitLoginFragment can show them while the code is submitted.
            add(fragmentManager, SubmitLoginFragment.newInstance(
                loadingTitle, loginTitle, loginDesc, pin))
        }
    }

    override fun getFragmentRootIdForContentDescription(): String {
        return CONTENT_DESC_ID
    }

    override fun createPresenter(): BasePresenter? = null

    override fun onProvideTheme() = R.style.LoginTheme
}
