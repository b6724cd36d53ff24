/*
 * Screen for redeeming a voucher code, either typed into a field or scanned as a QR code. onCreate
 * inflates the binding, then initViews sets translated texts and listeners, and observeData
 * subscribes to the view model's LiveData. Loading toggles a dialog, errors open an alert,
 * showVoucherInput swaps the enter-code label for the input field, and a success event adds an
 * activation fragment over the root. Back navigation first removes that fragment if it is added
 * and only then leaves the activity. Camera scans return through onActivityResult and are passed
 * to the view model.
 */
package cz.garrolix.android.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.zxing.integration.android.IntentIntegrator
import cz.garrolix.android.R
import cz.garrolix.android.common.extensions.setVisibleOrInvisible
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.databinding.ActivityVoucherBinding
import cz.garrolix.android.entities.userinfo.VoucherInfo
import cz.garrolix.android.fragment.ActivateVoucherFragment
import cz.garrolix.android.screens.detail.buttons.DetailButton
import cz.garrolix.android.util.ViewUtil
import cz.garrolix.android.util.extensions.showLoadingDialog
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint(AppCompatActivity::class)
class VoucherActivity : Hilt_VoucherActivity() {

    private val viewModel: VoucherViewModel by viewModels()

    /**
     * Nullable and only read through safe calls; it must be assigned in onCreate before initViews
     * and observeData run, or every view update silently does nothing.
     */
    private var binding: ActivityVoucherBinding? = null

    @Inject
    lateinit var stringProvider: StringProvider

    /**
     * Holds the dialog currently on screen so showLoading does not stack a second one and
     * hideLoading can dismiss it; null means none is tracked.
     */
    private var loadingDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVoucherBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        initViews()
        observeData()
    }

    /**
     * The keyboard is hidden first. If the activation fragment is present, only it is removed and
     * the activity stays open; otherwise default back handling runs.
     */
    override fun onBackPressed() {
        hideKeyboard()
        if (isActivateVoucherVisible()) {
            hideActivateVoucher()
        } else {
            super.onBackPressed()
        }
    }

    private fun initViews() {
        hideLoading()
        // Routed through onBackPressed so the toolbar arrow also closes the activation fragment
        // before leaving the screen.
        binding?.voucherToolbar?.setNavigationOnClickListener { onBackPressed() }
        binding?.voucherToolbar?.title = stringProvider.translate(Translation.VOUCHER)
        binding?.voucherTitle?.text = stringProvider.translate(Translation.REDEEM_YOUR_TV_VOUCHER_CARD_USING_YOUR_DEVICES_CAMERA)
        binding?.voucherUseCamera?.text = stringProvider.translate(Translation.USE_A_CAMERA)
        binding?.voucherEnterCode?.text = stringProvider.translate(Translation.YOU_CAN_ALSO_ENTER_YOUR_CODE_MANUALY)
        // If the image view resolves to null, the elvis `return` exits initViews entirely, leaving
        // the hint and all listeners below unset. Setup that must always run belongs above this
        // call.
        Glide.with(this)
            .load(VOUCHER_IMG)
            .fitCenter()
            .transform(RoundedCorners(ViewUtil.dpToPx(VOUCHER_IMG_CORNERS_DP)))
            .into(binding?.voucherImage ?: return)
        binding?.voucherCodeInput?.hint = VOUCHER_PLACEHOLDER
        binding?.voucherEnterCode?.setOnClickListener {
            // Only posts the flag; the observer in observeData does the actual view toggling and
            // shows the keyboard.
            viewModel.showVoucherInput.postValue(true)
        }

        // Only the Done action triggers a lookup. The text may be null and is passed to
        // requestCodeInfo unchanged.
        binding?.voucherCodeInput?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val text = binding?.voucherCodeInput?.text?.toString()
                hideKeyboard()
                viewModel.requestCodeInfo(text)
            }
            // Returning false leaves the event unconsumed, so the default handling for the action
            // still runs.
            false
        }

        binding?.voucherUseCamera?.bind(DetailButton.VoucherUseCamera())
        binding?.voucherUseCamera?.setOnClickListener {
            requestVouchersCamera()
        }
    }

    private fun observeData() {
        // Null events are ignored, so posting null never opens the activation fragment.
        viewModel.successScreenEvent.observe(this) {
            if (null != it) {
                showActivateVoucher(it)
            }
        }
        viewModel.loading.observe(this) {
            if (it) showLoading() else hideLoading()
        }
        viewModel.error.observe(this) { showErrorDialog(it) }
        // True shows the input and hides the enter-code label; false does the reverse.
        viewModel.showVoucherInput.observe(this) {
            binding?.voucherEnterCode?.setVisibleOrInvisible(!it)
            binding?.voucherCodeInput?.setVisibleOrInvisible(it)
            if (it) showKeyboard()
        }
    }

    private fun showLoading() {
        // Returns early only while a tracked dialog is showing. A tracked but hidden dialog is
        // replaced by a new one.
        if (null != loadingDialog && loadingDialog?.isShowing!!) return
        loadingDialog = showLoadingDialog()
    }

    private fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Builds a new dialog on every call, so errors emitted in quick succession stack on screen.
     */
    private fun showErrorDialog(error: String?) {
        AlertDialog.Builder(this, R.style.DialogTheme)
            .setTitle(stringProvider.translate(Translation.ERROR))
            .setCancelable(true)
            .setMessage(error)
            .setPositiveButton(stringProvider.translate(Translation.OK)) { di: DialogInterface?, _: Int -> di?.dismiss() }
            .setOnCancelListener { di: DialogInterface -> di.dismiss() }
            .create()
            .show()
    }

    private fun requestVouchersCamera() {
        val integrator = IntentIntegrator(this)
        // Limits scanning to QR codes, with no beep and an unlocked orientation. initiateScan
        // launches the scanner, whose result arrives in onActivityResult.
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
        integrator.setPrompt(stringProvider.translate(Translation.SCAN_VOUCHER_QR_CODE))
        integrator.setBeepEnabled(false)
        integrator.setOrientationLocked(false)
        integrator.initiateScan()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // When parsing yields no result, or a result with null contents, the call falls through to
        // the default handling via the elvis branch.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        result?.contents?.let { barcode ->
            Timber.d("Scanned: $barcode")
            viewModel.onVoucherQrCodeScanned(barcode)
        } ?: super.onActivityResult(requestCode, resultCode, data)
    }

    private fun showActivateVoucher(voucherCode: Pair<String, VoucherInfo>) {
        hideKeyboard()
        // The fragment is added rather than replaced, so the input screen stays underneath. The
        // tag lets hideActivateVoucher and isActivateVoucherVisible find it later.
        val fragment: ActivateVoucherFragment = ActivateVoucherFragment.newInstance(voucherCode)
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.fade_in_short, R.anim.fade_out_short)
            .add(R.id.voucherRoot, fragment, VOUCHER_DETAIL_TAG)
            .commitAllowingStateLoss()
    }

    private fun hideActivateVoucher() {
        val fragment: ActivateVoucherFragment? = supportFragmentManager.findFragmentByTag(VOUCHER_DETAIL_TAG) as? ActivateVoucherFragment
        // Commits synchronously so the fragment is already gone when showKeyboard focuses the
        // input again.
        if (null != fragment && fragment.isAdded) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fade_in_short, R.anim.fade_out_short)
                .remove(fragment)
                .commitNowAllowingStateLoss()
            showKeyboard()
        }
    }

    private fun isActivateVoucherVisible(): Boolean {
        val fragment: ActivateVoucherFragment? = supportFragmentManager.findFragmentByTag(VOUCHER_DETAIL_TAG) as? ActivateVoucherFragment
        return null != fragment && fragment.isAdded
    }

    private fun showKeyboard() {
        // Focus is requested first because the soft keyboard attaches to the focused view.
        binding?.voucherCodeInput?.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding?.voucherCodeInput, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding?.voucherCodeInput?.windowToken, 0)
        // Focus moves to the content root before the input's focus is cleared, so it does not fall
        // straight back onto the input.
        binding?.voucherContentRoot?.requestFocus()
        binding?.voucherCodeInput?.clearFocus()
    }

    override fun onDestroy() {
        // Dismisses any loading dialog while the window still exists.
        hideLoading()
        super.onDestroy()
    }

    companion object {

        private const val VOUCHER_IMG_CORNERS_DP = 7
        private const val VOUCHER_IMG = "https://vouchers.example/cache/upload/voucher-demo-template.jpg"
        private const val VOUCHER_PLACEHOLDER = "1234-ABCD-5678"
        /**
         * Shared by the show, hide and visibility check of the activation fragment; all three must
         * use the same tag.
         */
        private const val VOUCHER_DETAIL_TAG = "voucher-detail-tag"

        /**
         * Lets Java callers use VoucherActivity.getIntent without the Companion qualifier.
         */
        @JvmStatic
        fun getIntent(context: Context): Intent {
            return Intent(context, VoucherActivity::class.java)
        }
    }
}
