package cz.garrolix.androidtv.homescreen.recommended

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter

/**
 * Row with recommended content on home screen
 */
class RecommendedContentListRow(
        header: HeaderItem?,
        adapter: ObjectAdapter?
) : ListRow(header, adapter)
