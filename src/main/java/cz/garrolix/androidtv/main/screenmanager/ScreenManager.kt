package cz.garrolix.androidtv.main.screenmanager

import android.app.Fragment
import android.app.FragmentManager
import cz.garrolix.androidtv.R
import cz.garrolix.androidtv.dagger.scope.ActivityScope
import cz.garrolix.androidtv.main.screenmanager.screen.EventDetailScreen
import cz.garrolix.androidtv.main.screenmanager.screen.MainScreen
import cz.garrolix.androidtv.main.screenmanager.screen.PinScreen
import cz.garrolix.androidtv.main.screenmanager.screen.PlayerScreen
import cz.garrolix.androidtv.playback.media.MediaComponent
import java.util.Stack
import javax.inject.Inject
import timber.log.Timber

/**
 * Screen manager provides access to screen backstack and returns to previous screen when it is
 * required.
 */
@ActivityScope
class ScreenManager @Inject constructor(
        private val fragmentManager: FragmentManager,
        private val mediaComponent: MediaComponent,
        private val screenManagerBus: ScreenManagerBus) {

    companion object {
        private val CONTAINER_ID = R.id.screen_container
    }

    /**
     * Return screen representing main screen.
     * @return main screen
     */
    lateinit var mainScreen: MainScreen
        private set
    /**
     * Return screen from which current screen was launched from. In general this equals to current top screen behind
     * the current screen.
     * @return previous screen
     */
    var previousScreen: Class<out Screen<*>>? = null
        private set
    /**
     * Screen history containing all screens user launched.
     */
    private val screenHistory: ScreenStack = object : ScreenStack() {
        // On push this runs before the change, with the old top. On pop it runs after, with the
        // popped screen as previousTop.
        override fun onStackChanged(previousTop: Screen<*>?, newTop: Screen<*>?) {
            // A null previous top (push onto an empty stack, or clearing an empty one) means the
            // main screen was showing.
            previousScreen = previousTop?.javaClass ?: MainScreen::class.java
            Timber.d("#stack Previous screen is now %s", previousScreen)
        }
    }

    /**
     * Change current screen to different one. The current top screen is hidden and the given screen is placed on top
     * of the history.
     * @param screen screen to display
     */
    fun <T : Fragment> changeScreen(screen: Screen<T>) {
        // For a unique screen, an earlier instance of the same class is taken out of history and
        // its fragment removed. Screens above it keep their order, and the new instance goes on
        // top.
        if (screen.isUnique() && getScreen(screen.javaClass) != null) {
            // Screen is already somewhere in the screens history. It has to be put to top.
            // For that we will pop screens from history stack to memory stack, then we remove middle screen,
            // then we pull screens from memory stack to history stack.
            val memoryStack = Stack<Screen<*>>()

            while (!screenHistory.isEmpty()) {
                val tempScreen = screenHistory.pop()
                // Matching is by class, not instance, so a fresh Screen object replaces an older
                // one of the same class.
                if (tempScreen.javaClass == screen.javaClass) {
                    // Found screen to be removed
                    removeScreen(tempScreen)
                    break
                }
                memoryStack.push(tempScreen)
            }
            while (!memoryStack.isEmpty()) {
                // Each re-push goes through ScreenStack.push, so previousScreen changes during the
                // reshuffle. Its final value comes from the push in insertScreen.
                screenHistory.push(memoryStack.pop())
            }
        }

        // The covered screen is detached, not removed, so its fragment stays in the
        // FragmentManager and showScreen can attach it again on back.
        val currentScreen = if (!screenHistory.isEmpty()) screenHistory.peek() else mainScreen
        hideScreen(currentScreen)
        insertScreen(screen, true)
    }

    /**
     * Simulates pressing "back" button on device. In general this goes back by one step in screen backstack history.
     */
    fun goBack() {
        if (!screenHistory.isEmpty()) {
            goBackIfScreenHistoryNotEmpty()
        } else {
            // The main fragment gets the first chance to consume back; true ends handling here.
            val result = mainScreen.retrieveFragmentInstance().onBackPressed()
            if (result) {
                return
            }

            // On main screen "back" returns to the player if something is playing, otherwise it is an exit attempt.
            if (mediaComponent.isPlaying()) {
                changeScreen(PlayerScreen())
            } else {
                screenManagerBus.postExitAttempt()
            }
        }
    }

    private fun goBackIfScreenHistoryNotEmpty() {
        // Do not do anything if fullscreen ui is visible
        val topScreen = getTopScreen()
        if (topScreen is PlayerScreen) {
            val playerUiFragment = topScreen.retrieveFragmentInstance()
            // Back is ignored while the player UI reports isFadeIn() as true.
            if (playerUiFragment?.isFadeIn() == true) {
                return
            }
        }

        // Order matters: pop and remove first, then the special rules, then attach whatever is now
        // on top.
        val topScreenToBeRemoved = screenHistory.pop()
        removeScreen(topScreenToBeRemoved)
        // apply special behaviour when needed
        if (handleRemovingSpecialScreens(topScreenToBeRemoved)) {
            // goHome has already cleared history and shown the main screen.
            return
        }
        // After removal backstack is empty or it is not.
        if (isScreenOnTop(PinScreen::class.java)) {
            // Remove pin screen that was beneath the removed screen
            val secondTopScreenToBeRemoved = screenHistory.pop()
            removeScreen(secondTopScreenToBeRemoved)
        }
        if (!screenHistory.isEmpty()) {
            val topScreenToBeDisplayed = screenHistory.peek()
            showScreen(topScreenToBeDisplayed)
        } else {
            showScreen(mainScreen)
        }
    }

    private fun handleRemovingSpecialScreens(topScreenToBeRemoved: Screen<*>): Boolean {
        // A missing eventType counts as not "VOD", so leaving the player over such a detail clears
        // all history.
        if (topScreenToBeRemoved is PlayerScreen) {
            // remove all hierarchy and go home if peek contains EventDetailFragment that is not VOD
            if (!screenHistory.isEmpty() && screenHistory.peek() is EventDetailScreen) {
                val eventDetailScreen = screenHistory.peek() as EventDetailScreen
                val eventDetailFragment = eventDetailScreen.retrieveFragmentInstance()
                val arguments = eventDetailFragment?.arguments
                val eventType = arguments?.getString("eventType")
                if (eventType != "VOD") {
                    goHome()
                    return true
                }
            }
        } else if (topScreenToBeRemoved is PinScreen) {
            // Event detail or player screen beneath the pin screen is removed as well.
            if (!screenHistory.isEmpty() && (screenHistory.peek() is EventDetailScreen ||
                    screenHistory.peek() is PlayerScreen)) {
                // Only one screen beneath the PIN screen is removed.
                val topScreenPeek = screenHistory.pop()
                removeScreen(topScreenPeek)
            }
        }
        return false
    }

    /**
     * Simulates pressing "back" repeatedly to reach certain screen which is in this method specified by it class.
     * @param tag class containing screen to which app backstack history wants to return
     * @return screen to which app actually returned, [cz.garrolix.androidtv.main.screenmanager.screen.MainScreen]
     * if selected
     * one is not found in backstack history
     */
    fun goBackUntil(tag: Class<out Screen<*>>): Screen<*> {
        // Each goBack may remove several screens under the special rules. An empty history returns
        // the main screen.
        while (!screenHistory.isEmpty() && getTopScreen()!!.javaClass != tag) {
            val topBeforeBack = getTopScreen()
            goBack()
            if (getTopScreen() === topBeforeBack) {
                // Back was ignored (player UI fading in), history did not change.
                break
            }
        }
        return getTopScreen()!!
    }

    /**
     * Remove all screens from backstack and return to main screen.
     * @return true if there were screens in backstack, false otherwise
     */
    fun goHome(): Boolean {
        // Captured before clearing, because clearHistory empties the stack.
        val listNotEmpty = !screenHistory.isEmpty()
        clearHistory()
        // The main screen was detached when the first screen covered it.
        showScreen(mainScreen)
        return listNotEmpty
    }

    /**
     * Remove all screens from backstack except specified ones (for example to keep player on backstack or login screen).
     * @param screensToKeep list of [Screen]s which should remain in backstack
     */
    @JvmOverloads
    fun clearHistory(screensToKeep: List<Screen<*>>? = emptyList()) {
        // Popping into tempStack and back keeps the kept screens in their original order. A null
        // list removes every screen, like an empty one.
        val tempStack = Stack<Screen<*>>()
        while (!screenHistory.isEmpty()) {
            var keepInHistory = false
            val screen = screenHistory.pop()
            if (screensToKeep != null) {
                for (screenToKeep in screensToKeep) {
                    // Kept by class, so any instance of a listed screen class survives.
                    if (screen.javaClass == screenToKeep.javaClass) {
                        keepInHistory = true
                        break
                    }
                }
            }
            if (keepInHistory) {
                tempStack.push(screen)
            } else {
                removeScreen(screen)
            }
        }
        while (!tempStack.isEmpty()) {
            screenHistory.push(tempStack.pop())
        }
    }

    /**
     * Return top screen in backstack.
     * @return top screen in backstack or [cz.garrolix.androidtv.main.screenmanager.screen.MainScreen] if backstack
     * is empty
     */
    fun getTopScreen(): Screen<*> {
        return if (screenHistory.isEmpty()) {
            mainScreen
        } else {
            screenHistory.peek()
        }
    }

    /**
     * Check if screen represented by screen class is the top one in backstack.
     * @param tag class containing top screen
     * @return true if the top screen is of the given class
     */
    fun isScreenOnTop(tag: Class<out Screen<*>>): Boolean {
        val topScreen = getTopScreen()
        return topScreen.javaClass == tag
    }

    /**
     * Find screen of specified class in backstack.
     * @param tag class containing screen
     * @return screen or null if there is none
     */
    fun getScreen(tag: Class<out Screen<*>>): Screen<*>? {
        // Stack iterates bottom to top, so the oldest matching screen is returned.
        for (screen in screenHistory) {
            if (screen.javaClass == tag) {
                return screen
            }
        }
        return null
    }

    /**
     * Check if there is some screen of specified class in backstack.
     * @param tag class containing screen
     * @return true if such screen is in backstack
     */
    fun hasScreen(tag: Class<out Screen<*>>): Boolean {
        return getScreen(tag) != null
    }

    fun cleanup() {
        clearHistory()
        // After this, history is empty and the main fragment is gone from the container.
        removeScreen(mainScreen)
    }

    fun initialize(mainScreen: MainScreen) {
        // This must run before any other call, because mainScreen is lateinit. The main screen is
        // never put into history.
        this.mainScreen = mainScreen
        insertScreen(mainScreen, false)
    }

    private fun insertScreen(screen: Screen<*>, addToHistory: Boolean) {
        if (addToHistory) {
            screenHistory.push(screen)
        }

        Timber.d("Creating and displaying %s", screen.javaClass)
        val fragment = screen.retrieveFragmentInstance()
        // commitAllowingStateLoss lets this run after the activity state is saved.
        // executePendingTransactions applies the change at once, so the next step sees it.
        fragmentManager.beginTransaction().add(CONTAINER_ID, fragment).commitAllowingStateLoss()
        fragmentManager.executePendingTransactions()
    }

    private fun removeScreen(screen: Screen<*>) {
        val fragment = screen.retrieveFragmentInstance()
        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        fragmentManager.executePendingTransactions()
    }

    private fun showScreen(screen: Screen<*>) {
        val fragment = screen.retrieveFragmentInstance()
        fragmentManager.beginTransaction().attach(fragment).commitAllowingStateLoss()
        fragmentManager.executePendingTransactions()
    }

    private fun hideScreen(screen: Screen<*>) {
        val fragment = screen.retrieveFragmentInstance()
        fragmentManager.beginTransaction().detach(fragment).commitAllowingStateLoss()
        fragmentManager.executePendingTransactions()
    }
}
