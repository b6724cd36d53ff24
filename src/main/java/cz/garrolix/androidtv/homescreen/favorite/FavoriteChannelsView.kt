/*
 * A focusable channel card that shows a channel logo over an assigned background. Its dependencies
 * are injected at construction, so picasso is ready before bindView loads the logo, and focus
 * swaps the background to a focused drawable and back.
 */
package cz.garrolix.androidtv.homescreen.favorite

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.squareup.picasso.Picasso

import cz.garrolix.androidtv.R
import cz.garrolix.androidtv.databinding.HomeScreenChannelViewBinding
import cz.garrolix.androidtv.model.playable.LivePlayable
import cz.garrolix.androidtv.util.ComponentUtil

import javax.inject.Inject

/**
 * View for channel card in favorite channels row
 */
class FavoriteChannelsView(
        context: Context,
        private val background: Int
) : FrameLayout(context) {

    private val binding: HomeScreenChannelViewBinding
    @Inject lateinit var picasso: Picasso

    init {
        isFocusable = true
        ComponentUtil.getApplicationComponent(context).inject(this)

        // Passing attachToParent as true makes the inflated layout a child of this FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.home_screen_channel_view, this, true)
        binding.logo.setBackgroundResource(background)

        // Losing focus restores the background given at construction, not a shared default.
        onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            binding.logo.setBackgroundResource(if (hasFocus) R.drawable.channel_card_background_focused else background)
        }
    }

    fun bindView(playable: LivePlayable) {
        // Without a logo URL any pending load is cancelled and the previous image is cleared.
        playable.channel.logoUrl?.let {
            // noFade shows the loaded image at once, without Picasso's fade-in.
            picasso.load(it).noFade().into(binding.logo)
        } ?: run {
            picasso.cancelRequest(binding.logo)
            binding.logo.setImageDrawable(null)
        }
    }

}
