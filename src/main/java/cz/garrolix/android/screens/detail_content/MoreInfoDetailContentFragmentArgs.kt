/*
 * Carries the screen's one required argument, the content id, into and out of a Bundle or a
 * SavedStateHandle under the key "id". Both readers reject a missing key and a null value with
 * IllegalArgumentException, so any instance they build has a non-null id.
 */
package cz.garrolix.android.screens.detail_content

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MoreInfoDetailContentFragmentArgs(
  val id: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("id", this.id)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("id", this.id)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MoreInfoDetailContentFragmentArgs {
      // The class loader is set before reading, so that parcelled values in the bundle can be
      // restored with this app's classes.
      bundle.setClassLoader(MoreInfoDetailContentFragmentArgs::class.java.classLoader)
      // getString returns null both for a stored null and for a value that is not a String, so the
      // check below turns either case into an error.
      val __id : String?
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id")
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return MoreInfoDetailContentFragmentArgs(__id)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MoreInfoDetailContentFragmentArgs {
      val __id : String?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return MoreInfoDetailContentFragmentArgs(__id)
    }
  }
}
