package cz.garrolix.androidtv.epg

import org.joda.time.DateTime

/**
 * Every DateElement passes the same fixed ID to HashedObject.
 */
class DateElement : HashedObject(DATE_ELEMENT_UNIQUE_ID) {

    companion object {
        /**
         * UniqueID of date element in round circle of epg.
         */
        private const val DATE_ELEMENT_UNIQUE_ID = -99996
    }

    var dateTime: DateTime? = null

}
