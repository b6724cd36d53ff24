package cz.garrolix.android.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import cz.garrolix.android.entities.content.Content
import cz.garrolix.androidapi.Api
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

/** The Content API: the home's sections and their items, page by page. */
class ContentRepository @Inject constructor(private val api: Api) {

    suspend fun getHomeSections(): List<Content> = api.getContentSections().await()

    /** A new paging source of the items of [sectionId]; a page's key is its offset. */
    fun getSectionPagingSource(sectionId: String): PagingSource<Long, Content> = object : PagingSource<Long, Content>() {
        override suspend fun load(params: LoadParams<Long>): LoadResult<Long, Content> = try {
            val page = api.getContentSectionItems(sectionId, params.key ?: 0L, params.loadSize).await()
            LoadResult.Page(page.items, null, page.next)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }

        override fun getRefreshKey(state: PagingState<Long, Content>): Long? = null
    }
}
