package cz.garrolix.android.screens.detail

/** Whether an item can be watched now, from when ([AvailableIn] with the time until then), or not at all. */
sealed class AvailabilityState {
    data object Available : AvailabilityState()
    data class AvailableIn(val time: String) : AvailabilityState()
    data object NotAvailable : AvailabilityState()
}
