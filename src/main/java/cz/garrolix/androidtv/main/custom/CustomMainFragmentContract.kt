/*
 * Pairs a view that shows a partner app logo from its URL with a presenter that reports whether a
 * logo was found.
 */
package cz.garrolix.androidtv.main.custom

import cz.garrolix.androidtv.BasePresenter
import cz.garrolix.androidtv.BaseUpdatableView

interface CustomMainFragmentContract {

    interface UpdatableView: BaseUpdatableView {

        fun showPartnerAppLogo(logoUrl: String)
    }

    interface Presenter: BasePresenter {

        fun isPartnerAppLogoAvailable(): Boolean
    }
}
