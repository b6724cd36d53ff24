package cz.garrolix.android.screens.home

import androidx.compose.ui.unit.dp

/**
 * An item plus one 8 dp divider spans 107 dp of row width.
 */
val HomeScreenItemWidth = 99.dp
val HomeScreenItemDividerWidth = 8.dp
