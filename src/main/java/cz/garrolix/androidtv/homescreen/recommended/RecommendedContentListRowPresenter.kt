package cz.garrolix.androidtv.homescreen.recommended

import android.content.Context

import cz.garrolix.androidtv.R
import cz.garrolix.androidtv.homescreen.component.ProgramDetailListRowPresenter

/**
 * Presenter for row with recommended content
 */
class RecommendedContentListRowPresenter(
        context: Context
) : ProgramDetailListRowPresenter(context, R.dimen.program_presenter_offset)
