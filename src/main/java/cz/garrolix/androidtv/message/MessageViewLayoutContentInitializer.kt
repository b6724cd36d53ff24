/*
 * Inflates a content layout into the message's base view, then passes the result to a hook that
 * subclasses override.
 */
package cz.garrolix.androidtv.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

import cz.garrolix.androidtv.R

open class MessageViewLayoutContentInitializer(
    @LayoutRes private val contentViewLayout: Int,
    @LayoutRes baseView: Int = R.layout.cookie_layout_base
) : MessageViewLayoutInitializer(baseView) {
    override fun initializeView(layoutInflater: LayoutInflater, view: View) {
        // With attachToRoot true, inflate returns the base view itself, not the content root. The
        // cast requires the base view to be a ViewGroup.
        val contentView = layoutInflater.inflate(contentViewLayout, view as ViewGroup, true)
        initializeContent(layoutInflater, contentView)
    }

    open fun initializeContent(layoutInflater: LayoutInflater, contentView: View) {
    }

}
