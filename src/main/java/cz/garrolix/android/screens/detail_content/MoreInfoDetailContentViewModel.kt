/*
 * Loads the "more info" content for one id from ContentRepository inside viewModelScope and
 * publishes the outcome. A successful result is stored in moreInfoContent, and a failure's message
 * is sent through errorEvent, so callers must observe both to see either result.
 */
package cz.garrolix.android.screens.detail_content

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.garrolix.android.api_content.ContentResult
import cz.garrolix.android.common.mvvm.SingleLiveEvent
import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.repository.ContentRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MoreInfoDetailContentViewModel @Inject constructor(
    private val contentRepository: ContentRepository
) : ViewModel() {

    val moreInfoContent = MutableLiveData<Content>()

    val errorEvent = SingleLiveEvent.Data<String>()

    /**
     * Each call launches its own coroutine, and earlier calls are not cancelled, so whichever
     * request finishes last decides the published value.
     */
    fun getMoreInfoContent(id: String) {
        viewModelScope.launch {
            when (val contentResult = contentRepository.getDetailMoreInfo(id)) {
                is ContentResult.Success -> moreInfoContent.value = contentResult.data
                is ContentResult.Error -> errorEvent.call(contentResult.errorData.errorMessage)
            }
        }
    }
}
