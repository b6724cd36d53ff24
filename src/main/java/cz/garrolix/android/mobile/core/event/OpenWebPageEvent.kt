package cz.garrolix.android.mobile.core.event

/** A web page of the given [type] to open at [url], with its parameters (e.g. the title to show). */
class OpenWebPageEvent(val type: Type, val url: String) {
    enum class Type { SHOW_VOD_ENTRY_DETAIL }
    enum class Parameter { VOD_ENTRY_NAME }

    val parameters = HashMap<Parameter, String>()

    fun withParameter(parameter: Parameter, value: String): OpenWebPageEvent = apply { parameters[parameter] = value }
}
