package cz.garrolix.android.repository

import cz.garrolix.android.entities.userinfo.VoucherInfo
import cz.garrolix.androidapi.Api
import io.reactivex.Single
import javax.inject.Inject

/**
 * Vouchers: what a code gives, and its activation for the signed-in account. The server refuses a
 * code with ErrorResponseException (its error code as the message).
 */
class VoucherRepository @Inject constructor(private val api: Api) {

    fun voucherInfo(code: String): Single<VoucherInfo> = api.voucherInfo(code)

    fun activateVoucher(code: String): Single<Boolean> = api.activateVoucher(code)
}
