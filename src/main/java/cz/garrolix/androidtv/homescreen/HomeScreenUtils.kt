/*
 * Binds a playable item to the text fields, progress bar, poster image and shadow overlay of a
 * home-screen card. bindPlayable clears four text views, fills them according to the playable's
 * subtype, and sizes the progress bar from computePlaybackProgress. setupShadowOverlay picks one
 * of four overlay states (playable, purchasable, future with countdown, unavailable) through the
 * private mark helpers, which write into a ShadowOverlayParams holder. bindPoster loads the image
 * through Picasso and, for a live channel with no program, wraps the root's focus listener so that
 * the wrapper background follows focus.
 */
package cz.garrolix.androidtv.homescreen

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.squareup.picasso.Picasso

import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidtv.R
import cz.garrolix.androidtv.model.playable.BroadcastPlayable
import cz.garrolix.androidtv.model.playable.LivePlayable
import cz.garrolix.androidtv.model.playable.Playable
import cz.garrolix.androidtv.model.playable.PvrPlayable
import cz.garrolix.androidtv.model.playable.TsPlayable
import cz.garrolix.androidtv.model.playable.VodPlayable
import cz.garrolix.androidtv.util.ProgramUtil
import cz.garrolix.androidtv.util.extensions.printHoursAndMinutes

import org.joda.time.DateTime
import org.joda.time.Minutes

class HomeScreenUtils {
    companion object {

        /**
         * Every view parameter is nullable and each write is null-safe, so a layout without one of
         * these views is simply skipped. The four fields are blanked first, so a field that this
         * subtype does not fill keeps no text from an earlier binding of the same view.
         */
        @JvmStatic
        fun bindPlayable(playable: Playable,
                                 isSeries: Boolean,
                                 context: Context,
                                 now: DateTime,
                                 firstInfoDetail: TextView?,
                                 secondInfoDetail: TextView?,
                                 title: TextView?,
                                 eventProgress: ProgressBar?,
                                 description: TextView?) {
            firstInfoDetail?.text = ""
            secondInfoDetail?.text = ""
            title?.text = ""
            description?.text = ""

            if (playable is VodPlayable) {
                val duration = playable.duration
                if (duration != null) {
                    firstInfoDetail?.text = duration.printHoursAndMinutes()
                }

                // Each present part is followed by a four-space separator, so the text ends with
                // one. For example, rating 85, genres "Drama" and year 2010 give "85 %    Drama
                // 2010    ".
                val secondInfoBuilder = StringBuilder()
                val ratingPercent = playable.ratingPercent
                ratingPercent?.let {
                    secondInfoBuilder.append(it).append(" ")
                    secondInfoBuilder.append("%")
                    addSeparator(secondInfoBuilder)
                }
                val genresAsString = playable.genresAsString
                genresAsString?.let {
                    secondInfoBuilder.append(it)
                    addSeparator(secondInfoBuilder)
                }
                playable.year?.let {
                    secondInfoBuilder.append(it)
                    addSeparator(secondInfoBuilder)
                }
                // For series the built string is discarded and the literal "Series" is shown, even
                // when the builder is empty.
                secondInfoDetail?.text = if (isSeries) "Series" else secondInfoBuilder.toString()
            } else if (playable is BroadcastPlayable) {
                // The channel title is shown only when a program exists, and the time range only
                // when formatProgramRange returns non-null.
                if (playable.program != null) {
                    firstInfoDetail?.text = (playable.channel.title)
                }
                val programRangeString = ProgramUtil.formatProgramRange(context.resources, playable.program)
                if (programRangeString != null) {
                    secondInfoDetail?.text = if (isSeries) "Series" else programRangeString
                }
            }

            val titleStr = playable.title
            if (titleStr != null) {
                title?.text = titleStr
            }

            val descriptionStr = playable.description
            if (descriptionStr != null) {
                description?.text = descriptionStr
            }

            val progress = computePlaybackProgress(playable, now)
            val (timePassed, timeTotal) = progress

            // The bar is shown only for a positive total and a non-negative position. A live
            // program that has not started yet yields a negative position and hides the bar. max
            // is set before progress because ProgressBar clamps progress to the current max.
            if (timeTotal > 0 && timePassed > -1) {
                eventProgress?.visibility = View.VISIBLE
                eventProgress?.max = timeTotal
                eventProgress?.progress = timePassed
            } else {
                eventProgress?.visibility = View.INVISIBLE
                eventProgress?.max = 0
                eventProgress?.progress = 0
            }
        }

        /**
         * canBePlayed wins over everything else. Only a TsPlayable is then judged by its program's
         * availability and start time, and any other non-playable type is marked unavailable. For
         * example, a TS program starting in 30 minutes shows a countdown, while one that has
         * already started is unavailable. PVR_ALLOWED in the past becomes purchasable. The empty
         * else branch leaves the overlay views exactly as they were.
         */
        @JvmStatic
        fun setupShadowOverlay(playable: Playable, resources: Resources, now: DateTime, overlayParams: ShadowOverlayParams) {
            val canBePlayed = playable.canBePlayed
            if (canBePlayed) {
                markAsPlayable(overlayParams)
            } else if (playable is TsPlayable) {
                val program = (playable as TsPlayable).program
                when (program.availability) {
                    Program.Availability.ORDER -> markAsPurchasable(overlayParams)
                    Program.Availability.TS -> if (program.startTime.isAfter(now)) {
                        markAsFuture(program, now, resources, overlayParams)
                    } else {
                        markAsUnavailable(overlayParams)
                    }
                    Program.Availability.PVR -> if (program.startTime.isAfter(now)) {
                        markAsFuture(program, now, resources, overlayParams)
                    } else {
                        markAsUnavailable(overlayParams)
                    }
                    Program.Availability.PVR_ALLOWED -> if (program.startTime.isAfter(now)) {
                        markAsFuture(program, now, resources, overlayParams)
                    } else {
                        markAsPurchasable(overlayParams)
                    }
                    Program.Availability.NONE -> markAsUnavailable(overlayParams)
                    else -> {
                    }
                }
            } else {
                markAsUnavailable(overlayParams)
            }
        }

        /**
         * A live item with no program shows the channel logo centred inside the card, with a
         * focus-dependent wrapper background. Every other item loads its poster URL with
         * centre-crop and ends with no wrapper background.
         */
        @JvmStatic
        fun bindPoster(playable: Playable,
                       context: Context,
                       poster: ImageView,
                       root: View? = null,
                       posterWrapper: View? = null,
                       picasso: Picasso) {

            if (playable is LivePlayable && playable.program == null) {
                picasso
                        .load(playable.channel.logoUrl)
                        .noFade()
                        .centerInside()
                        .resizeDimen(R.dimen.poster_card_image_width, R.dimen.poster_card_image_height)
                        .into(poster)

                setPosterBackground(context, posterWrapper, false)

                // The listener that was set before is captured and still called first, so whatever
                // the root already did on focus keeps working.
                val previousListener = root?.onFocusChangeListener
                root?.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                    previousListener?.onFocusChange(view, hasFocus)
                    setPosterBackground(context, posterWrapper, hasFocus)
                }
            } else {
                val posterUrl = playable.poster
                if (posterUrl != null) {
                    picasso.load(posterUrl)
                            .noFade()
                            .centerCrop()
                            .resizeDimen(R.dimen.poster_card_image_width, R.dimen.poster_card_image_height)
                            .into(poster)
                }
                // Setting the colour and then nulling the background leaves the wrapper with no
                // background at all.
                posterWrapper?.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                posterWrapper?.background = null
            }
        }

        /**
         * Only the overlay root is hidden; the inner views keep whatever visibility they were last
         * given.
         */
        private fun markAsPlayable(overlayParams: ShadowOverlayParams) {
            overlayParams.shadowOverlay.visibility = View.GONE
        }

        /**
         * Each of the visible states shows the overlay and exactly one of the three inner views.
         */
        private fun markAsPurchasable(overlayParams: ShadowOverlayParams) {
            overlayParams.let {
                it.shadowOverlay.visibility = View.VISIBLE
                it.countdownContainer.visibility = View.GONE
                it.purchasableView.visibility = View.VISIBLE
                it.unavailableView.visibility = View.GONE
            }
        }

        private fun markAsFuture(program: Program, now: DateTime, resources: Resources, overlayParams: ShadowOverlayParams) {
            overlayParams.let {
                it.shadowOverlay.visibility = View.VISIBLE
                it.countdownContainer.visibility = View.VISIBLE
                it.purchasableView.visibility = View.GONE
                it.unavailableView.visibility = View.GONE
            }

            // minutesBetween counts whole minutes and truncates, so a start 59 seconds away gives
            // 0. The caller reaches this only when the start lies after now, so the value is not
            // negative.
            val minutesUntil = Minutes.minutesBetween(now, program.startTime)
            val minutesAmount = minutesUntil.getMinutes()

            // Under a minute, the text reads "< 1" with the singular plural form.
            if (minutesAmount == 0) {
                return overlayParams.countdownTime.setText(
                        "< 1 " + resources.getQuantityString(R.plurals.available_in_minute, 1))
            } else if (minutesAmount in 1..59) {
                return overlayParams.countdownTime.setText(
                        "$minutesAmount " + resources.getQuantityString(R.plurals.available_in_minute, minutesAmount))
            } else if (minutesAmount in 60..1439) {
                val hours = Math.ceil(minutesAmount.toDouble() / 60.toDouble()).toInt()
                return overlayParams.countdownTime.setText("$hours " + resources.getQuantityString(R.plurals.available_in_hour, hours))
            } else {
                // From 1440 minutes on, days are rounded down: 2000 minutes is about 33.3 hours,
                // which gives 1 day.
                val days = Math.floor(minutesAmount.toDouble() / 60.toDouble() / 24).toInt()
                return overlayParams.countdownTime.setText("$days " + resources.getQuantityString(R.plurals.available_in_day, days))
            }
        }

        private fun markAsUnavailable(overlayParams: ShadowOverlayParams) {
            overlayParams.let {
                it.shadowOverlay.visibility = View.VISIBLE
                it.countdownContainer.visibility = View.GONE
                it.purchasableView.visibility = View.GONE
                it.unavailableView.visibility = View.VISIBLE
            }
        }

        /**
         * Internal so that other classes in the module can reuse it. When focused, the wrapper is
         * cleared and then painted white. When unfocused, the transparent colour is replaced by
         * the fallback card drawable set right after it.
         */
        internal fun setPosterBackground(context: Context, posterWrapper: View?, hasFocus: Boolean) {
            if (hasFocus) {
                posterWrapper?.background = null
                posterWrapper?.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            } else {
                posterWrapper?.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                posterWrapper?.background = ContextCompat.getDrawable(context, R.drawable.poster_fallback_channel_card_background)
            }
        }

        private fun addSeparator(sb: StringBuilder) {
            sb.append("    ")
        }

        // Returns (position, total length) in milliseconds, or (-1, -1) when unknown.
        private fun computePlaybackProgress(playable: Playable, now: DateTime): Pair<Int, Int> {
            if (playable is LivePlayable) {
                val program = playable.program
                if (program != null) {
                    // For a program from 20:00 to 21:00 with now at 20:15, the result is (900000,
                    // 3600000). Spans are converted to Int milliseconds, which holds up to about
                    // 24.8 days.
                    val timePassed = (now.millis - program.startTime.millis).toInt()
                    val duration = (program.endTime.millis - program.startTime.millis).toInt()
                    return Pair(timePassed, duration)
                } else {
                    return Pair(-1, -1)
                }
            } else if (playable is TsPlayable) {
                val program = playable.program
                // For TS and PVR items the elapsed value is the playable's stored startPosition,
                // not the wall clock, and the total is the span of the program or record.
                val timePassed = playable.startPosition
                val duration = (program.endTime.millis - program.startTime.millis).toInt()
                return Pair(timePassed, duration)
            } else if (playable is PvrPlayable) {
                val record = playable.record
                val timePassed = playable.startPosition
                val duration = (record.endTime.millis - record.startTime.millis).toInt()
                return Pair(timePassed, duration)
            } else if (playable is VodPlayable) {
                // A VOD item without a duration falls through to (-1, -1), which hides the bar.
                val duration = playable.duration
                if (duration != null) {
                    return Pair(playable.startPosition, duration.millis.toInt())
                }
            }

            return Pair(-1, -1)
        }
    }

    /**
     * Groups the five overlay views that setupShadowOverlay toggles; countdownTime receives text
     * only in the future state.
     */
    class ShadowOverlayParams(val shadowOverlay: View,
                              val countdownContainer: View,
                              val countdownTime: TextView,
                              val purchasableView: View,
                              val unavailableView: View)
}
