/*
 * Holds the in and out animation resource ids, and both default to 0.
 */
package cz.garrolix.androidtv.message

import androidx.annotation.AnimRes

class MessageViewAnimations(
    @AnimRes
    val inAnimation: Int = 0,
    @AnimRes
    val outAnimation: Int = 0
)
