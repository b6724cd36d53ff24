package cz.garrolix.android.entities.userinfo

import cz.garrolix.androidapi.model.Collector

/** The signed-in user, the services of the account and the collector it names. */
data class UserInfo(val login: String?, val fullName: String?, @JvmField val services: Services, val collector: Collector? = null)

/** A service that the server doesn't name is not defined; the drawer shows TV, radio and recordings then. */
class Services(
    private val tv: Boolean?,
    private val radio: Boolean?,
    private val vod: Boolean?,
    private val record: Boolean?
) {
    val isTvDefined: Boolean get() = tv != null
    val isTvEnabled: Boolean get() = tv == true
    val isRadioDefined: Boolean get() = radio != null
    val isRadioEnabled: Boolean get() = radio == true
    val isVodEnabled: Boolean get() = vod == true
    val isRecordDefined: Boolean get() = record != null
    val isRecordEnabled: Boolean get() = record == true
}
