/*
 * Shows a three-button rating dialog with translated texts and reports the user's choice to the
 * parent fragment manager before it dismisses itself. "Rate now" starts the review through
 * AppUpdateCheckUtil. Only once its callback runs does it thank the user and report true. "Don't
 * ask again" reports true at once, and the close button reports false.
 */
package cz.garrolix.android.screens.rate_app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.databinding.DialogRateAppBinding
import cz.garrolix.android.repository.app_config.AppUpdateCheckUtil
import cz.garrolix.android.utils.ToastFactory
import cz.garrolix.android.utils.web.EmailUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Asks the user to rate the app: "rate now" runs the store's in-app review. The answer goes to the
 * host as the fragment result [RESULT_KEY]: [NEVER_ASK_AGAIN] after a review or "never", else the
 * dialog is to come again later.
 */
@AndroidEntryPoint(DialogFragment::class)
class RateAppFragment : Hilt_RateAppFragment() {

    @Inject lateinit var appUpdateCheckUtil: AppUpdateCheckUtil
    @Inject lateinit var emailUtil: EmailUtil
    @Inject lateinit var toastFactory: ToastFactory
    @Inject lateinit var stringProvider: StringProvider

    /**
     * Held only between onCreateView and onDestroyView.
     */
    private var binding: DialogRateAppBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogRateAppBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.dialogRateAppTitle.text = stringProvider.translate(Translation.DO_YOU_LIKE_THE_APP)
        binding.rateNowButton.text = stringProvider.translate(Translation.RATE_NOW)
        binding.rateNeverButton.text = stringProvider.translate(Translation.DONT_ASK_AGAIN)
        binding.rateNowButton.setOnClickListener {
            // The callback can arrive after the user has already left the dialog; close then
            // returns early.
            appUpdateCheckUtil.requestReview(requireActivity()) {
                toastFactory.make(stringProvider.translate(Translation.THANK_YOU_FOR_YOUR_RATING), Toast.LENGTH_SHORT).show()
                close(neverAskAgain = true)
            }
        }
        binding.rateNeverButton.setOnClickListener { close(neverAskAgain = true) }
        binding.closeRateMessageButton.setOnClickListener { close(neverAskAgain = false) }
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun close(neverAskAgain: Boolean) {
        // The review callback may come after the dialog was removed; parentFragmentManager throws
        // for a fragment that is not added, so nothing is reported then.
        if (!isAdded) return
        parentFragmentManager.setFragmentResult(RESULT_KEY, bundleOf(NEVER_ASK_AGAIN to neverAskAgain))
        // Allowing state loss keeps a callback that arrives after the state is saved from
        // throwing.
        dismissAllowingStateLoss()
    }

    /**
     * The host shows the dialog under TAG and listens on its own fragment manager for RESULT_KEY;
     * the result bundle holds one boolean under NEVER_ASK_AGAIN.
     */
    companion object {
        const val TAG = "rate_app"
        const val RESULT_KEY = "rate_app_result"
        const val NEVER_ASK_AGAIN = "never_ask_again"
    }
}
