package cz.garrolix.androidtv.util

import androidx.annotation.StringRes

/**
 * Text to show, resolved by StringEvaluator: a string resource (CStr) or a plain string (SStr),
 * each with format params that may be Str themselves.
 */
sealed class Str(vararg params: Any) {
    val params: List<Any> = params.toList()
}

class CStr(@StringRes val stringId: Int, vararg params: Any) : Str(*params)

class SStr(val string: String, vararg params: Any) : Str(*params)
