package cz.garrolix.androidapi.parser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.EnumJsonAdapter
import java.lang.reflect.Type

/**
 * An unknown JSON value of the annotated enum becomes the constant [name], or null when [name] is
 * empty.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class FallbackEnum(val name: String = "") {

    companion object {
        @JvmField
        val ADAPTER_FACTORY: JsonAdapter.Factory = object : JsonAdapter.Factory {
            override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
                val raw = Types.getRawType(type)
                val fallback = raw.getAnnotation(FallbackEnum::class.java)
                if (annotations.isNotEmpty() || !raw.isEnum || fallback == null) return null
                @Suppress("UNCHECKED_CAST")
                return create(raw as Class<out Enum<*>>, fallback.name)
            }
        }

        private fun <T : Enum<T>> create(enumType: Class<out Enum<*>>, name: String): JsonAdapter<*> {
            @Suppress("UNCHECKED_CAST")
            val type = enumType as Class<T>
            val constant = type.enumConstants.firstOrNull { it.name == name }
            return EnumJsonAdapter.create(type).withUnknownFallback(constant).nullSafe()
        }
    }
}
