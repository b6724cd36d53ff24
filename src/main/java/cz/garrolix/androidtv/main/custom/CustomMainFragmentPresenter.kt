/*
 * Loads the user info on subscribe and, when the user's partner has an app logo, records this and
 * passes the logo URL to the view. Injection runs first in init, so userRepository is set before
 * addRepository registers it and before any subscribe.
 */
package cz.garrolix.androidtv.main.custom

import android.content.Context
import cz.garrolix.androidtv.BasePresenterImpl
import cz.garrolix.androidtv.repository.UserRepository
import cz.garrolix.androidtv.util.ComponentUtil
import javax.inject.Inject

class CustomMainFragmentPresenter(
        context: Context,
        baseUpdatableView: CustomMainFragmentContract.UpdatableView
) : BasePresenterImpl<CustomMainFragmentContract.UpdatableView>(baseUpdatableView),
        CustomMainFragmentContract.Presenter {

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * Starts false and is never reset here, so once set it stays true through later subscribes.
     */
    private var partnerLogoAvailable: Boolean = false

    init {
        ComponentUtil.getApplicationComponent(context).inject(this)

        addRepository(userRepository)
    }

    override fun onSubscribe() {
        val userInfoSingle = userRepository.getUserInfo()
        subscribeSingle(userInfoSingle, {
            // A user with no partner or no logo leaves the view untouched and the flag false.
            it.partner?.appLogo?.let { appLogo ->
                partnerLogoAvailable = true
                updatableView.showPartnerAppLogo(appLogo)
            }
        })
    }

    override fun onUnsubscribe() {
    }

    override fun isPartnerAppLogoAvailable() = partnerLogoAvailable
}
