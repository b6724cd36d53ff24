/*
 * Builds a Leanback side menu of icon headers in which each header row carries one fragment, and
 * swaps that fragment into the parent's content container when its header is selected. Ordinary
 * selections are debounced through a main-looper handler, while showFragment sets
 * manualSelectionPending so the selection it triggers switches content at once and moves the focus
 * styling. currentSelection is the header that bus messages restyle. The handler exists only
 * between onActivityCreated and onDestroyView, and every row must be built by bundleIntoListRow
 * for changeContent to find its fragment.
 */
package cz.garrolix.androidtv.main.custom

import android.app.Fragment
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.leanback.app.HeadersFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowHeaderPresenter
import androidx.recyclerview.widget.RecyclerView
import cz.garrolix.androidtv.R
import cz.garrolix.androidtv.main.IconHeaderPresenter
import cz.garrolix.androidtv.main.MainRxBus
import cz.garrolix.androidtv.util.ComponentUtil
import javax.inject.Inject

class CustomHeadersFragment : HeadersFragment(), MainFragmentListener {

    companion object {
        /**
         * A newer selection within this window cancels the pending switch.
         */
        private const val MENU_ITEM_TRANSITION_DELAY_MS = 400L
    }

    @Inject
    lateinit var mainBus: MainRxBus

    private val headersAdapter = ArrayObjectAdapter(ListRowPresenter())

    private var handler: Handler? = null

    /**
     * True only between a showFragment call that changes position and the changeContent it
     * triggers, which clears it.
     */
    private var manualSelectionPending = false

    /**
     * Null when the selected holder is not an IconHeaderViewHolder, so focus calls on it do
     * nothing.
     */
    private var currentSelection: IconHeaderPresenter.IconHeaderViewHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ComponentUtil.getApplicationComponent(activity).inject(this)

        // Raised on each creation and never cleared in this class.
        CustomHeadersFragmentInfo.justCreated = true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        adapter = headersAdapter
        handler = Handler(activity.mainLooper)
        // The selection is this fragment's own: a restored view state would undo one requested before the next layout.
        verticalGridView?.isSaveEnabled = false

        setOnHeaderViewSelectedListener(OnHeaderViewSelectedListener { viewHolder, row ->
            handler?.removeCallbacksAndMessages(null)
            if (manualSelectionPending) {
                changeContent(viewHolder, row)
            }
            else {
                currentSelection = viewHolder as? IconHeaderPresenter.IconHeaderViewHolder
                // Content is switched only after the selection has settled for a while
                handler?.postDelayed({
                    changeContent(viewHolder, row)
                }, MENU_ITEM_TRANSITION_DELAY_MS)
            }
        })
        presenterSelector = object : PresenterSelector() {
            override fun getPresenter(item: Any): Presenter {
                // Every item gets a fresh IconHeaderPresenter, whatever its type.
                return IconHeaderPresenter(activity)
            }
        }
        // The view exists here because onActivityCreated runs after onCreateView.
        setCustomPadding(activity)

        // Each bus value restyles only the currently selected header, if any.
        mainBus.headersTransitionStartMessage.subscribe { focusGained ->
            currentSelection?.transformFocus(focusGained)
        }
    }

    /**
     * Expects a ListRow whose adapter holds the fragment at index 0; any other row throws
     * ClassCastException. commitAllowingStateLoss lets a delayed callback commit even after state
     * is saved. For a manual selection the old header loses focus styling before the new one gains
     * it.
     */
    private fun changeContent(holder: RowHeaderPresenter.ViewHolder, row: Row) {
        val listRow = row as ListRow
        val fragment = listRow.adapter.get(0) as Fragment
        parentFragment.childFragmentManager.beginTransaction()
            .replace(R.id.content_container, fragment)
            .commitAllowingStateLoss()

        if (manualSelectionPending) {
            currentSelection?.onFocusChanged(false)
        }
        currentSelection = holder as? IconHeaderPresenter.IconHeaderViewHolder
        if (manualSelectionPending) {
            currentSelection?.onFocusChanged(true)
            currentSelection?.transformFocus(false)
        }

        manualSelectionPending = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Callbacks already posted are removed, and later selections schedule nothing.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    fun add(header: HeaderItem, fragment: Fragment) {
        add(headersAdapter.size(), header, fragment)
    }

    fun add(position: Int, header: HeaderItem, fragment: Fragment) {
        headersAdapter.add(position, bundleIntoListRow(header, fragment))
        // The whole range from 0 is notified, so rows before the insertion point are rebound too.
        headersAdapter.notifyArrayItemRangeChanged(0, headersAdapter.size())
    }

    /**
     * Matches by class name and selects the first matching row; nothing happens when no row
     * matches. The flag is set only when the position changes, because selecting the current row
     * triggers no selection callback to clear it.
     */
    fun <F: Fragment> showFragment(clazz: Class<F>) {
        for (i in 0 until headersAdapter.size()) {
            val row = headersAdapter.get(i) as? ListRow
            val fragment = row?.adapter?.get(0) as? Fragment
            if (fragment?.javaClass?.name == clazz.name) {
                manualSelectionPending = i != selectedPosition
                setSelectedPosition(i, true)
                break
            }
        }
    }

    /**
     * Swaps the fragment into the first row holding the same class, so later selections show it,
     * then shows it even if no row matched; commit() throws if state was already saved.
     */
    fun temporarilyReplaceFragment(fragment: Fragment) {
        for (i in 0 until headersAdapter.size()) {
            val row = headersAdapter.get(i) as? ListRow
            val originalFragment = row?.adapter?.get(0) as? Fragment

            if (fragment.javaClass.name == originalFragment?.javaClass?.name) {
                val arrayAdapter = row?.adapter as? ArrayObjectAdapter
                arrayAdapter?.replace(0, fragment)
                break
            }
        }
        parentFragment.childFragmentManager.beginTransaction()
            .replace(R.id.content_container, fragment)
            .commit()
    }

    private fun bundleIntoListRow(headerItem: HeaderItem, fragment: Fragment): ListRow {
        val adapter = ArrayObjectAdapter()
        adapter.add(fragment)

        return ListRow(headerItem, adapter)
    }

    /**
     * Top padding comes from a dimension resource and the other sides stay 0; nothing happens
     * while the view is null.
     */
    private fun setCustomPadding(context: Context) {
        view?.setPadding(0,
                context.resources.getDimension(R.dimen.rows_fragment_padding_top).toInt(), 0, 0)
    }

    override fun getFocusSearchView(): View? {
        return verticalGridView
    }

    override fun isVerticalScrolling(): Boolean {
        // Dragging and settling both count as scrolling.
        return verticalGridView?.scrollState != RecyclerView.SCROLL_STATE_IDLE
    }
}
