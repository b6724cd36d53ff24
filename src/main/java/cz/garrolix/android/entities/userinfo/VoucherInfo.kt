package cz.garrolix.android.entities.userinfo

import java.io.Serializable

/**
 * What a voucher gives: the [service] (package) and its [period], e.g. "3m" or "1y".
 */
data class VoucherInfo(val service: String?, val period: String?) : Serializable
