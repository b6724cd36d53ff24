/*
 * Stack of screens that reports each push, pop and clear to onStackChanged, with the top before
 * and after; ScreenManager derives previousScreen from it.
 */
package cz.garrolix.androidtv.main.screenmanager

import java.util.Stack

abstract class ScreenStack : Stack<Screen<*>>() {

    abstract fun onStackChanged(previousTop: Screen<*>?, newTop: Screen<*>?)

    private fun getCurrentTop(): Screen<*>? {
        return if (isEmpty()) null else peek()
    }

    override fun push(item: Screen<*>): Screen<*> {
        onStackChanged(getCurrentTop(), item)
        return super.push(item)
    }

    override fun pop(): Screen<*> {
        // The callback runs after removal, so getCurrentTop gives the new top, or null if empty.
        return super.pop().also {
            onStackChanged(it, getCurrentTop())
        }
    }

    override fun clear() {
        onStackChanged(getCurrentTop(), null)
        super.clear()
    }
}
