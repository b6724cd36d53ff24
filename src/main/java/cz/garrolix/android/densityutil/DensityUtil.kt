/*
 * Changes the display density by running the shell command wm density, optionally through su -c,
 * and reports the outcome as a Result. setDensity first reads densityDpi from the activity's
 * default display and runs nothing when it already equals the request. Otherwise the process is
 * started, awaited and destroyed, and an IOException or InterruptedException becomes an ERROR
 * result that carries the exception.
 */
package cz.garrolix.android.densityutil

import android.app.Activity
import android.util.DisplayMetrics
import java.io.IOException

@Suppress("unused")
class DensityUtil {

    /**
     * Sets density to [density].
     */
    @JvmOverloads
    fun setDensity(activity: Activity, density: Int, runAsRoot: Boolean = false): Result {
        val result = if (getDensity(activity) == density) {
            Result(ResultType.NOT_CHANGED)
        } else {
            try {
                val command = "wm density ${density.toString()}"
                val finalCommand = if (runAsRoot) "su -c $command" else command
                val process = Runtime.getRuntime().exec(finalCommand)
                try {
                    process.waitFor()
                } finally {
                    process.destroy()
                }
                Result(ResultType.CHANGED)
            } catch (e: IOException) {
                Result(e)
            } catch (e: InterruptedException) {
                Result(e)
            }
        }

        return result
    }

    private fun getDensity(activity: Activity): Int {
        val metrics = DisplayMetrics()
        val windowManager = activity.windowManager
        windowManager.defaultDisplay.getMetrics(metrics)

        return metrics.densityDpi
    }

    enum class ResultType {
        CHANGED, // Density changed
        NOT_CHANGED, // Density is already set as requested
        ERROR
    }

    class Result private constructor(val resultType: ResultType, val exception: Exception?) {
        constructor(resultType: ResultType) : this(resultType, null)
        /**
         * exception is non-null only for ERROR results, because the primary constructor is
         * private.
         */
        constructor(exception: Exception) : this(ResultType.ERROR, exception)
    }

}
