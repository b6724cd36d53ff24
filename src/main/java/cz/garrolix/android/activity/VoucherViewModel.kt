/*
 * Looks up a voucher code and reports the result through observable fields. The code is either
 * typed in or taken from the last path segment of a scanned QR URL. requestCodeInfo sets loading
 * and hands the repository's Single, with the shared disposables container, to Rx.subscribeSingle.
 * Success emits the code together with its info. A failure goes through onVoucherActivationError,
 * which clears loading and emits a translated message. onCleared clears the disposables container.
 */
package cz.garrolix.android.activity

import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cz.garrolix.android.common.mvvm.SingleLiveEvent
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.entities.userinfo.VoucherInfo
import cz.garrolix.android.repository.VoucherRepository
import cz.garrolix.android.utils.netinfo.NetInfo
import cz.garrolix.androidapi.exception.ErrorResponseException

import io.reactivex.disposables.CompositeDisposable

import java.util.Locale

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class VoucherViewModel @Inject constructor(
        private val voucherRepository: VoucherRepository,
        private val netInfo: NetInfo,
        private val stringProvider: StringProvider
) : ViewModel() {

    val loading = MutableLiveData(false)
    val error = SingleLiveEvent.Data<String>()
    val successScreenEvent = SingleLiveEvent.Data<Pair<String, VoucherInfo>>() // voucherCode, voucherInfo
    val showVoucherInput = MutableLiveData(false)

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun onVoucherQrCodeScanned(url: String) {
        // A URL whose path ends in /v/abc12 gives ABC12. A URL with no path segments gives null,
        // which requestCodeInfo reports as a missing code.
        val voucherCode = Uri.parse(url).lastPathSegment?.uppercase(Locale.getDefault())
        requestCodeInfo(voucherCode)
    }

    fun requestCodeInfo(voucherCode: String?) {
        // Null and empty codes both get the "enter a code" message, and no request is made.
        if (voucherCode.isNullOrEmpty()) {
            error.call(stringProvider.translate(Translation.YOU_MUST_ENTER_VOUCHER_CODE))
        } else {
            // Raised before subscribing. Both callbacks lower it again, so the indicator ends on
            // success and on failure.
            loading.value = true
            Rx.subscribeSingle(
                    voucherRepository.voucherInfo(voucherCode),
                    onSuccess = { voucherInfo ->
                        loading.value = false
                        successScreenEvent.call(Pair(voucherCode, voucherInfo))
                    },
                    onError = ::onVoucherActivationError,
                    disposables = disposables
            )
        }
    }

    private fun onVoucherActivationError(throwable: Throwable) {
        loading.value = false
        // A null message means the device is connected but the failure is not a recognised
        // ErrorResponseException. It is sent as an empty string.
        error.call(getVoucherActivationErrorMessage(throwable) ?: "")
    }

    private fun getVoucherActivationErrorMessage(error: Throwable): String? {
        // Connectivity is checked when the failure arrives, so while offline every error,
        // including a server error, shows the no-internet message.
        if(isDisconnected()) return stringProvider.translate(Translation.NO_INTERNET_CONNECTION)
        // Server errors are matched on their exact message text. "wrong code" and "bad code" share
        // one translation, and any other text returns null.
        return if(error is ErrorResponseException) {
            // specific errors:
            when(error.message) {
                "invalid activation" -> stringProvider.translate(Translation.VOUCHER_CANNOT_BE_ACTIVATED_THIS_WAY)
                "expired" -> stringProvider.translate(Translation.VOUCHER_HAS_EXPIRED)
                "already used" -> stringProvider.translate(Translation.VOUCHER_HAS_ALREADY_BEEN_USED)
                "wrong code" -> stringProvider.translate(Translation.INVALID_VOUCHER_CODE)
                "not published" -> stringProvider.translate(Translation.VOUCHER_HAS_NOT_BEEN_PUBLISHED_YET)
                "country not allowed" -> stringProvider.translate(Translation.VOUCHER_CANNOT_BE_ACTIVATED_IN_THIS_COUNTRY)
                "bad code" -> stringProvider.translate(Translation.INVALID_VOUCHER_CODE)
                else -> null
            }
        } else null // generic error
    }

    private fun isDisconnected() = !netInfo.isConnected
}
