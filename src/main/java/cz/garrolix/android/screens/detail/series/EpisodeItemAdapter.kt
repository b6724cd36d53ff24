/*
 * Binds each EpisodeItem into a detail_episode row, filling texts, fields that differ between
 * broadcast and Episode.Vod episodes, the record/delete button, the shadow overlay and the
 * backdrop image. onItemBind fills the view, then hands off to setupRecordButton and
 * updateAvailability. updateAvailability greys out unplayable rows and makes their
 * title-and-backdrop container, the click target, unclickable. notifyEpisodeChanged lets callers
 * redraw a single row after an episode changes.
 */
package cz.garrolix.android.screens.detail.series

import android.view.View

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide

import cz.garrolix.android.R
import cz.garrolix.android.common.extensions.printDaysHoursAndMinutes
import cz.garrolix.android.common.extensions.setOverlayColorFilter
import cz.garrolix.android.common.extensions.setTextOrHide
import cz.garrolix.android.common.extensions.setVisibleOrGone
import cz.garrolix.android.common.extensions.setGone
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.components.ArrayRecyclerAdapter
import cz.garrolix.android.databinding.DetailEpisodeBinding
import cz.garrolix.android.entities.series.Episode
import cz.garrolix.android.entities.series.getNumberText
import cz.garrolix.android.screens.detail.ShadowOverlayUtils
import cz.garrolix.android.screens.detail.buttons.DetailButton

import javax.inject.Inject

class EpisodeItemAdapter @Inject constructor(
    private val shadowOverlayUtils: ShadowOverlayUtils,
    private val stringProvider: StringProvider
) : ArrayRecyclerAdapter<EpisodeItem, DetailEpisodeBinding>() {

    override val itemLayoutRes: Int = R.layout.detail_episode

    /**
     * Clicks are taken only on this container, whose clickability updateAvailability switches off
     * for unplayable episodes.
     */
    override fun setupOnItemClickListenerTarget(binding: DetailEpisodeBinding): View {
        return binding.titleAndBackdropContainer
    }

    override fun onItemBind(item: EpisodeItem, position: Int, binding: DetailEpisodeBinding) {
        val context = binding.root.context
        val episode = item.episode

        binding.title.text = episode.playable.title
        binding.description.text = episode.playable.description
        // A missing duration reaches setTextOrHide as null through the safe call.
        binding.duration.setTextOrHide(
            episode.playable.duration?.printDaysHoursAndMinutes(stringProvider)
        )
        binding.seasonAndEpisodeNumber.setTextOrHide(episode.getNumberText(item.season))
        // The label is set on every bind, although only broadcast episodes can show the flag.
        binding.recordedFlag.text = stringProvider.translate(
            Translation.RECORDED
        )

        // Rows are reused, so each branch sets the flag, the channel and the date, so no content
        // is left from an earlier episode.
        if (episode is Episode.Broadcast) {
            binding.recordedFlag.setVisibleOrGone(episode.isRecorded)
            binding.channelTitle.text = episode.playable.channel.title
            binding.channelTitle.visibility = View.VISIBLE
            // The pattern gives an unpadded day and month followed by a four-digit year.
            binding.date.setTextOrHide(episode.playable.startTime?.toString("d. M. yyyy"))
        } else if (episode is Episode.Vod) {
            binding.recordedFlag.setGone()
            binding.channelTitle.setTextOrHide(episode.playable.catalogNames)
            binding.date.setGone()
        }

        setupRecordButton(item, episode, binding)

        shadowOverlayUtils.setupShadowOverlay(
            episode.playable,
            binding.shadowOverlay
        )

        // Runs after the texts are set, so the colour is applied to every text view of this bind.
        updateAvailability(binding, episode.playable.canBePlayed)

        Glide.with(context)
            .load(episode.playable.backdrop)
            .into(binding.backdrop)
    }

    /**
     * Text colours, the recorded-flag background tint and clickability all follow isAvailable.
     */
    private fun updateAvailability(
        binding: DetailEpisodeBinding,
        isAvailable: Boolean
    ) {
        val context = binding.root.context
        val colorRes = if (isAvailable) R.color.almost_white else R.color.disabled_grey
        val color = ContextCompat.getColor(context, colorRes)

        listOf(
            binding.title,
            binding.description,
            binding.duration,
            binding.channelTitle,
            binding.date,
            binding.seasonAndEpisodeNumber
        ).forEach { view ->
            view.setTextColor(color)
        }

        // The filter is cleared explicitly because a reused row may still carry the grey tint from
        // an earlier unavailable episode.
        if (isAvailable) {
            binding.recordedFlag.background.clearColorFilter()
        } else {
            binding.recordedFlag.background.setOverlayColorFilter(context, colorRes)
        }

        binding.titleAndBackdropContainer.isClickable = isAvailable
    }

    private fun setupRecordButton(item: EpisodeItem, episode: Episode, binding: DetailEpisodeBinding) {
        // Visibility is set on every bind, so reused rows hide the button for non-broadcast or
        // non-recordable episodes.
        binding.recordControlButtonContainer.setVisibleOrGone(
            isRecordOptionsAvailable(episode)
        )

        if (isRecordOptionsAvailable(episode)) {
            // The check above makes the cast to Broadcast hold. Recorded episodes get the delete
            // button and the others the record button, both cast to DetailButton.Static to reach
            // icon, name and click.
            val button = when ((episode as Episode.Broadcast).isRecorded) {
                true -> item.deleteEpisodeButton
                false -> item.recordEpisodeButton
            } as DetailButton.Static

            binding.recordControlButton.apply {
                // A null icon clears the image, so a reused row does not keep the previous
                // button's icon.
                button.icon?.let { icon.setImageResource(it) } ?: icon.setImageDrawable(null)
                text.text = stringProvider.translate( button.name )
                root.setOnClickListener { button.click() }
            }
        }
    }

    private fun isRecordOptionsAvailable(episode: Episode): Boolean {
        // Already recorded broadcasts keep the button even when canBeRecorded is false, so the
        // recording can still be deleted.
        return episode is Episode.Broadcast && (episode.playable.canBeRecorded || episode.isRecorded)
    }

    /**
     * Redraws only the first row whose episode equals the given one, and does nothing if none
     * matches. For example, a match at index 3 calls notifyItemRangeChanged(3, 1).
     */
    fun notifyEpisodeChanged(episode: Episode) {
        data.withIndex().find { (_, episodeItem) ->
            episodeItem.episode == episode
        }?.index?.let { index ->
            notifyItemRangeChanged(index, 1)
        }
    }
}
