/*
 * Shows a TV channel list: two vertical lists of channels and two horizontal lists of programs
 * around a middle view that holds the current channel and program. onCreateView creates the
 * presenter, starts its initial load and wires the four RecyclerViews into a
 * ChannelListAdapterManager, which owns the data, and a ChannelListScrollManager, which moves the
 * lists and calls back as the controller. The presenter answers through onLoaded, which fills the
 * adapters, positions the lists and binds the middle view. Later channel and program moves go
 * through presenter.load or loadIfNeeded, with loading and loaded updates posted on the EPG bus.
 * onDestroyView cleans up and drops both managers.
 */
package cz.garrolix.androidtv.channel.newlist

import android.app.Fragment
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidtv.R
import cz.garrolix.androidtv.channel.newlist.item.ChannelProgram
import cz.garrolix.androidtv.channel.newlist.scroll.ChannelListAdapterManager
import cz.garrolix.androidtv.channel.newlist.scroll.ChannelListChannelAdapter
import cz.garrolix.androidtv.channel.newlist.scroll.ChannelListProgramAdapter
import cz.garrolix.androidtv.channel.newlist.scroll.ChannelListScrollManager
import cz.garrolix.androidtv.channel.newlist.scroll.ChannelListScrollManagerController
import cz.garrolix.androidtv.databinding.FragmentChannelListBinding
import cz.garrolix.androidtv.epg.arrayadapter.EpgArrayAdapterBus
import cz.garrolix.androidtv.main.ChannelNumberDialogFragment
import cz.garrolix.androidtv.main.MainRxBus
import cz.garrolix.androidtv.main.custom.MainFragmentListener
import cz.garrolix.androidtv.main.screenmanager.ScreenManagerBus
import cz.garrolix.androidtv.main.screenmanager.screen.EventDetailScreen
import cz.garrolix.androidtv.model.UserAccountStatus
import cz.garrolix.androidtv.repository.epg.EpgRepository
import cz.garrolix.androidtv.util.ComponentUtil
import cz.garrolix.androidtv.util.ProgramUtil
import cz.garrolix.androidtv.util.TimeInfo

import java.util.TreeSet

import javax.inject.Inject

import timber.log.Timber

/**
 * Acts as the presenter's view, as the scroll manager's controller and as a main-screen fragment,
 * so most public methods are callbacks rather than entry points.
 */
open class ChannelListFragment : Fragment(), ChannelListFragmentContract.UpdatableView, ChannelListScrollManagerController, MainFragmentListener {

    /**
     * Argument key read in onCreate; it must hold a serializable EpgRepository.Type, and it is
     * protected so subclasses of this open class can build their arguments.
     */
    companion object {
        @JvmStatic
        protected val ARG_REPOSITORY_TYPE = "repository_type"
    }

    @Inject
    lateinit var epgArrayAdapterBus: EpgArrayAdapterBus
    @Inject
    lateinit var mainRxBus: MainRxBus
    @Inject
    lateinit var screenManagerBus: ScreenManagerBus
    @Inject
    lateinit var timeInfo: TimeInfo

    /**
     * Set in onCreate and read in onCreateView to build the presenter.
     */
    private lateinit var repositoryType: EpgRepository.Type

    private var binding: FragmentChannelListBinding? = null
    private var presenter: ChannelListFragmentContract.Presenter? = null

    /**
     * Both managers live only between onCreateView and onDestroyView; every use goes through a
     * safe call, so callbacks outside that span do nothing.
     */
    private var adapterManager: ChannelListAdapterManager? = null
    private var scrollManager: ChannelListScrollManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast fails if the argument is missing or of another type.
        repositoryType = arguments.getSerializable(ARG_REPOSITORY_TYPE) as EpgRepository.Type
        // Injection has to run here, before onCreateView hands epgArrayAdapterBus to the scroll
        // manager.
        ComponentUtil.getApplicationComponent(activity).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentChannelListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_channel_list, container, false)
        this.binding = binding

        // Hidden until the channel list is loaded
        binding.root.visibility = View.INVISIBLE

        // The presenter gets this fragment as its view and reports results through onLoaded.
        presenter = ChannelListFragmentPresenter(repositoryType, activity, this)
        presenter?.initialLoad()

        val topAdapter = ChannelListChannelAdapter(activity)
        binding.topList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.topList.adapter = topAdapter

        val bottomAdapter = ChannelListChannelAdapter(activity)
        binding.bottomList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.bottomList.adapter = bottomAdapter

        // The left and right program lists scroll horizontally; the boolean passed is the only
        // difference between their adapters.
        val leftAdapter = ChannelListProgramAdapter(activity, true)
        binding.leftList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.leftList.adapter = leftAdapter

        val rightAdapter = ChannelListProgramAdapter(activity, false)
        binding.rightList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.rightList.adapter = rightAdapter

        adapterManager = ChannelListAdapterManager(activity, topAdapter, bottomAdapter, leftAdapter, rightAdapter)

        // The scroll manager gets this fragment as its controller, the frame and all four lists,
        // so it can drive scrolling and report channel and program changes back.
        scrollManager = ChannelListScrollManager(activity, this, epgArrayAdapterBus, binding.frame,
            binding.topList, binding.bottomList, binding.leftList, binding.rightList)

        // The !! cannot fail, because the manager was assigned just above.
        binding.middle.bindAdapterManager(adapterManager!!)

        return binding.root
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Announces the view to the main bus; onDestroyView posts the matching destroyed message.
        mainRxBus.fragmentViewCreatedMessage.post(this)
    }

    /**
     * Focus search starts from the frame that holds all four lists.
     */
    override fun getFocusSearchView(): View? {
        return binding?.frame
    }

    override fun isVerticalScrolling(): Boolean {
        return true
    }

    override fun onLoaded(channels: List<ChannelProgram>, programs: Map<Channel, TreeSet<Program>>) {
        // Uses the presenter's initial time, falling back to the current time when there is no
        // presenter or it returns null.
        val now = presenter?.getInitialTime() ?: timeInfo.now
        binding?.root?.visibility = View.VISIBLE
        adapterManager?.setupChannelAdapters(channels)

        val selectedPosition: Int = presenter?.getInitialChannelPosition() ?: 0
        // An out-of-range position gives null: for example, position 5 with three channels leaves
        // only the channel adapters filled, yet the view is already visible.
        val selectedChannelProgram = channels.getOrNull(selectedPosition)
        if (selectedChannelProgram != null) {
            adapterManager?.setupProgramAdapters(selectedChannelProgram.channel, now)
            scrollManager?.onLoaded(selectedPosition)
            val currentlyPlayingProgram = presenter?.getCurrentlyPlayingProgram()
            // A currently playing program takes precedence; otherwise the middle view shows the
            // channel's own program and the lists jump to live.
            if (currentlyPlayingProgram != null) {
                scrollToProgramOnCurrentChannel(currentlyPlayingProgram)
            } else {
                binding?.middle?.bind(selectedChannelProgram.channel, selectedChannelProgram.program, animateChannel = true)
                scrollManager?.scrollToLiveProgram()
            }
        }
    }

    /**
     * Acts only when the program belongs to the channel the adapter manager currently holds.
     */
    private fun scrollToProgramOnCurrentChannel(program: Program) {
        val selectedChannel = adapterManager?.getCurrentChannel() ?: return
        if (program.channelId == selectedChannel.id) {
            presenter?.let { presenter ->
                val centerTime = ProgramUtil.getCenterTime(program)
                presenter.load(centerTime, {
                    epgArrayAdapterBus.postChannelLoadingUpdate(selectedChannel)
                    binding?.middle?.bind(selectedChannel, program, animateChannel = false)
                }, {
                    scrollManager?.scrollToProgram(program)
                    epgArrayAdapterBus.postChannelLoadedUpdate(program)
                })
            }
        }
    }

    /**
     * Returns -1 when no adapter manager exists.
     */
    override fun getSelectedLiveProgramPosition(): Int {
        return adapterManager?.getLiveProgramPosition() ?: -1
    }

    override fun getProgramPosition(program: Program): Int {
        return adapterManager?.getProgramPosition(program) ?: -1
    }

    override fun handleNumberDialog(initialKeyCode: Int, callback: (Int) -> Unit) {
        // KEYCODE_0 to KEYCODE_9 are consecutive, so the pressed digit seeds the dialog: KEYCODE_5
        // minus KEYCODE_0 gives 5.
        val dialog = ChannelNumberDialogFragment.newInstance(initialKeyCode - KeyEvent.KEYCODE_0)
        dialog.setListener(object : ChannelNumberDialogFragment.ChannelNumberDialogFragmentListener {
            override fun onChannelNumberSet(channelNumber: Int) {
                callback.invoke(channelNumber)
            }
        })
        // The callback receives whatever channel number the user confirms in the dialog.
        dialog.show(fragmentManager, "channel_number_dialog")
    }

    /**
     * Looks up the channel model at the position the scroll manager reports, then reloads around
     * the current time.
     */
    override fun onChannelChanged(channelPosition: Int) {
        Timber.d("#cl onChannelChanged($channelPosition)")
        val channelModel = adapterManager?.getChannelModel(channelPosition)
        channelModel?.let {
            // The same time is captured once and used for both the load and changeChannel, so the
            // program adapters match the loaded window.
            val now = timeInfo.now
            presenter?.load(now, {
                epgArrayAdapterBus.postChannelLoadingUpdate(channelModel.channel)
                binding?.middle?.bind(channelModel.channel, channelModel.program, animateChannel = true)
            }, {
                epgArrayAdapterBus.postChannelLoadedUpdate(channelModel.program)
                adapterManager?.changeChannel(channelModel.channel, now)
                scrollManager?.scrollToLiveProgram()
            })
        }
    }

    override fun onProgramChanged(programPosition: Int) {
        Timber.d("#cl onProgramChanged($programPosition)")
        // A position with no program key does nothing.
        adapterManager?.getKeyByPosition(programPosition)?.let { programKey ->
            Timber.d("#cl onProgramChanged($programPosition) -> ${programKey.startTime} - ${programKey.endTime}")
            // Unlike a channel change, this loads only when the presenter decides the center time
            // needs it.
            presenter?.loadIfNeeded(programKey.centerTime)
            adapterManager?.getCurrentChannel()?.let { selectedChannel ->
                binding?.middle?.bind(selectedChannel, programKey, animateChannel = false)
            }
        }
    }

    override fun onMiddleClicked() {
        val currentModel = binding?.middle?.connectedModel
        if (currentModel != null) {
            // Without a presenter nothing happens; a program that can't be played opens its detail
            val isPlaying = presenter?.play(currentModel) ?: true
            if (!isPlaying) {
                // A model with no program opens no detail screen.
                currentModel.program?.let { program ->
                    screenManagerBus.postChangeScreen(EventDetailScreen(program))
                }
            }
        } else {
            Timber.d("#cl currentModel is null")
        }
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")
        // Cleanup runs before the references are dropped, and the bus hears of the destroyed view
        // before the superclass tears the view down.
        scrollManager?.cleanup()
        scrollManager = null
        adapterManager?.cleanup()
        adapterManager = null
        mainRxBus.fragmentViewDestroyedMessage.post()
        super.onDestroyView()
    }

    /**
     * Refresh and the error callbacks do nothing here; subclasses can override them.
     */
    override fun refreshLayout() {}

    override fun showErrorMessage(messageId: Int, isCritical: Boolean) {}

    override fun showUserAccountError(userAccountStatus: UserAccountStatus?) {}

    override fun showNetworkError() {}

}
