/*
 * Pairs a section's paged content flow with the factory that can invalidate its paging sources and
 * force a reload.
 */
package cz.garrolix.android.screens.home

import androidx.paging.InvalidatingPagingSourceFactory
import androidx.paging.PagingData
import cz.garrolix.android.entities.content.Content
import kotlinx.coroutines.flow.Flow

data class SectionState(
    val flow: Flow<PagingData<Content>>,
    val invalidationSource: InvalidatingPagingSourceFactory<Long, Content>
)
