/*
 * Adds nothing to ListRow; only its type sets continue-watching rows apart from other list rows.
 */
package cz.garrolix.androidtv.homescreen.continuewatching

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter

class ContinueWatchingListRow(
        header: HeaderItem,
        adapter: ObjectAdapter
): ListRow(header, adapter)
