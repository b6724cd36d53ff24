package cz.garrolix.android.entities.playbase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/** A recording of the user's recorder: the recorded [program] (where the EPG still has it) and the recording itself. */
@Parcelize
data class Record(val program: Program?, val recordInfo: RecordInfo) : Parcelable

/**
 * When the recording [id] starts and how long the recorder keeps it; whether it [canProlong], the series [ruleId] that made it,
 * the [season] of its episode.
 */
@Parcelize
data class RecordInfo(val id: String, val startTime: DateTime, val expires: DateTime?, val canProlong: Boolean = false,
                      val ruleId: String? = null, val season: Int? = null,
                      val channelId: String = "") : Parcelable
