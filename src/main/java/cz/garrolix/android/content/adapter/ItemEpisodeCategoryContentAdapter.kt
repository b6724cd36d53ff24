/*
 * Shows a season's episodes as cards: each bind fills a card's texts, recorded flag, shadow
 * overlay and backdrop from a Content and picks at most one record control button from the item's
 * recording state. Taps on the card go to the listener the screen sets, taps on the button to the
 * record callbacks given to the factory.
 */
package cz.garrolix.android.content.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import cz.garrolix.android.common.extensions.printDaysHoursAndMinutes
import cz.garrolix.android.common.extensions.setTextOrHide
import cz.garrolix.android.common.extensions.setVisibleOrGone
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.databinding.DetailEpisodeBinding
import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.entities.playable.BroadcastPlayable
import cz.garrolix.android.screens.detail.ShadowOverlayUtils
import cz.garrolix.android.screens.detail.buttons.DetailButton
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * The episodes of a season in the content detail: each one plays on a tap and, with
 * [showRecordButtons], offers to record it or to delete its recording.
 */
class ItemEpisodeCategoryContentAdapter @AssistedInject constructor(
    @Assisted("record") private val onRecord: (Content) -> Unit,
    @Assisted("stopRecord") private val onStopRecord: (Content) -> Unit,
    @Assisted private val showRecordButtons: Boolean,
    private val shadowOverlayUtils: ShadowOverlayUtils,
    private val stringProvider: StringProvider
) : ListAdapter<Content, ItemEpisodeCategoryContentAdapter.ViewHolder>(DIFF) {

    /**
     * Null until the screen sets it, and a tap before that does nothing.
     */
    private var onItemClickListener: ((Content?, View, DetailEpisodeBinding, Int) -> Unit)? = null
    private var showSeasonEpisodeNumber = false

    fun setOnItemClickListener(listener: (Content?, View, DetailEpisodeBinding, Int) -> Unit) {
        onItemClickListener = listener
    }

    /**
     * Read only on the next bind; cards already drawn keep their number until they are bound
     * again.
     */
    fun setShowSeasonEpisodeNumber(show: Boolean) {
        showSeasonEpisodeNumber = show
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(DetailEpisodeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        val playable = item.legacyPlayable
        binding.titleAndBackdropContainer.setOnClickListener {
            // The position is read when tapped, not when bound, so it stays right after items
            // above were added or removed.
            onItemClickListener?.invoke(item, it, binding, holder.bindingAdapterPosition)
        }
        binding.title.text = item.title
        binding.description.text = item.description
        // The short title is passed only while showSeasonEpisodeNumber is on; otherwise null goes
        // in.
        binding.seasonAndEpisodeNumber.setTextOrHide(item.showMeta?.shortTitle?.takeIf { showSeasonEpisodeNumber })
        binding.channelTitle.setTextOrHide(item.channelTitle)
        // Only broadcast playables carry a start time; the date is day, month and year,
        // dot-separated and without leading zeros.
        binding.date.setTextOrHide((playable as? BroadcastPlayable)?.startTime?.toString("d. M. yyyy"))
        binding.duration.setTextOrHide(playable?.duration?.printDaysHoursAndMinutes(stringProvider))
        binding.recordedFlag.text = stringProvider.translate(Translation.RECORDED)
        binding.recordedFlag.setVisibleOrGone(item.recordedLocal)
        playable?.let { shadowOverlayUtils.setupShadowOverlay(it, binding.shadowOverlay) }
        Glide.with(binding.backdrop).load(item.backdrop?.url).into(binding.backdrop)

        // A recorded episode gets the delete button even where it could also be recorded; only an
        // unrecorded, recordable one gets the record button, and with showRecordButtons off there
        // is none.
        val button = when {
            !showRecordButtons -> null
            item.recordedLocal -> DetailButton.DeleteEpisode { onStopRecord(item) }
            item.canBeRecordedLocal -> DetailButton.RecordEpisode { onRecord(item) }
            else -> null
        }
        binding.recordControlButtonContainer.setVisibleOrGone(button != null)
        if (button != null) {
            binding.recordControlButton.apply {
                // A button without an icon clears the image, so a recycled card does not keep the
                // previous icon.
                button.icon?.let { icon.setImageResource(it) } ?: icon.setImageDrawable(null)
                text.text = stringProvider.translate(button.name)
                root.setOnClickListener { button.click() }
            }
        }
    }

    class ViewHolder(val binding: DetailEpisodeBinding) : RecyclerView.ViewHolder(binding.root)

    @AssistedFactory
    interface Factory {
        /**
         * The two callbacks share a type, so the "record" and "stopRecord" names tell Dagger which
         * parameter each one fills.
         */
        fun create(
            @Assisted("record") onRecord: (Content) -> Unit,
            @Assisted("stopRecord") onStopRecord: (Content) -> Unit,
            showRecordButtons: Boolean
        ): ItemEpisodeCategoryContentAdapter
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Content>() {
            override fun areItemsTheSame(oldItem: Content, newItem: Content) = oldItem.id == newItem.id

            // The recording flags are compared on top of equality, so a change in them redraws the
            // card even where equals leaves them out.
            override fun areContentsTheSame(oldItem: Content, newItem: Content) = oldItem == newItem &&
                oldItem.recordedLocal == newItem.recordedLocal && oldItem.canBeRecordedLocal == newItem.canBeRecordedLocal
        }
    }
}
