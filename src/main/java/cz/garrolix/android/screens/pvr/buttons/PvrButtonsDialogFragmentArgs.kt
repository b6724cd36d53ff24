/*
 * Holds the dialog's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys buttons, title and actionSource. Buttons are stored as a
 * Parcelable array and read back by casting each element to PvrButton. The action source is
 * written as Parcelable or Serializable, depending on which one PvrActionSource implements at
 * runtime. The from* readers require all three keys to be present, even the nullable title, and
 * they reject a null buttons or actionSource.
 */
package cz.garrolix.android.screens.pvr.buttons

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrolix.android.screens.pvr.model.PvrActionSource
import java.io.Serializable

data class PvrButtonsDialogFragmentArgs(
  val buttons: Array<PvrButton>,
  val title: String?,
  val actionSource: PvrActionSource
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Succeeds only if PvrButton implements Parcelable; the suppress annotation silences the
    // compiler's warning about this cast.
    result.putParcelableArray("buttons", this.buttons as Array<out Parcelable>)
    result.putString("title", this.title)
    // Parcelable is checked first, so a type that implements both is stored as Parcelable. A JVM
    // enum is Serializable and takes the second branch.
    if (Parcelable::class.java.isAssignableFrom(PvrActionSource::class.java)) {
      result.putParcelable("actionSource", this.actionSource as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PvrActionSource::class.java)) {
      result.putSerializable("actionSource", this.actionSource as Serializable)
    } else {
      // The check is on the class, not the value, so if it fails here it fails for every instance.
      throw UnsupportedOperationException(PvrActionSource::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // The array is stored as it is; fromSavedStateHandle reads it back as Array<Parcelable>.
    result.set("buttons", this.buttons)
    result.set("title", this.title)
    if (Parcelable::class.java.isAssignableFrom(PvrActionSource::class.java)) {
      result.set("actionSource", this.actionSource as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PvrActionSource::class.java)) {
      result.set("actionSource", this.actionSource as Serializable)
    } else {
      throw UnsupportedOperationException(PvrActionSource::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PvrButtonsDialogFragmentArgs {
      // Uses this class's loader so the app's Parcelable types can be unparcelled.
      bundle.classLoader = PvrButtonsDialogFragmentArgs::class.java.classLoader
      val __buttons : Array<PvrButton>?
      if (bundle.containsKey("buttons")) {
        // getParcelableArray returns Parcelable[], so each element is cast into a new typed array.
        // A present key holding null is rejected just below.
        __buttons = bundle.getParcelableArray("buttons")?.map { it as PvrButton }?.toTypedArray()
        if (__buttons == null) {
          throw IllegalArgumentException("Argument \"buttons\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"buttons\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        // The key must exist, but its value may be null: putString("title", null) yields a null
        // title, not an error.
        __title = bundle.getString("title")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __actionSource : PvrActionSource?
      if (bundle.containsKey("actionSource")) {
        if (Parcelable::class.java.isAssignableFrom(PvrActionSource::class.java)
            || Serializable::class.java.isAssignableFrom(PvrActionSource::class.java)) {
          // The nullable cast lets null through to the check below. A stored value of another type
          // throws ClassCastException here.
          __actionSource = bundle.get("actionSource") as PvrActionSource?
        } else {
          throw UnsupportedOperationException(PvrActionSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__actionSource == null) {
          throw IllegalArgumentException("Argument \"actionSource\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"actionSource\" is missing and does not have an android:defaultValue")
      }
      return PvrButtonsDialogFragmentArgs(__buttons , __title, __actionSource)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PvrButtonsDialogFragmentArgs {
      val __buttons : Array<PvrButton>?
      if (savedStateHandle.contains("buttons")) {
        // Each element is cast on its own, producing a fresh Array<PvrButton>.
        __buttons = savedStateHandle.get<Array<Parcelable>>("buttons")?.map { it as PvrButton }?.toTypedArray()
        if (__buttons == null) {
          throw IllegalArgumentException("Argument \"buttons\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"buttons\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __actionSource : PvrActionSource?
      if (savedStateHandle.contains("actionSource")) {
        if (Parcelable::class.java.isAssignableFrom(PvrActionSource::class.java)
            || Serializable::class.java.isAssignableFrom(PvrActionSource::class.java)) {
          __actionSource = savedStateHandle["actionSource"]
        } else {
          throw UnsupportedOperationException(PvrActionSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike title, a present key holding null is an error here.
        if (__actionSource == null) {
          throw IllegalArgumentException("Argument \"actionSource\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"actionSource\" is missing and does not have an android:defaultValue")
      }
      return PvrButtonsDialogFragmentArgs(__buttons, __title, __actionSource)
    }
  }
}
