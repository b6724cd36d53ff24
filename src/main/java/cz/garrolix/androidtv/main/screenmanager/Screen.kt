package cz.garrolix.androidtv.main.screenmanager

import android.app.Fragment

abstract class Screen<F : Fragment> {
    private var fragmentInstance: F? = null

    /**
     * Return fragment instance if there is one.
     * Otherwise create new one using [newFragmentInstance] method.
     * @return fragment instance
     */
    fun retrieveFragmentInstance(): F {
        // The fragment is created once and cached, so every later call returns the same instance.
        // ScreenManager's add, remove, attach and detach must all act on that one fragment.
        if (fragmentInstance == null) {
            fragmentInstance = newFragmentInstance()
        }
        return fragmentInstance!!
    }

    /**
     * Indicates if the screen should be kept in backstack.
     */
    open fun isPersistent(): Boolean {
        return true
    }

    /**
     * Indicates if only one screen of this class may be kept in the history.
     */
    open fun isUnique(): Boolean {
        return true
    }

    /**
     * Create a new fragment instance for this screen.
     */
    protected abstract fun newFragmentInstance(): F
}
