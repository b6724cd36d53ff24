package cz.garrolix.android.ui

/** Holds a bottom sheet of a screen: hides it, and lets go of its views when the screen ends. */
interface SheetManager {
    fun hideSheet()

    fun clear()
}
