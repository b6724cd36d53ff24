/*
 * Wraps the CookieBar builder to show a timed message in the given activity. All setup happens
 * once, at construction: the text, the position from layoutGravity, a 5000 duration, the
 * background color and the initializer's layout resource as the custom view. When CookieBar calls
 * the view callback, the view is passed to layoutInitializer.initializeView together with the
 * activity's inflater. show() only forwards to the builder, so it can be called any time after
 * construction.
 */
package cz.garrolix.androidtv.message

import android.app.Activity
import android.view.Gravity.BOTTOM
import android.view.Gravity.RIGHT
import android.view.View
import androidx.annotation.ColorRes

import cz.garrolix.androidtv.R
import cz.garrolix.androidtv.message.cookiebar2.CookieBar

class MessageView(
    activity: Activity,
    layoutInitializer: MessageViewLayoutInitializer,
    private val message: String,
    @ColorRes backgroundColorRes: Int = R.color.grey_medium_slightly_transparent,
    private val layoutGravity: Int = BOTTOM or RIGHT,
    animationProvider: ((Int) -> MessageViewAnimations)? = ::messageViewHorizontalAnimationProvider
) {
    private val builder =
        CookieBar.build(activity)
            .apply {
                setMessage(message)
                setCookiePosition(layoutGravity)
                setDuration(5000)
                setBackgroundColor(backgroundColorRes)
                setCustomView(layoutInitializer.view)
                setCustomViewInitializer(object : CookieBar.CustomViewInitializer {
                    override fun initView(view: View?) {
                        layoutInitializer.initializeView(activity.layoutInflater, view!!)
                    }

                })
                // Skipped when the provider or its result is null, so setAnimations is not called
                // in that case.
                animationProvider?.invoke(layoutGravity)?.let { animations ->
                    setAnimations(animations.inAnimation, animations.outAnimation)
                }
            }

    fun show() {
        builder.show()
    }
}
