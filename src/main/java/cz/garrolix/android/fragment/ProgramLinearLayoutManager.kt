package cz.garrolix.android.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Linear layout manager with predictive item animations turned off.
 */
class ProgramLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    /**
     * Returning false stops RecyclerView from running predictive item animations.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
