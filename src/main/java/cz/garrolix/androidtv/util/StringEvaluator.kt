/*
 * Turns any value into display text: Str values resolve through Android string resources, and
 * everything else goes through toString().
 */
package cz.garrolix.androidtv.util

import android.content.res.Resources
import dagger.Reusable
import javax.inject.Inject

/**
 * Evaluates Str and returns String
 */
@Reusable
class StringEvaluator @Inject constructor(private val resources: Resources) {

    /**
     * CStr params pass back through evaluate, so nested Str values are resolved before they are
     * formatted into the resource string.
     */
    fun evaluate(obj: Any): String {
        return if (obj is Str) evaluateParamStr(obj) else obj.toString()
    }

    private fun evaluateParamStr(str: Str): String {
        val outStr = when (str) {
            is SStr -> str.string
            is CStr -> resources.getString(str.stringId, *str.params.map { evaluate(it) }.toTypedArray())
        }
        return outStr
    }
}
