/*
 * Renders one channel row. bindView hides the frame for mock entries, and for real ones fills
 * number, title and logo before calling updateProgram. updateProgram can also be called again on
 * its own to refresh the program title and progress bar. Injected TimeInfo and PinInfo supply the
 * current time and whether the PIN is unlocked.
 */
package cz.garrolix.androidtv.channel.newlist.item

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide

import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidtv.R
import cz.garrolix.androidtv.databinding.ChannelListChannelViewBinding
import cz.garrolix.androidtv.util.ComponentUtil
import cz.garrolix.androidtv.util.PinInfo
import cz.garrolix.androidtv.util.TimeInfo

import javax.inject.Inject

class ChannelView(context: Context): LinearLayout(context) {

    @Inject lateinit var timeInfo: TimeInfo
    @Inject lateinit var pinInfo: PinInfo

    private val binding: ChannelListChannelViewBinding
    private val lockedText: String

    init {
        lockedText = context.getString(R.string.pin_locked_text)
        // Injection runs in init so the lateinit timeInfo and pinInfo are set before any
        // updateProgram call reads them.
        ComponentUtil.getApplicationComponent(context).inject(this)
        this.binding =  DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.channel_list_channel_view, this, true)
    }

    fun updateProgram(model: ChannelProgram) {
        if (!model.isMock) {
            model.program?.let {
                with (binding.eventTitle) {
                    visibility = View.VISIBLE
                    // The title is hidden only for PIN-locked channels, and only while the PIN is
                    // not unlocked.
                    val channelLockedByPin = if (model.channel.locked == Channel.Locked.PIN) !pinInfo.isPinUnlocked() else false
                    text = if (channelLockedByPin) lockedText else it.title
                }
                with (binding.eventProgress) {
                    visibility = View.VISIBLE
                    // The bar spans the program length in milliseconds, so a 3,600,000 ms program
                    // that is 900,000 ms in shows one quarter filled.
                    max = (it.endTime.millis - it.startTime.millis).toInt()
                    progress = (timeInfo.now.millis - it.startTime.millis).toInt()
                }
            } ?: run {
                binding.eventTitle.visibility = View.INVISIBLE
                binding.eventProgress.visibility = View.INVISIBLE
            }
        }
    }

    fun bindView(model: ChannelProgram) {

        if (model.isMock) {
            binding.frame.visibility = View.GONE
        } else {
            binding.frame.visibility = View.VISIBLE
            binding.channelNumber.text = model.channelPosition.toString()
            binding.channelTitle.text = model.channel.title
            Glide.with(context).load(model.channel.logoUrl).into(binding.logo)
            updateProgram(model)
        }
    }
}
