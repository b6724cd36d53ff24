/*
 * Fills the detail info card binding from a single playable, from a content item paired with its
 * playable, or from a series, and computes playback progress for a playable. Each bind method
 * writes all ten card views: title, year, age rating, genres, duration, star rating, season count,
 * channel title, date and channel container. A view with no value is hidden, so a reused binding
 * keeps nothing from an earlier bind. Titles from playables and content go through censore, which
 * reads the PIN lock state on each call. Progress uses TimeInfo only for live programs.
 */
package cz.garrolix.android.screens.detail

import android.content.Context
import android.view.View
import cz.garrolix.android.R
import cz.garrolix.android.common.extensions.printDaysHoursAndMinutes
import cz.garrolix.android.common.extensions.setGone
import cz.garrolix.android.common.extensions.setTextOrHide
import cz.garrolix.android.common.extensions.setVisible
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.util.PinInfo
import cz.garrolix.android.databinding.DetailCardInfoBinding
import cz.garrolix.androidapi.parser.Dummy
import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.entities.playable.BroadcastPlayable
import cz.garrolix.android.entities.playable.LivePlayable
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.entities.playable.PvrPlayable
import cz.garrolix.android.entities.playable.TsPlayable
import cz.garrolix.android.entities.playable.VodPlayable
import cz.garrolix.android.entities.series.Series
import org.joda.time.Duration
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CardUtils @Inject constructor(
        private val stringProvider: StringProvider,
        private val pinInfo: PinInfo,
        private val timeInfo: TimeInfo
) {

    fun bindPlayable(playable: Playable, binding: DetailCardInfoBinding) {
        val context = binding.root.context

        // When the playable is PIN protected and the PIN is still locked, the pin_locked_text
        // string replaces the real title.
        binding.title.setTextOrHide(context.censore(playable.isPinProtected, playable.title))
        binding.year.setTextOrHide(playable.year)
        // A null age rating yields null, so setTextOrHide hides the view. Otherwise the age is
        // turned into an Int and formatted into the rating-age string.
        binding.ratingAge.setTextOrHide(playable.ratingAge?.let {
            context.getString(R.string.event_detail_rating_age,
                    it.toInt())
        })

        binding.genres.setTextOrHide(playable.genresAsString)

        binding.duration.setTextOrHide(
                playable.duration?.let {
                    // A zero duration counts as unknown and the view is hidden. A null duration is
                    // hidden as well.
                    if (it != Duration.ZERO) {
                        it.printDaysHoursAndMinutes(stringProvider)
                    } else {
                        null
                    }
                }
        )
        binding.rating.visibility = if (playable.rating != null) View.VISIBLE else View.GONE
        // The star bar shows the rating as a Float, and a null rating hides it.
        playable.rating?.let {
            binding.rating.setVisible()
            binding.rating.rating = it.toFloat()
        } ?: binding.rating.setGone()

        // A single playable has no seasons, so the season count is always hidden here.
        binding.seasonCount.setGone()

        // Broadcasts show their channel title and VOD shows its catalog names. Any other playable
        // type hides the channel view.
        if (playable is BroadcastPlayable) {
            binding.channelTitle.setTextOrHide(playable.channel.title)
        } else if(playable is VodPlayable){
            binding.channelTitle.setTextOrHide(playable.catalogNames)
        } else {
            binding.channelTitle.setGone()
        }

        // Only broadcasts get a date, and a start time equal to Dummy.DATETIME is treated as
        // absent. The d.M.yyyy pattern prints day and month without leading zeros.
        binding.date.setTextOrHide(
                (playable as? BroadcastPlayable)?.startTime
                        ?.takeIf { it != Dummy.DATETIME }
                        ?.toString("d.M.yyyy")
        )

        // This must run after date and channelTitle are set, because it reads their visibility.
        // The container is hidden only when both are hidden.
        binding.channelTitleContainer.visibility = if (
                binding.date.visibility == View.VISIBLE ||
                binding.channelTitle.visibility == View.VISIBLE
        ) { View.VISIBLE } else { View.GONE }
    }

    /**
     * Text fields come from the content metadata. The PIN flag and the broadcast check come from
     * the playable.
     */
    fun bindContent(content: Content, playable: Playable, binding: DetailCardInfoBinding) {
        val context = binding.root.context
        binding.title.setTextOrHide(
                context.censore(playable.isPinProtected, content.showMeta?.shortTitle))
        binding.year.setTextOrHide(content.showMeta?.year)
        binding.ratingAge.setTextOrHide(content.adultRating?.age?.let {
            context.getString(R.string.event_detail_rating_age, it.toInt())
        })
        binding.genres.setTextOrHide(content.genresAsString)
        binding.duration.setTextOrHide(content.showMeta?.duration?.let {
            // showMeta duration is in seconds. For example, 5400 becomes 5,400,000 ms, which is 90
            // minutes. A null showMeta or duration hides the view.
            Duration(TimeUnit.SECONDS.toMillis(it.toLong()))
        }?.let { duration ->
            if (duration != Duration.ZERO) {
                duration.printDaysHoursAndMinutes(stringProvider)
            } else {
                null
            }
        })
        val rating = content.rating
        binding.rating.visibility = if (rating != null) View.VISIBLE else View.GONE
        rating?.let {
            binding.rating.setVisible()
            binding.rating.rating = it.toFloat()
        } ?: binding.rating.setGone()
        binding.seasonCount.setGone()
        if (playable is BroadcastPlayable) {
            // Unlike bindPlayable, VOD catalog names are not shown here; only broadcasts get a
            // channel title.
            binding.channelTitle.setTextOrHide(content.channelTitle)
        } else {
            binding.channelTitle.setGone()
        }
        binding.date.setTextOrHide(
                (playable as? BroadcastPlayable)?.startTime
                        ?.takeIf { it != Dummy.DATETIME }
                        ?.toString("d.M.yyyy")
        )
        binding.channelTitleContainer.visibility = if (
            binding.date.visibility == View.VISIBLE ||
            binding.channelTitle.visibility == View.VISIBLE
        ) { View.VISIBLE } else { View.GONE }
    }

    /**
     * The series title is set directly, without PIN censoring and without hiding when it is empty.
     */
    fun bindSeries(series: Series<*, *>,
                   binding: DetailCardInfoBinding) {
        val context = binding.root.context
        binding.title.text = series.title
        binding.year.setTextOrHide(series.year?.toString())
        binding.ratingAge.setTextOrHide(series.ratingAge?.let {
            context.getString(R.string.event_detail_rating_age, it.toInt())
        })
        binding.genres.setTextOrHide(series.genresAsString)
        // series.duration is assumed non-null here, and a zero duration hides the view.
        val duration = series.duration
        binding.duration.setTextOrHide(
                if (duration != Duration.ZERO) {
                    duration.printDaysHoursAndMinutes(stringProvider)
                } else {
                    null
                }
        )

        // A null score hides the star bar. Otherwise the score is shown as a Float.
        series.score?.toFloat()?.let {
            binding.rating.setVisible()
            binding.rating.rating = it
        } ?: binding.rating.setGone()

        // A count of 0 hides the view. A count of 3 is rendered through SEASONS_PLURAL with 3, so
        // the translation picks the plural form.
        val seasonCount = series.seasons.size
        binding.seasonCount.setTextOrHide(if (seasonCount > 0) {
            stringProvider.translate(Translation.SEASONS_PLURAL, seasonCount)
        } else {
            null
        })
        // Series have no channel or date, so the container is hidden directly instead of being
        // derived from its children.
        binding.channelTitle.setGone()
        binding.date.setGone()
        binding.channelTitleContainer.setGone()
    }

    /**
     * With shortTitle set, the short title falls back to the full title when showMeta or its
     * shortTitle is null.
     */
    fun bindSeries(seriesContent: Content,
                   binding: DetailCardInfoBinding,
                   shortTitle: Boolean = false) {
        val context = binding.root.context
        binding.title.text = if (shortTitle) {
            seriesContent.showMeta?.shortTitle ?: seriesContent.title
        } else {
            seriesContent.title
        }
        binding.year.setTextOrHide(seriesContent.showMeta?.year)
        binding.ratingAge.setTextOrHide(seriesContent.adultRating?.age?.let {
            context.getString(R.string.event_detail_rating_age, it.toInt())
        })
        seriesContent.showMeta?.ratingStars?.toDouble()?.let {
            binding.rating.setVisible()
            binding.rating.rating = it.toFloat()
        } ?: binding.rating.setGone()
        binding.genres.setTextOrHide(seriesContent.showMeta?.genresAsString)
        // The season count is the number of subItems nodes. A missing list or an empty one hides
        // the view.
        binding.seasonCount.setTextOrHide(
                seriesContent.subItems?.nodes?.size?.takeIf { it > 0 }?.let {
                    stringProvider.translate(Translation.SEASONS_PLURAL, it)
                }
        )
        // Duration is always hidden for this overload.
        binding.duration.setTextOrHide(null)
        binding.channelTitle.setGone()
        binding.date.setGone()
        binding.channelTitleContainer.setGone()
    }

    /**
     * Returns the text unchanged unless it is protected and the PIN is locked. For a locked item
     * it returns the locked placeholder, even when the text is null.
     */
    private fun Context.censore(isPinProtected: Boolean,
                                text: String?) = if (isPinProtected && !pinInfo.isPinUnlocked) {
        getString(R.string.pin_locked_text)
    } else {
        text
    }

    /**
     * For broadcast series, sums every episode's duration in whole seconds, and an episode without
     * a duration counts as 0. For example, episodes of 1800 s and 1800 s in one season plus 2700 s
     * in another give 6300 s. VOD series and totals of 0 ms return null.
     */
    private fun computeSeriesDuration(series: Series<*, *>): Duration? {
        val seconds = when (series) {
            is Series.Broadcast -> {
                series.seasons
                        .map { season ->
                            season.episodes.map { it.playable.duration?.standardSeconds?.toInt() ?: 0 }.sum()
                        }
                        .sum()
                        .let { Duration.standardSeconds(it.toLong()) }
            }
            is Series.Vod -> {
                null
            }
        }

        return seconds?.takeIf { it.millis > 0 }
    }

    /**
     * Returns a pair of current position and total length in milliseconds. Both stay -1 when the
     * type is unhandled or the needed program or duration is missing. Each value is converted with
     * toInt, so spans above Int.MAX_VALUE ms (about 24.8 days) wrap.
     */
    fun computePlaybackProgress(playable: Playable): Pair<Int, Int> {
        var current = -1
        var total = -1
        when (playable) {
            is LivePlayable -> {
                val program = playable.program
                if (program != null) {
                    // For live playables, the position is the time elapsed since the program
                    // started. For example, a start at 10:00, now 10:15 and an end at 11:00 give
                    // (900000, 3600000).
                    current = (timeInfo.now.millis - program.startTime.millis).toInt()
                    total = (program.endTime.millis - program.startTime.millis).toInt()
                }
            }
            is PvrPlayable -> {
                val program = playable.record.program
                if (program != null) {
                    // Recordings use the stored start position, with the total taken from the
                    // recorded program's length.
                    current = playable.startPositionMs.toInt()
                    total = (program.endTime.millis - program.startTime.millis).toInt()
                }
            }
            is TsPlayable -> {
                // The TS program is used without a null check. The position again comes from
                // startPositionMs.
                val program = playable.program
                current = playable.startPositionMs.toInt()
                total = (program.endTime.millis - program.startTime.millis).toInt()
            }
            is VodPlayable -> {
                val duration = playable.duration
                if (duration != null) {
                    current = playable.startPositionMs.toInt()
                    total = duration.millis.toInt()
                }
            }
            else -> Unit
        }
        // Callers can detect the unknown case by checking for -1 in either value.
        return Pair(current, total)
    }

}
