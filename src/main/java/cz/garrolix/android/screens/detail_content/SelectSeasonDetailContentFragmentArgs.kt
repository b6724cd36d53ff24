/*
 * Holds the single required seasonId navigation argument and converts it to and from a Bundle or
 * SavedStateHandle under the key "seasonId". Both readers throw IllegalArgumentException when the
 * key is absent or maps to null, so every instance they build has a non-null id.
 */
package cz.garrolix.android.screens.detail_content

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SelectSeasonDetailContentFragmentArgs(
  val seasonId: String,
) : NavArgs {
  /**
   * Writes the same key that fromBundle reads, so passing the result back through fromBundle gives
   * an equal instance.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("seasonId", this.seasonId)
    return result
  }

  /**
   * Uses the same key as fromSavedStateHandle, so the two round-trip to an equal instance.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("seasonId", this.seasonId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SelectSeasonDetailContentFragmentArgs {
      // Sets the loader the bundle uses when it unparcels its values.
      bundle.setClassLoader(SelectSeasonDetailContentFragmentArgs::class.java.classLoader)
      val __seasonId : String?
      if (bundle.containsKey("seasonId")) {
        // A key that is present but null and a key that is absent get different error messages.
        __seasonId = bundle.getString("seasonId")
        if (__seasonId == null) {
          throw IllegalArgumentException("Argument \"seasonId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"seasonId\" is missing and does not have an android:defaultValue")
      }
      return SelectSeasonDetailContentFragmentArgs(__seasonId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SelectSeasonDetailContentFragmentArgs {
      val __seasonId : String?
      if (savedStateHandle.contains("seasonId")) {
        // Follows the same two checks as fromBundle, with a separate message for each case.
        __seasonId = savedStateHandle["seasonId"]
        if (__seasonId == null) {
          throw IllegalArgumentException("Argument \"seasonId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"seasonId\" is missing and does not have an android:defaultValue")
      }
      return SelectSeasonDetailContentFragmentArgs(__seasonId)
    }
  }
}
