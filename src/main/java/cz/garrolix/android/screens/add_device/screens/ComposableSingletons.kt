/*
 * Holds two fixed lazy-list item bodies that each emit only a vertical spacer, 16 dp and 40 dp
 * tall, kept as reusable composable lambdas.
 */
package cz.garrolix.android.screens.add_device.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val lambda1: @Composable LazyItemScope.() -> Unit = {
  Spacer(Modifier.height(16.dp))
}
internal val lambda2: @Composable LazyItemScope.() -> Unit = {
  Spacer(Modifier.height(40.dp))
}
