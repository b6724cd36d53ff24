package cz.garrolix.android.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.androidapi.Api
import cz.garrolix.androidapi.model.UserInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The main screen's state: the signed-in user with the services of the account, which decide the
 * drawer's tabs.
 */
@HiltViewModel
class MainActivityViewModel @Inject constructor(
    private val api: Api
) : ViewModel() {

    private val disposables = CompositeDisposable()

    val handleUserInfo = MutableLiveData<UserInfo>()

    init {
        Rx.subscribeSingle(api.getUserInfo(), onSuccess = { handleUserInfo.value = it }, disposables = disposables)
    }

    override fun onCleared() {
        disposables.clear()
    }
}
