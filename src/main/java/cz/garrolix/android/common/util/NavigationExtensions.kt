package cz.garrolix.android.common.util

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/** Navigates only where the current destination has the action (a second quick tap does nothing). */
fun NavController.safeNavigate(directions: NavDirections) {
    if (currentDestination?.getAction(directions.actionId) != null) navigate(directions)
}

fun Fragment.safeNavigate(directions: NavDirections) = findNavController().safeNavigate(directions)
