package cz.garrolix.androidtv.homescreen.favorite

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter

/**
 * Row with favorite channels on home screen
 */
class FavoriteChannelsListRow(
        header: HeaderItem?,
        adapter: ObjectAdapter?
) : ListRow(header, adapter)
