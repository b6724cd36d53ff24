package cz.garrolix.androidtv.rxjava.scheduler

/** Order of declaration is the order of execution on the RxPS thread: HIGH first. */
enum class Priority {
    HIGH, LOW
}
