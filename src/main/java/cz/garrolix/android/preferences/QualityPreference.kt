/*
 * List preference that applies R.style.DialogTheme to its context whenever it is attached to the
 * preference hierarchy.
 */
package cz.garrolix.android.preferences

import android.content.Context
import android.util.AttributeSet
import androidx.preference.ListPreference
import cz.garrolix.android.R

class QualityPreference : ListPreference {
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onAttached() {
        super.onAttached()
        context.setTheme(R.style.DialogTheme)
    }
}
