/*
 * Shows the home screen in a ComposeView. The view model's state picks a spinner, a logo text or a
 * column of sections, and each section turns its own paged flow into a row of channel tiles or
 * posters. A PagingDataPresenter copies its size into Compose state so that new pages recompose
 * the row. Messages from the view model appear in a snack bar drawn over the content.
 */
package cz.garrolix.android.screens.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import cz.garrolix.android.components.compose.Channel
import cz.garrolix.android.components.compose.CustomSnackBar
import cz.garrolix.android.components.compose.ItemText
import cz.garrolix.android.components.compose.Poster
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.screens.detail.ShadowOverlayUtils
import cz.garrolix.android.components.compose.SingleEvent
import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.entities.content.ContentViewEnum
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import javax.inject.Inject

/**
 * Width given to every non-channel poster in a section row.
 */
val HomeScreenItemWidth = 99.dp
val HomeScreenItemDividerWidth = 8.dp

/** The home: the server's sections as rows of channels and items, with a snack bar for errors. */
@AndroidEntryPoint(Fragment::class)
class HomeScreenFragment : Hilt_HomeScreenFragment() {

    @Inject lateinit var shadowOverlayUtils: ShadowOverlayUtils
    @Inject lateinit var stringProvider: StringProvider

    private val viewModel: HomeScreenViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { HomeScreen(viewModel, shadowOverlayUtils, stringProvider) } }
}

@Composable
private fun HomeScreen(viewModel: HomeScreenViewModel, shadowOverlayUtils: ShadowOverlayUtils, stringProvider: StringProvider) {
    val state by viewModel.state.collectAsState()
    val snackBar = remember { SnackbarHostState() }
    // Each message event from the view model is shown as a snack bar on this host.
    SingleEvent(viewModel.message) { snackBar.showSnackbar(it) }
    Box(modifier = Modifier.fillMaxSize()) {
        // Copied to a local so the sealed branches can smart-cast it, because a delegated property
        // cannot be smart-cast.
        when (val s = state) {
            is HomeScreenState.Loading -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            is HomeScreenState.Disabled -> ItemText(s.logo)
            is HomeScreenState.Enabled -> LazyColumn(contentPadding = PaddingValues(vertical = 8.dp)) {
                // Keyed by section id so each section keeps its remembered paging presenter when
                // sections are added, removed or reordered.
                items(s.sections, key = { it.id }) { section -> Section(section, viewModel, shadowOverlayUtils, stringProvider) }
            }
        }
        CustomSnackBar(snackBar)
    }
}

@Composable
private fun Section(section: Content, viewModel: HomeScreenViewModel, shadowOverlayUtils: ShadowOverlayUtils, stringProvider: StringProvider) {
    // Each section collects its own paged flow from the view model, looked up by the section id.
    val items = rememberPagedItems(viewModel.getSection(section.id).flow)
    Column(modifier = Modifier.padding(8.dp)) {
        Text(section.title.orEmpty())
        LazyRow(horizontalArrangement = Arrangement.spacedBy(HomeScreenItemDividerWidth)) {
            items(items.size) { index ->
                val item = items[index] ?: return@items
                // Channels get a no-op click and the view model's current time. Every other item
                // is a poster whose click opens the detail.
                if (item.view == ContentViewEnum.CHANNEL) Channel(item, onClick = {}, currentTimeSeconds = viewModel.nowSeconds)
                else Poster(item, onClick = viewModel::openDetail, width = HomeScreenItemWidth, shadowOverlayUtils = shadowOverlayUtils, stringProvider = stringProvider)
            }
        }
    }
}

/** The items of a paged flow as they load; reading an item near the end loads the next page. */
private class PagedItems : PagingDataPresenter<Content>(Dispatchers.Main) {
    /**
     * Compose state copy of the presenter's size. Reading it in composition makes the row
     * recompose when pages arrive.
     */
    var count by mutableStateOf(0)

    /**
     * Called for each change to the presented list, such as a refresh or a page inserted or
     * dropped. Copying size here is what triggers the recomposition.
     */
    override suspend fun presentPagingDataEvent(event: PagingDataEvent<Content>) {
        count = size
    }

    operator fun invoke(index: Int): Content? = get(index)
}

@Composable
private fun rememberPagedItems(flow: Flow<PagingData<Content>>): PagedItemsView {
    // A new presenter is made only when the flow object changes.
    val presenter = remember(flow) { PagedItems() }
    // collectLatest cancels the collection of the previous PagingData when a new one is emitted,
    // so only the latest generation is presented.
    LaunchedEffect(flow) { flow.collectLatest { presenter.collectFrom(it) } }
    // Reading count here subscribes this composition to size changes. The returned view holds a
    // snapshot of that size.
    return PagedItemsView(presenter, presenter.count)
}

private class PagedItemsView(private val presenter: PagedItems, val size: Int) {
    operator fun get(index: Int): Content? = presenter(index)
}
