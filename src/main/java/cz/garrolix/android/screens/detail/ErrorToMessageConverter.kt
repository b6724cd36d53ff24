/*
 * Turns a failure into a translated message for the user. A missing host maps to the no-connection
 * text, and a server error response is matched on its exact message text. Anything else falls back
 * to the generic error string.
 */
package cz.garrolix.android.screens.detail

import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.androidapi.exception.ErrorResponseException

import java.net.UnknownHostException

import javax.inject.Inject

class ErrorToMessageConverter @Inject constructor(private val stringProvider: StringProvider) {

	fun handleError(throwable: Throwable): String {
		return when (throwable) {
			is UnknownHostException -> stringProvider.translate(Translation.NO_INTERNET_CONNECTION)
			is ErrorResponseException -> {
				// A null message is treated as empty, which matches no listed text and so yields
				// the generic error. Matching is exact and case-sensitive.
				when (throwable.message ?: "") {
					"already created" -> stringProvider.translate(Translation.THIS_PROGRAM_IS_ALREADY_IN_YOUR_RECORD_LIST)
					"no space" -> stringProvider.translate(Translation.NOT_ENOUGH_SPACE_IN_THE_RECORDER)
					"not allowed" -> stringProvider.translate(Translation.RECORDING_OF_THIS_PROGRAM_IS_NOT_ALLOWED)
					"bad event" -> stringProvider.translate(Translation.PROGRAM_DOESNT_EXIST)
					"over limit" -> stringProvider.translate(Translation.TOO_MANY_RULES_ALREADY_EXIST)
					"no rule" -> stringProvider.translate(Translation.UNABLE_TO_CREATE_A_RULE_BASED_ON_THE_ENTERED_PROGRAM)
					else -> stringProvider.translate(Translation.ERROR)
				}
			}
			else -> stringProvider.translate(Translation.ERROR)
		}
	}
}
