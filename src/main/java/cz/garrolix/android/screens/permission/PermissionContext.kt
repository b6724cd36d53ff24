/*
 * Two contexts for a permission request: general or alarm.
 */
package cz.garrolix.android.screens.permission

enum class PermissionContext {
    GENERAL,

    ALARM
}
