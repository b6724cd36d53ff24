/*
 * Checks a user-entered API base URL against a regex and makes sure it ends with a slash. It then
 * probes the URL's "api/time" endpoint and, only on HTTP 200, saves the URL to preferences, points
 * ApiCalls at it and reports success to the view. Every other outcome goes to the view's onError.
 * Dependencies are injected in the constructor, so they are ready before requestChangeApiUrl runs.
 */
package cz.garrolix.androidtv.wizard.wizardv2.changeapiurl

import android.content.Context

import cz.garrolix.androidapi.ApiCalls
import cz.garrolix.androidtv.BasePresenterImpl
import cz.garrolix.androidtv.repository.MiscRepository
import cz.garrolix.androidtv.util.ComponentUtil
import cz.garrolix.androidtv.util.PreferenceUtil2
import cz.garrolix.androidtv.util.RxUtil
import cz.garrolix.androidtv.util.plusAssign

import javax.inject.Inject

class ChangeApiUrlPresenter(updatableView: ChangeApiUrlContract.UpdatableView, context: Context) : BasePresenterImpl<ChangeApiUrlContract.UpdatableView>(updatableView), ChangeApiUrlContract.Presenter {

    @Inject lateinit var apiCalls: ApiCalls
    @Inject lateinit var miscRepository: MiscRepository
    @Inject lateinit var preferenceUtil2: PreferenceUtil2

    // the http(s):// prefix is optional
    private val urlRegex = Regex("((http|https)://)?([a-zA-Z0-9_]+:[a-zA-Z0-9_]+@)?(([a-zA-Z0-9.-]+\\.[A-Za-z]{2,4})|([0-9]+\\.){3}[0-9]{1,3})(:[0-9]+)?(/\\S*)?")

    /**
     * Injection runs in the constructor so the lateinit fields are set before any request; reading
     * them earlier would throw UninitializedPropertyAccessException.
     */
    init {
        ComponentUtil.getApplicationComponent(context).inject(this)
    }

    override fun onSubscribe() {
    }

    override fun onUnsubscribe() {
    }

    override fun requestChangeApiUrl(newApiUrl: String?) {
        newApiUrl?.let {
            if (!urlRegex.matches(newApiUrl)) {
                updatableView.onError(Exception("regex doesn't match"))
            } else {
                // Adding the slash lets the probe path join cleanly: "host:8080" becomes
                // "host:8080/" and is probed at "host:8080/api/time".
                val url = if (newApiUrl.endsWith("/")) newApiUrl else newApiUrl + "/"

                // test if API responds
                disposables += miscRepository.checkApiUrl(url+"api/time")
                        .compose(RxUtil.applySingleSchedulers())
                        .subscribe({
                            // Only code 200 commits; a 204 or 301 is reported as an error carrying
                            // the response message.
                            if (it.code() == 200) {
                                preferenceUtil2.apiUrl = url
                                apiCalls.setBaseUrl(url)
                                updatableView.onSuccess(url)
                            }
                            else {
                                updatableView.onError(Exception(it.message()))
                            }
                        }, {
                            // Failures that produce no response, such as network errors, are
                            // wrapped and passed to the view.
                            updatableView.onError(Exception(it))
                        })
            }
        } ?: run {
            updatableView.onError(Exception("api url is null"))
        }
    }

}
