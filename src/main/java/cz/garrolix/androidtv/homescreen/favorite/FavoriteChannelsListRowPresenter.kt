package cz.garrolix.androidtv.homescreen.favorite

import android.content.Context

import cz.garrolix.androidtv.R
import cz.garrolix.androidtv.homescreen.component.ProgramDetailListRowPresenter

/**
 * Presenter for row with favorite channels
 */
class FavoriteChannelsListRowPresenter(context: Context) : ProgramDetailListRowPresenter(context, R.dimen.channel_presenter_offset)
