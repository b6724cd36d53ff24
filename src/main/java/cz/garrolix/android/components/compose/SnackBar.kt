/*
 * Adds a snackbar host for use inside a Box, aligned to the bottom center, that shows the
 * snackbars requested through the given SnackbarHostState.
 */
package cz.garrolix.android.components.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun BoxScope.CustomSnackBar(state: SnackbarHostState) {
    SnackbarHost(
        hostState = state,
        modifier = Modifier.align(Alignment.BottomCenter)
    )
}
