/*
 * Drives a hideable bottom sheet with a scrim view behind it. init stores the binding and scrim
 * and builds the sheet behaviour in the hidden state. showSheet expands the sheet and reveals the
 * scrim, and hideSheet reverses both. Whenever the sheet reaches the hidden state, a closed event
 * is posted on the shared bus. clear drops every reference, so show and hide do nothing until init
 * runs again.
 */
package cz.garrolix.android.screens.permission

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import cz.garrolix.android.common.extensions.setGone
import cz.garrolix.android.common.extensions.setVisible
import cz.garrolix.android.databinding.BottomSheetPermissionBinding
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.ui.SheetManager
import javax.inject.Inject

class PermissionSheetManager @Inject constructor(
    private val mainRxBus: MainRxBus,
): SheetManager {

    /**
     * Null until init and again after clear, so every use goes through a safe call.
     */
    private var binding: BottomSheetPermissionBinding? = null
    private var permissionBottomSheet: BottomSheetBehavior<View>? = null
    private var scrim: View? = null

    fun init(binding: BottomSheetPermissionBinding, scrim: View) {
        this.binding = binding
        this.scrim = scrim
        this.initPermissionBottomSheet()
    }

    fun showSheet() {
        scrim?.setVisible()
        permissionBottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun hideSheet() {
        scrim?.setGone()
        permissionBottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun initPermissionBottomSheet() {
        // init assigns binding just before this call, so the block runs on each init.
        binding?.let { binding ->
            permissionBottomSheet =
                BottomSheetBehavior.from(binding.bottomSheetPermissionRoot).apply {
                    isHideable = true
                    // With collapse skipped, the sheet moves only between expanded and hidden.
                    skipCollapsed = true
                    state = BottomSheetBehavior.STATE_HIDDEN
                }

            permissionBottomSheet?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // This fires whether the user drags the sheet away or hideSheet sets the
                    // state, so the closed event and scrim hiding happen on either route.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        mainRxBus.permissionBottomSheetClosedEvent.post()
                        hideSheet()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

            })
        }
    }

    override fun clear() {
        binding = null
        scrim = null
        permissionBottomSheet = null
    }
}
