/*
 * Runs voucher activation for ActivateVoucherFragment and exposes its progress and outcome as
 * LiveData. requestCodeActivation subscribes to the repository call and turns loading on at
 * subscription. Success clears loading and fires successEvent, while failure clears loading and
 * emits a translated message, or null, through error.
 */
package cz.garrolix.android.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cz.garrolix.android.common.mvvm.SingleLiveEvent
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.entities.userinfo.VoucherInfo
import cz.garrolix.android.repository.VoucherRepository
import cz.garrolix.androidapi.exception.ErrorResponseException
import io.reactivex.disposables.CompositeDisposable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ActivateVoucherViewModel @Inject constructor(
    private val voucherRepository: VoucherRepository,
    private val stringProvider: StringProvider
) : ViewModel() {

    /**
     * Starts false, so an observer attached before any request shows no progress dialog.
     */
    val loading = MutableLiveData(false)
    val error = SingleLiveEvent.Data<String?>()
    val voucher = MutableLiveData<Pair<String, VoucherInfo>>()
    val successEvent = SingleLiveEvent.Empty()

    /**
     * Passed along with the activation request so that onCleared can dispose it when the view
     * model goes away.
     */
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * loading turns true when the request is subscribed, not when it is built.
     */
    fun requestCodeActivation(voucherCode: String) {
        Rx.subscribeSingle(
            voucherRepository.activateVoucher(voucherCode)
                .doOnSubscribe { loading.postValue(true) },
            onSuccess = { onVoucherActivated() },
            onError = { onVoucherActivationError(it) },
            disposables = disposables,
        )
    }

    private fun onVoucherActivated() {
        loading.value = false
        successEvent.call()
    }

    private fun onVoucherActivationError(throwable: Throwable) {
        // loading is reset before the event so that the fragment dismisses the progress dialog
        // before the error dialog appears.
        loading.value = false
        error.call(getVoucherActivationErrorMessage(throwable))
    }

    /**
     * Maps exact server messages to translations, so an ErrorResponseException with the message
     * "expired" gives the VOUCHER_HAS_EXPIRED text. Any other throwable, a null message, or an
     * unlisted message such as "Expired" returns null.
     */
    private fun getVoucherActivationErrorMessage(throwable: Throwable): String? {
        if (throwable is ErrorResponseException) {
            throwable.message?.let {
                return when (it) {
                    "invalid activation" -> {
                        stringProvider.translate(Translation.VOUCHER_CANNOT_BE_ACTIVATED_THIS_WAY)
                    }
                    "expired" -> {
                        stringProvider.translate(Translation.VOUCHER_HAS_EXPIRED)
                    }
                    "already used" -> {
                        stringProvider.translate(Translation.VOUCHER_HAS_ALREADY_BEEN_USED)
                    }
                    "not published" -> {
                        stringProvider.translate(Translation.VOUCHER_HAS_NOT_BEEN_PUBLISHED_YET)
                    }
                    "country not allowed" -> {
                        stringProvider.translate(Translation.VOUCHER_CANNOT_BE_ACTIVATED_IN_THIS_COUNTRY)
                    }
                    "bad code" -> {
                        stringProvider.translate(Translation.INVALID_VOUCHER_CODE)
                    }
                    else -> {
                        null
                    }
                }
            } ?: run {
                return null
            }
        } else {
            return null
        }
    }
}
