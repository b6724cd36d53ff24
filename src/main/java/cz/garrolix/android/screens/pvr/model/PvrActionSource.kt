package cz.garrolix.android.screens.pvr.model

import android.os.Parcelable
import cz.garrolix.android.entities.playbase.Record
import kotlinx.parcelize.Parcelize

/** What the buttons dialog's actions act on: one recording, or the series of a rule with its recordings. */
sealed class PvrActionSource : Parcelable {
    @Parcelize data class OfRecord(val record: Record) : PvrActionSource()
    @Parcelize data class OfSeries(val ruleId: String, val records: List<Record>) : PvrActionSource()
}
