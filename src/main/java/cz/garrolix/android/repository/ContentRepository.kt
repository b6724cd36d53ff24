package cz.garrolix.android.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import cz.garrolix.android.api_content.ContentResult
import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.repository.content.LegacyPlayableContentMapper
import io.reactivex.Single
import cz.garrolix.androidapi.Api
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

/** The Content API: the home's sections and their items, page by page, and the detail of an item. */
class ContentRepository @Inject constructor(private val api: Api, private val legacyPlayableContentMapper: LegacyPlayableContentMapper) {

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

    /** A programme or a series (with its seasons), with the playables of the programmes. */
    suspend fun getBasicDetail(id: String): ContentResult<Content> = detail(api.getContentDetail(id))

    /** A season with its episodes. */
    suspend fun getSeason(id: String): ContentResult<Content> = detail(api.getContentSeason(id))

    /** The people and origins of an item. */
    suspend fun getDetailMoreInfo(id: String): ContentResult<Content> = detail(api.getContentMoreInfo(id))

    private suspend fun detail(call: Single<Content>): ContentResult<Content> = try {
        ContentResult.Success(call.await().also { legacyPlayableContentMapper.setLegacyPlayables(it) })
    } catch (e: Exception) {
        ContentResult.Error(ContentResult.ErrorData(e.message ?: e.toString()))
    }
}
