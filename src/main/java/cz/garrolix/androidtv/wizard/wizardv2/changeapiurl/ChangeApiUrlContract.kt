package cz.garrolix.androidtv.wizard.wizardv2.changeapiurl

import cz.garrolix.androidtv.BasePresenter
import cz.garrolix.androidtv.BaseUpdatableView

/**
 * Changing the API URL: the presenter probes the new URL and stores it only if an API answers.
 */
interface ChangeApiUrlContract {
    interface UpdatableView : BaseUpdatableView {
        fun onSuccess(url: String)
        fun onError(throwable: Throwable)
    }

    interface Presenter : BasePresenter {
        fun requestChangeApiUrl(newApiUrl: String?)
    }
}
