package cz.garrolix.android.entity

/** Which of the main screen's drawers (the channel bar on the left, the programme bar on the right) is open. */
class VisibilityController private constructor() {
    var isLeftBarVisible = false
    var isRightBarVisible = false

    companion object {
        private val instance = VisibilityController()

        @JvmStatic
        fun getInstance(): VisibilityController = instance
    }
}
