/*
 * Hosts a TV main screen with a side menu of icon headers and a content area, sliding the header
 * column in and out as focus moves between them. onCreateView either builds and fills a new child
 * headers fragment or reuses a restored one. It then installs focus-search and child-focus hooks
 * on the root layout and subscribes to the main bus, which reports each content fragment whose
 * view was created. toggleHeaders moves the header container's left margin, animated or at once,
 * and posts progress and start messages on the bus for other fragments to follow. The fields
 * focusedZone, headersVisible, transitionInProgress and canReactOnFocusChange decide how focus
 * moves, how back presses are handled and whether a toggle is ignored.
 */
package cz.garrolix.androidtv.main.custom

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Fragment
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.leanback.app.HeadersFragment
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowHeaderPresenter
import com.squareup.picasso.Picasso
import cz.garrolix.androidtv.R
import cz.garrolix.androidtv.databinding.FragmentCustomMainBinding
import cz.garrolix.androidtv.epg.EpgFragment
import cz.garrolix.androidtv.homescreen.HomeScreenFragment
import cz.garrolix.androidtv.main.HeadersTransitionInfo
import cz.garrolix.androidtv.main.IconHeaderItem
import cz.garrolix.androidtv.main.MainRxBus
import cz.garrolix.androidtv.main.screenmanager.ScreenManagerBus
import cz.garrolix.androidtv.main.screenmanager.screen.SearchScreen
import cz.garrolix.androidtv.model.UserAccountStatus
import cz.garrolix.androidtv.pvr.PvrGridFragment
import cz.garrolix.androidtv.radio.RadioFragment
import cz.garrolix.androidtv.settingcards.SettingCardsFragment
import cz.garrolix.androidtv.testing.ContentDescription.*
import cz.garrolix.androidtv.tv.TvFragment
import cz.garrolix.androidtv.util.ComponentUtil
import cz.garrolix.androidtv.vod.VodFragment
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

/**
 * Acts as the presenter's updatable view; the error callbacks of that contract are empty, so only
 * the partner logo reaches the screen.
 */
class CustomMainFragment : Fragment(), CustomMainFragmentContract.UpdatableView {

    /**
     * Set in onCreateView; every use goes through safe calls except the returned root view.
     */
    private var binding: FragmentCustomMainBinding? = null

    @Inject
    lateinit var screenManagerBus: ScreenManagerBus

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var mainBus: MainRxBus

    private var presenter: CustomMainFragmentPresenter? = null

    /**
     * Current focus zone - content or headers.
     */
    private var focusedZone = FocusedZone.CONTENT

    /**
     * Need to set this to true when fragment is ready to react on focus changing between headers
     * and content.
     */
    private var canReactOnFocusChange = false

    /**
     * Each entry supplies the id and title handed to IconHeaderItem, the icon drawable and the
     * content description string set on the header item.
     */
    private enum class Header(val id: Long, val title: Int, val icon: Int, val contentDescription: String) {
        TV(1, R.string.header_tv, R.drawable.ic_television, MENU_ITEM_TV.toString()),
        PVR(2, R.string.header_pvr, R.drawable.ic_recordings, MENU_ITEM_PVR.toString()),
        EPG(3, R.string.header_epg, R.drawable.ic_program, MENU_ITEM_EPG.toString()),
        VOD(4, R.string.header_vod, R.drawable.ic_movies, MENU_ITEM_VOD.toString()),
        RADIO(5, R.string.header_radio, R.drawable.ic_radio, MENU_ITEM_RADIO.toString()),
        SETTINGS(6, R.string.header_settings, R.drawable.ic_settings, MENU_ITEM_SETTINGS.toString()),
        HOME(8, R.string.header_home, R.drawable.ic_home, MENU_ITEM_HOME.toString())
    }

    companion object {
        private const val ARG_RADIO_ENABLED = "arg_radio_enabled"
        private const val ARG_VOD_ENABLED = "arg_vod_enabled"
        private const val HEADERS_FRAGMENT_TAG = "headers_fragment"
        /**
         * Duration of the animated margin change in toggleHeaders.
         */
        private const val MENU_TRANSITION_DURATION_MS = 200L
        /**
         * When hidden, the header container is shifted left by this share of its width; with a
         * width of 300 px the target margin is -(300 * 0.73) = -219 px, so part of the column
         * stays on screen.
         */
        private const val NAVIGATION_DRAWER_SCALE_FACTOR = 0.73f

        /**
         * The flags travel in the arguments bundle and are read back in onCreate, so they survive
         * the fragment being recreated by the system.
         */
        @JvmStatic
        fun newInstance(isRadioEnabled: Boolean, isVodEnabled: Boolean): CustomMainFragment {
            Timber.d("#cmf Creating new instance")
            val args = Bundle()
            args.putBoolean(ARG_RADIO_ENABLED, isRadioEnabled)
            args.putBoolean(ARG_VOD_ENABLED, isVodEnabled)
            val fragment = CustomMainFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var headersFragment: CustomHeadersFragment? = null
    /**
     * Updated from the main bus and when restoring; readable from outside but written only here.
     */
    var contentFragment: Fragment? = null
        private set

    /**
     * Handler for delayed focus requests and transition messages.
     */
    private var handler: Handler? = null

    /**
     * True when switching between Header/Content
     */
    private var transitionInProgress = false

    /**
     * Width of the headers fragment
     */
    private var headersWidth = -1

    /**
     * Will be used for calculating headers transition progress.
     */
    private var iconHeadersLeftMargin = -1

    private var isRadioEnabled = false
    private var isVodEnabled = false
    private val disposables = CompositeDisposable()

    // Map of headers and index of their position in the headers menu
    private val menuHeaderToPosition = LinkedHashMap<Header, Int>()
    /**
     * Incremented on every addMenuHeader call, so positions follow call order: with VOD off and
     * radio on, HOME=0, TV=1, PVR=2, EPG=3, RADIO=4, SETTINGS=5.
     */
    private var menuHeaderPositionCounter = 0

    enum class MenuSection {
        TV,
        PVR,
        RADIO
    }

    // The headers could not be displayed yet, we need to remember the requested state so that we
    // can present it when available.
    private var pendingDisplaySection: MenuSection? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("#cmf onCreate")
        // Injection must happen before any injected field is used; activity!! throws if the
        // fragment is not attached.
        ComponentUtil.getApplicationComponent(activity!!).inject(this)
        val args = arguments
        if (args != null) {
            isRadioEnabled = args.getBoolean(ARG_RADIO_ENABLED)
            isVodEnabled = args.getBoolean(ARG_VOD_ENABLED)
        }
        // Both dimensions are converted to pixels and truncated to Int; they feed the hidden
        // margin and the reported transition margin.
        headersWidth = resources.getDimension(R.dimen.lb_browse_headers_width).toInt()
        iconHeadersLeftMargin = resources.getDimension(R.dimen.lb_browse_padding_start).toInt()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("#cmf onCreateView")
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_custom_main, container, false)
        // These fields are reset on every view creation because the fragment instance can outlive
        // its view.
        handler = Handler(activity!!.mainLooper)
        transitionInProgress = false
        // Starting as visible makes the toggleHeaders(false, false) call below pass its change
        // check and hide the headers straight away.
        headersVisible = true
        canReactOnFocusChange = false
        focusedZone = FocusedZone.CONTENT
        presenter = CustomMainFragmentPresenter(activity!!, this)
        presenter?.subscribe()

        // With no headers fragment in the container, a new one is committed and filled with menu
        // entries; otherwise the restored headers and content fragments are reused and focus goes
        // to the content.
        if (childFragmentManager.findFragmentById(R.id.header_container) == null) {
            headersFragment = CustomHeadersFragment()
            childFragmentManager.beginTransaction()
                    .replace(R.id.header_container, headersFragment!!, HEADERS_FRAGMENT_TAG)
                    .commit()
            setupHeadersFragment()
        } else {
            headersFragment = childFragmentManager.findFragmentById(R.id.header_container) as CustomHeadersFragment
            contentFragment = childFragmentManager.findFragmentById(R.id.content_container)
            getFocusSearchView(contentFragment)?.requestFocus(View.FOCUS_DOWN)
        }
        // A new and a restored headers fragment alike hand a header click on to the content.
        headersFragment?.setOnHeaderClickedListener(object : HeadersFragment.OnHeaderClickedListener {
            override fun onHeaderClicked(itemViewHolder: RowHeaderPresenter.ViewHolder?, row: Row?) {
                getFocusSearchView(contentFragment)?.requestFocus(View.FOCUS_RIGHT)
            }
        })

        binding?.searchOrb?.setOnOrbClickedListener { screenManagerBus.postChangeScreen(SearchScreen()) }

        binding?.rootLayout?.setOnFocusSearchListener(object : RootFrameLayout.OnFocusSearchListener {
            override fun onFocusSearch(focused: View?, direction: Int): View? {
                // Cases not handled below return the focused view itself, and nothing is
                // redirected while a header transition is running.
                var result: View? = focused
                if (!transitionInProgress) {
                    // normal focus walking between headers and content
                    if (focusedZone == FocusedZone.CONTENT && direction == View.FOCUS_LEFT) {
                        // Moving left from content reaches the headers only when neither the
                        // headers nor the content reports vertical scrolling.
                        if (!isVerticalScrolling()) {
                            result = getFocusSearchView(headersFragment)
                        }
                    } else if (focusedZone == FocusedZone.HEADER) {
                        when (direction) {
                            View.FOCUS_UP -> result = binding?.searchOrb

                            View.FOCUS_DOWN -> result = getFocusSearchView(headersFragment)

                            View.FOCUS_RIGHT -> {
                                // For the EPG, focus is requested directly on its view and result
                                // stays as the current view.
                                if (contentFragment is EpgFragment) {
                                    // let the EPG fragment move focus into its own view
                                    val view =  getFocusSearchView(contentFragment)
                                    view?.requestFocus(View.FOCUS_RIGHT, null);
                                } else {
                                    result = getFocusSearchView(contentFragment)
                                }
                            }
                        }
                    }
                }
                return result
            }
        })

        binding?.rootLayout?.setOnChildFocusListener(object : RootFrameLayout.OnChildFocusListener {
            // Focus entering the root is routed into the fragment of the current zone; false means
            // that fragment had no view or declined focus.
            override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
                val fragment =
                        when (focusedZone) {
                            FocusedZone.HEADER -> headersFragment
                            FocusedZone.CONTENT -> contentFragment
                        }

                if (fragment?.view?.requestFocus(direction, previouslyFocusedRect) == true) {
                    return true
                }
                return false
            }

            override fun onRequestChildFocus(child: View, focused: View?) {
                // Show or hide the headers depending on which container gains focus.
                if (canReactOnFocusChange) {
                    // The zone is updated even when toggleHeaders ignores the call because a
                    // transition is running.
                    when (child.id) {
                        R.id.content_container -> {
                            Timber.d("#cmf CONTENT")
                            toggleHeaders(false, true)
                            focusedZone = FocusedZone.CONTENT
                        }

                        R.id.header_container -> {
                            Timber.d("#cmf HEADER")
                            toggleHeaders(true, true)
                            focusedZone = FocusedZone.HEADER
                        }
                    }
                }
            }
        })
        // Hides the headers without animation at start, since headersVisible was just set to true
        // and transitionInProgress to false.
        toggleHeaders(false, false)

        // Cleared in onDestroyView; each emitted fragment becomes the content fragment.
        disposables.add(
                mainBus.fragmentViewCreatedMessage.subscribe { fragment ->
                    contentFragment = fragment
                    Timber.d("#cmf Content fragment changed to ${fragment.javaClass.simpleName}")

                    // Move focus into the new content fragment while the headers are hidden.
                    if (!headersVisible) {
                        getFocusSearchView(contentFragment)?.requestFocus(View.FOCUS_RIGHT)
                    }
                    // Header toggling on focus changes starts only after the first content
                    // fragment has reported its view, so focus moves during setup do not slide the
                    // menu.
                    canReactOnFocusChange = true
                }
        )

        return binding!!.root
    }

    /**
     * Returns null when the section's header was never added, such as RADIO with radio disabled;
     * onResume then selects nothing.
     */
    private fun menuSectionToPosition(menuSection: MenuSection): Int? {
        val header: Header = when (menuSection) {
            MenuSection.TV -> Header.TV
            MenuSection.PVR -> Header.PVR
            MenuSection.RADIO -> Header.RADIO
        }

        return menuHeaderToPosition[header]
    }

    override fun onResume() {
        super.onResume()

        // Copied into a local so the null check smart-casts; the pending value is cleared whether
        // or not a position was found.
        val pendingDisplaySection = this.pendingDisplaySection

        if (pendingDisplaySection != null) {
            val position = menuSectionToPosition(pendingDisplaySection)
            if (position != null) {
                headersFragment?.setSelectedPosition(position)
            }
            this.pendingDisplaySection = null
        }
    }

    override fun showPartnerAppLogo(logoUrl: String) {
        picasso.load(logoUrl).into(binding?.partnerLogo)
        // The logo is made visible only while the headers are shown.
        if (headersVisible) {
            binding?.partnerLogo?.visibility = View.VISIBLE
        }
    }

    /**
     * Showing reveals the partner logo only if the presenter has one; hiding uses INVISIBLE, so
     * both views keep their layout space.
     */
    private fun setSearchOrbAndLogoVisibility(visible: Boolean) {
        if (visible) {
            binding?.searchOrb?.visibility = View.VISIBLE
            if (presenter?.isPartnerAppLogoAvailable() == true) {
                binding?.partnerLogo?.visibility = View.VISIBLE
            }
        } else {
            binding?.searchOrb?.visibility = View.INVISIBLE
            binding?.partnerLogo?.visibility = View.INVISIBLE
        }
    }

    private fun addMenuHeader(header: Header, fragment: Fragment) {
        val headerItem = IconHeaderItem(header.id, getString(header.title), header.icon).apply {
            contentDescription = header.contentDescription
        }
        headersFragment?.add(headerItem, fragment)
        // Records the position the header gets in the menu before the counter advances.
        menuHeaderToPosition[header] = menuHeaderPositionCounter++
    }

    private fun setupHeadersFragment() {
        // Call order fixes menu positions, with HOME always first at position 0.
        addMenuHeader(Header.HOME, HomeScreenFragment())
        addMenuHeader(Header.TV, TvFragment())
        addMenuHeader(Header.PVR, PvrGridFragment())
        addMenuHeader(Header.EPG, EpgFragment())
        if (isVodEnabled) {
            addMenuHeader(Header.VOD, VodFragment())
        }
        if (isRadioEnabled) {
            addMenuHeader(Header.RADIO, RadioFragment())
        }
        addMenuHeader(Header.SETTINGS, SettingCardsFragment())
    }

    private var headersVisible = true

    /**
     * Hide/Show headers fragment.
     *
     * @param visible - visibility
     * @param animate - use animation
     */
    fun toggleHeaders(visible: Boolean, animate: Boolean) {
        Timber.d("#cmf toggleHeaders visible: $visible currentlyVisible $headersVisible animate: $animate transitionInProgress: $transitionInProgress")
        // A request made while a transition runs, or one matching the current state, is dropped
        // rather than queued.
        if (!transitionInProgress && visible != headersVisible) {
            transitionInProgress = true
            headersVisible = visible
            val layoutParams = binding?.headerContainer?.layoutParams as? MarginLayoutParams
            val leftMarginFrom = layoutParams?.leftMargin ?: 0
            // Shown means margin 0; hidden means the negative scaled width described by
            // NAVIGATION_DRAWER_SCALE_FACTOR.
            val leftMarginTo = (if (visible) 0 else -headersWidth * NAVIGATION_DRAWER_SCALE_FACTOR).toInt()

            if (animate) {
                // Listener for animation
                val updateListener = object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animation: ValueAnimator) {
                        // ofInt below makes the animated value an Int.
                        val anim = animation.animatedValue as Int
                        val lParams = binding?.headerContainer?.layoutParams as? MarginLayoutParams
                        lParams?.leftMargin = anim
                        binding?.headerContainer?.layoutParams = lParams

                        // The reported margin adds the browse padding to the distance moved; with
                        // anim = -100 and a padding of 48 px it is 148.
                        val marginInPx = Math.abs(anim) + iconHeadersLeftMargin
                        val info = HeadersTransitionInfo(visible, marginInPx)
                        mainBus.headersTransitionProgressMessage.post(info)
                    }
                }

                // Animator listener
                val animatorListener = object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        Timber.d("#cmf toggleHeaders onAnimationStart")
                        val headersVisible = visible
                        // The search orb and logo are shown at the start of either direction; when
                        // hiding they are made invisible again in onAnimationEnd.
                        setSearchOrbAndLogoVisibility(true)
                        mainBus.headersTransitionStartMessage.post(headersVisible)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        Timber.d("#cmf toggleHeaders onAnimationEnd")
                        if (!visible) {
                            // Only the hide direction asks the content to refresh its layout, and
                            // only if it implements MainFragmentListener.
                            val listener = contentFragment as? MainFragmentListener
                            listener?.refreshLayout()
                            setSearchOrbAndLogoVisibility(false)
                        }
                        transitionInProgress = false
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        // Cancel only clears the flag; headersVisible already holds the target
                        // state, so the margin may stop between the two positions.
                        transitionInProgress = false
                    }

                    override fun onAnimationRepeat(animation: Animator) {}
                }

                val animator = ValueAnimator.ofInt(leftMarginFrom, leftMarginTo)
                animator.addUpdateListener(updateListener)
                animator.addListener(animatorListener)
                animator.duration = MENU_TRANSITION_DURATION_MS
                animator.start()
            } else {
                // Not animate transition
                val lParams = binding?.headerContainer?.layoutParams as? MarginLayoutParams
                lParams?.leftMargin = leftMarginTo
                binding?.headerContainer?.layoutParams = lParams
                setSearchOrbAndLogoVisibility(visible)
                // Without animation the flag is cleared at once, so the next toggle is accepted
                // immediately.
                transitionInProgress = false
                // notify other fragments after a short delay
                handler?.postDelayed({
                    val marginInPx = Math.abs(leftMarginTo) + iconHeadersLeftMargin
                    val info = HeadersTransitionInfo(visible, marginInPx)
                    mainBus.headersTransitionProgressMessage.post(info)
                    mainBus.headersTransitionStartMessage.post(visible)
                }, 50)

                Timber.d("#cmf toggleHeaders without animation")
            }
        }
    }

    fun requestMenu() {
        getFocusSearchView(headersFragment)?.requestFocus()
    }

    fun requestMenuWithDelay() {
        // Same as requestMenu but runs 500 ms later on the main looper.
        handler?.postDelayed({ getFocusSearchView(headersFragment)?.requestFocus() }, 500)
    }

    /**
     * Returns true when the press is consumed: during a transition, or when focus moves from
     * content to the headers; otherwise the caller handles it.
     */
    fun onBackPressed(): Boolean {
        // if transition in progress just ignore
        if (transitionInProgress) {
            return true
        }

        // if content has focus focus on opened headers fragment
        if (focusedZone == FocusedZone.CONTENT) {
            val view = getFocusSearchView(headersFragment)
            if (view != null) {
                view.requestFocus()
                return true
            }
        }
        return false
    }

    private fun isVerticalScrolling(): Boolean {
        // don't run transitions if fragment is scrolling
        val headersScrolling = (headersFragment as? MainFragmentListener)?.isVerticalScrolling() ?: false
        val contentScrolling = (contentFragment as? MainFragmentListener)?.isVerticalScrolling() ?: false
        return headersScrolling || contentScrolling
    }

    /**
     * Fragments that do not implement MainFragmentListener yield null, which turns the callers'
     * focus requests into no-ops.
     */
    private fun getFocusSearchView(fragment: Fragment?): View? = (fragment as? MainFragmentListener)?.getFocusSearchView()

    /**
     * Only stored; the selection is applied in the next onResume, so a call made while resumed
     * waits for the following resume.
     */
    fun displaySection(menuSection: MenuSection) {
        pendingDisplaySection = menuSection
    }

     fun <F : Fragment> setSelectedFragment(clazz: Class<F>) {
        // Classes are compared by simple name only, so a class with the same simple name in
        // another package counts as already selected.
        val fragmentNameMatchSelected = contentFragment?.javaClass?.simpleName == clazz.simpleName

        // Skip showing as it's already selected
        if (!fragmentNameMatchSelected) {
            // Let the headers fragment show the requested fragment
            headersFragment?.showFragment(clazz)
        }

        // Hide headers fragment
        if (headersVisible) {
            // Focus goes to whatever contentFragment holds now; when the bus later reports the new
            // fragment with headers hidden, focus moves into it.
            toggleHeaders(false, false)
            getFocusSearchView(contentFragment)?.requestFocus()
        }
    }

    fun temporarilyReplaceFragment(fragment: Fragment) {
        // Headers are then hidden and focused the same way as in setSelectedFragment.
        headersFragment?.temporarilyReplaceFragment(fragment)
        // Hide headers fragment
        if (headersVisible) {
            toggleHeaders(false, false)
            getFocusSearchView(contentFragment)?.requestFocus()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("#cmf onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stops bus subscriptions and pending delayed posts tied to this view; the next
        // onCreateView creates a new handler and subscriptions.
        disposables.clear()
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    override fun showErrorMessage(messageId: Int, isCritical: Boolean) {}

    override fun showNetworkError() {}

    override fun showUserAccountError(status: UserAccountStatus?) {}

    /**
     * Tracks which container last gained focus; it drives focus search, descendant focus routing
     * and back handling.
     */
    enum class FocusedZone {
        HEADER,
        CONTENT
    }
}
