/*
 * Collects a flow of one-off events into result while the lifecycle is at least state; a different
 * flow instance cancels the effect and relaunches it.
 */
package cz.garrolix.android.components.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

@Composable
fun <T> SingleEvent(
    flow: Flow<T>,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    result: suspend (T) -> Unit
) {

    val lifecycleOwner = LocalLifecycleOwner.current

    LaunchedEffect(flow) {
        // Collection stops when the lifecycle drops below state and starts again when it returns.
        lifecycleOwner.repeatOnLifecycle(state = state) {
            flow.collect(result)
        }
    }
}
