package cz.garrolix.androidtv.message

/**
 * Slides a message in and out sideways (the platform has these slides for the left edge only, so
 * the gravity does not change them).
 */
fun messageViewHorizontalAnimationProvider(gravity: Int) =
    MessageViewAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
