/*
 * A Leanback stylist that, after the normal binding, sets the content description on each action's
 * container view whenever a subclass returns one for that action. By default no description is
 * set, and the container is the content view's parent.
 */
package cz.garrolix.androidtv.wizard.wizardv2

import android.view.View
import androidx.leanback.widget.GuidedAction
import androidx.leanback.widget.GuidedActionsStylist

open class BaseGuidedActionsStylist : GuidedActionsStylist() {

    open fun getContainerView(vh: ViewHolder, action: GuidedAction): View {
        return vh.contentView.parent as View
    }

    override fun onBindViewHolder(vh: ViewHolder, action: GuidedAction) {
        super.onBindViewHolder(vh, action)
        val desc = getDescriptionByAction(action)
        desc?.let {
            getContainerView(vh, action).contentDescription = desc
        }
    }

    open fun getDescriptionByAction(action: GuidedAction): String? {
        return null
    }

}
