package cz.garrolix.android.common.translations

/**
 * The app's texts by [Translation] key.
 */
interface StringProvider {
    /** The text of [translation], its format arguments filled in from [args]. */
    fun translate(translation: Translation, vararg args: Any?): String

    /** The form of [translation] for [count], with the count filled in. */
    fun translatePlural(translation: Translation, count: Int): String

    /** Forgets the texts read so far (after the app's language changes). */
    fun clear()
}

fun StringProvider.tr(translation: Translation): String = translate(translation)

/** The text of [translation] from [stringProvider] (the form the Compose screens call). */
@JvmName("trOf")
fun tr(stringProvider: StringProvider, translation: Translation): String = stringProvider.translate(translation)
