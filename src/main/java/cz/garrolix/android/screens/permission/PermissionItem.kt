/*
 * Describes one permission row: its label, grant state and request action.
 */
package cz.garrolix.android.screens.permission

data class PermissionItem(
    val title: String,
    val isGranted: Boolean,
    val request: () -> Unit
)
