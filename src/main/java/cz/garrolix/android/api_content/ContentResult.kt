package cz.garrolix.android.api_content

/** The answer of a Content API call: its [Success.data], or an [Error] with the message to show. */
sealed class ContentResult<out T> {
    data class Success<T>(val data: T) : ContentResult<T>()

    data class Error(val errorData: ErrorData) : ContentResult<Nothing>()

    data class ErrorData(val errorMessage: String)
}
