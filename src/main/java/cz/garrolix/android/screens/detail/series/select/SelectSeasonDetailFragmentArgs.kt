/*
 * Holds the single required seasonId argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "seasonId". Both readers throw IllegalArgumentException when the
 * key is absent. The SavedStateHandle reader also rejects a stored null, since the argument is a
 * non-null Long.
 */
package cz.garrolix.android.screens.detail.series.select

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SelectSeasonDetailFragmentArgs(
  val seasonId: Long
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("seasonId", this.seasonId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("seasonId", this.seasonId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectSeasonDetailFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read from it.
      bundle.classLoader = SelectSeasonDetailFragmentArgs::class.java.classLoader
      val __seasonId : Long
      // containsKey is checked first because getLong returns 0 for a missing key, which would look
      // the same as a real id of 0.
      if (bundle.containsKey("seasonId")) {
        __seasonId = bundle.getLong("seasonId")
      } else {
        throw IllegalArgumentException("Required argument \"seasonId\" is missing and does not have an android:defaultValue")
      }
      return SelectSeasonDetailFragmentArgs(__seasonId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectSeasonDetailFragmentArgs {
      // The variable is a nullable Long because the handle can hold an explicit null under the
      // key, which is rejected just below.
      val __seasonId : Long?
      if (savedStateHandle.contains("seasonId")) {
        __seasonId = savedStateHandle["seasonId"]
        if (__seasonId == null) {
          throw IllegalArgumentException("Argument \"seasonId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"seasonId\" is missing and does not have an android:defaultValue")
      }
      return SelectSeasonDetailFragmentArgs(__seasonId)
    }
  }
}
