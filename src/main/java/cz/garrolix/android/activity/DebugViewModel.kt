/*
 * Backs a debug screen. It asks UserRepository to register the device for DRM (the register call
 * passes the "widevine" scheme) or to unregister it, and reports each outcome through one-shot
 * events: a dialog with the registration result, a toast on unregistration, or the error. It also
 * flips the preference that controls whether the identifiers whose names start with "Personigo"
 * are displayed.
 */
package cz.garrolix.android.activity

import androidx.lifecycle.ViewModel
import cz.garrolix.android.common.mvvm.SingleLiveEvent
import cz.garrolix.android.entities.drm.RegisterForDrm
import cz.garrolix.android.mobile.core.util.Util
import cz.garrolix.android.preferences.PreferenceUtil2
import cz.garrolix.android.repository.UserRepository
import io.reactivex.disposables.CompositeDisposable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DebugViewModel @Inject constructor(
        private val userRepository: UserRepository,
        private val preferenceUtil2: PreferenceUtil2
) : ViewModel() {
    /**
     * Collects every running request so that onCleared can dispose of them and no result is
     * delivered after the ViewModel is gone.
     */
    private val disposables = CompositeDisposable()

    val successDialog = SingleLiveEvent.Data<RegisterForDrm>()
    val successToast = SingleLiveEvent.Empty()
    val error = SingleLiveEvent.Data<Throwable>()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * A successful registration is passed to successDialog, and any failure is passed to error.
     */
    fun registerToDrm() {
        disposables.add(
                userRepository.registerForDrm("widevine")
                .compose(Util.applySingleSchedulers())
                .subscribe(
                        { successDialog.call(it) },
                        { error.call(it) }
                )
        )
    }

    fun unregisterToDrm() {
        disposables.add(
                userRepository.unregisterFromDrm()
                .compose(Util.applySingleSchedulers())
                .subscribe(
                        { successToast.call() },
                        { error.call(it) }
                )
        )
    }

    /**
     * Reads the current flag and writes its negation, so each call flips it.
     */
    fun togglePersonigoIdsVisibility() {
        preferenceUtil2.displayPersonigoIds = !preferenceUtil2.displayPersonigoIds
    }
}
