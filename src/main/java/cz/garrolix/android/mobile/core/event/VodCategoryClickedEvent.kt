package cz.garrolix.android.mobile.core.event

import cz.garrolix.androidapi.model.vod.VodCategory

/** The user chose a VOD [category], from the [source] named. */
class VodCategoryClickedEvent(val category: VodCategory, val source: Source) {
    enum class Source { DRAWER }
}
