/*
 * Shows a voucher passed in at creation and lets the user activate it. The code-and-info pair
 * travels as a serialized fragment argument and is handed to ActivateVoucherViewModel in onCreate.
 * Once the view exists, the fragment observes the view model's LiveData. A tap sends the code to
 * the view model, and the loading flag drives a blocking progress dialog. Success shows a dialog
 * that restarts the app through RestartWrapper, and an error shows a dismissible dialog with the
 * reason.
 */
package cz.garrolix.android.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import cz.garrolix.android.R
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.databinding.FragmentActivateVoucherBinding
import cz.garrolix.android.entities.userinfo.VoucherInfo
import cz.garrolix.android.mobile.core.util.RestartWrapper
import cz.garrolix.android.screens.detail.buttons.DetailButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class ActivateVoucherFragment : Hilt_ActivateVoucherFragment() {

    companion object {
        private const val VOUCHER_INFO_ARG = "voucher_info_arg"

        /**
         * Stores the pair under VOUCHER_INFO_ARG, the same key onCreate reads it back from.
         */
        fun newInstance(voucher: Pair<String, VoucherInfo>): ActivateVoucherFragment {
            return ActivateVoucherFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(VOUCHER_INFO_ARG, voucher)
                }
            }
        }
    }

    @Inject
    lateinit var stringProvider: StringProvider

    @Inject
    lateinit var restartWrapper: RestartWrapper

    private var binding: FragmentActivateVoucherBinding? = null
    private val viewModel: ActivateVoucherViewModel by viewModels()
    /**
     * Kept so that a new progress dialog can replace the old one and onDestroyView can dismiss it.
     */
    private var progressDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The safe cast gives null when the argument is absent or of another type, and then
        // nothing is posted, so the voucher fields stay empty.
        val voucher = arguments?.let {
            @Suppress("UNCHECKED_CAST")
            it.get(VOUCHER_INFO_ARG) as? Pair<String, VoucherInfo>
        }

        voucher?.let {
            // postValue delivers later on the main thread, yet the observer added in onViewCreated
            // still receives it, because LiveData hands a new observer its latest value.
            viewModel.voucher.postValue(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentActivateVoucherBinding.inflate(inflater, container, false).apply {
            activateVoucherTitle.setText(stringProvider.translate(Translation.ACTIVATE_YOUR_VOUCHER))
            activateVoucherPackage.setText(stringProvider.translate(Translation.PACKAGE))
            activateVoucherDuration.setText(stringProvider.translate(Translation.DURATION))
            activateVoucherActivate.setText(stringProvider.translate(Translation.ACTIVATE))
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData()
    }

    override fun onDestroyView() {
        // Dismissed here so that a progress dialog does not outlive the view, and binding is
        // cleared so the destroyed views are not held.
        progressDialog?.dismiss()
        progressDialog = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so each stops with the view and is added again
     * when the view is recreated.
     */
    private fun observeData() {
        viewModel.voucher.observe(viewLifecycleOwner) { voucher ->
            binding?.activateVoucherCode?.setText(voucher?.first)
            binding?.activateVoucherActivate?.bind(DetailButton.VoucherActivate())
            // The listener is replaced on each voucher emission, so a tap sends the latest code.
            binding?.activateVoucherActivate?.setOnClickListener {
                voucher?.first?.let(viewModel::requestCodeActivation)
            }
            binding?.activateVoucherPackageType?.setText(voucher?.second?.service)
            binding?.activateVoucherDurationType?.setText(getDurationString(voucher?.second?.period))
        }

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                showProgressDialog()
            } else {
                hideProgressDialog()
            }
        }

        viewModel.successEvent.observe(viewLifecycleOwner) { _ ->
            showSuccessDialog()
        }

        viewModel.error.observe(viewLifecycleOwner) { error ->
            showErrorDialog(error)
        }
    }

    private fun showSuccessDialog() {
        val dialog = AlertDialog.Builder(requireContext(), R.style.DialogTheme)
            .setTitle(stringProvider.translate(Translation.SUCCESSFULLY_ACTIVATED))
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                // The restart runs only after OK. The dialog cannot be cancelled, so OK is its
                // only way out.
                restartWrapper.restart()
            }
        dialog.create().show()
    }

    private fun showProgressDialog() {
        // Any earlier dialog is dismissed first, so repeated true loading values never stack
        // dialogs.
        progressDialog?.dismiss()
        val dialogView = layoutInflater.inflate(R.layout.dialog_voucher_activation, null)
        val textView = dialogView.findViewById<TextView>(R.id.dialogVoucherActivationText)
        textView.setText(stringProvider.translate(Translation.ACTIVATING_VOUCHER))
        val dialog = AlertDialog.Builder(requireContext(), R.style.DialogTheme)
            .setTitle(stringProvider.translate(Translation.PLEASE_WAIT))
            .setCancelable(false)
            .setView(dialogView)
        progressDialog = dialog.create()
        progressDialog?.show()
    }

    private fun hideProgressDialog() {
        progressDialog?.dismiss()
    }

    /**
     * error is null when the view model found no matching message, and the dialog then shows only
     * its title.
     */
    private fun showErrorDialog(error: String?) {
        val dialog = AlertDialog.Builder(requireContext(), R.style.DialogTheme)
            .setTitle(stringProvider.translate(Translation.VOUCHER_COULD_NOT_BE_ACTIVATED))
            .setCancelable(true)
            .setMessage(error)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog?.dismiss()
            }
            .setOnCancelListener { dialog ->
                dialog.dismiss()
            }
        dialog.create().show()
    }

    /**
     * The letters pick the unit and the digits the count, so "12d" gives "d" and 12, the days
     * plural form for 12. A null period, or letters other than exactly one of d, m or y (such as
     * "M", or "1y6m" giving "ym"), yields the unknown-period text.
     */
    private fun getDurationString(period: String?): String {
        if (period == null) {
            return stringProvider.translate(Translation.UNKNOWN_PERIOD)
        }
        val duration = period.replace("[^A-Za-z]".toRegex(), "")

        val translation = when (duration) {
            "d" -> Translation.DAYS_AFTER_ACTIVATION_PLURAL
            "m" -> Translation.MONTHS_AFTER_ACTIVATION_PLURAL
            "y" -> Translation.YEARS_AFTER_ACTIVATION_PLURAL
            else -> null
        }

        return if (translation == null) {
            stringProvider.translate(Translation.UNKNOWN_PERIOD)
        } else {
            stringProvider.translatePlural(translation, digitsOnly(period))
        }
    }

    private fun digitsOnly(digitsText: String): Int {
        // Strips every non-digit and parses the rest, so "3m" gives 3.
        return digitsText.replace("[^0-9]".toRegex(), "").toInt()
    }
}
