/*
 * Holds the home screen's data: a paged list of travel items and one TravelEntity kept in a state
 * flow. Two loaders write the same travelEntityStateFlow. getTravelEntity starts its load inside
 * the lambda passed to TianXingManage.getKey. getArticleBean converts an article response into a
 * TravelEntity. Whichever loader emits last sets the value the screen sees. Both launch in
 * viewModelScope with ErrorUtils.exceptionHandler, so their work ends when the ViewModel is
 * cleared and errors go to that handler.
 */
package com.selvovel.self_driving.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.selvovel.self_driving.entity.TravelEntity
import com.selvovel.self_driving.entity.TravelListEntity
import com.selvovel.self_driving.net.TianXingManage
import com.selvovel.self_driving.ui.news.TravelPagingSource
import com.selvovel.self_driving.utils.ErrorUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class HomeViewModel : ViewModel() {
    /**
     * Null means nothing has loaded yet; observers should handle that before either loader emits.
     */
    val travelEntityStateFlow = MutableStateFlow<TravelEntity?>(null)

    /**
     * The factory lambda makes a fresh TravelPagingSource on each refresh. cachedIn keeps loaded
     * pages in viewModelScope, so collectors after a configuration change reuse them.
     */
    val travels: Flow<PagingData<TravelListEntity>> = Pager(
        PagingConfig(pageSize = 10)
    ) {
        TravelPagingSource()
    }.flow
        .cachedIn(viewModelScope)

    fun getTravelEntity(num: Int, page: Int) {
        TianXingManage.getKey() {
            viewModelScope.launch(ErrorUtils.exceptionHandler) {
                // flowOn moves only the upstream work to IO; collectLatest runs on the launch's
                // dispatcher.
                TianXingManage.getTravelEntity(num, page)
                    .flowOn(Dispatchers.IO)
                    .collectLatest {
                        travelEntityStateFlow.value = it
                    }
            }
        }
    }

    fun getArticleBean(
        category: String = "窝窝自驾",
        page: Int = 1,
        page_size: Int = 100
    ) {
        viewModelScope.launch(ErrorUtils.exceptionHandler) {
            // Each article item becomes a TravelListEntity with its id turned into a String and an
            // empty string in the fifth field.
            TianXingManage.getArticleBean(category, page, page_size)
                // Convert the article response into the travel entity shown on screen
                .map { articleBean ->
                    val listOfTravelListEntity = articleBean.data_list.map { dataListBean ->
                        TravelListEntity(
                            dataListBean.id.toString(),
                            dataListBean.create_time,
                            dataListBean.title,
                            dataListBean.remark,
                            "",
                            dataListBean.cover,
                            dataListBean.article_link
                        )
                    }
                    // The first argument is always 1 here, whatever page was requested; total
                    // comes from the response.
                    TravelEntity(1, articleBean.total, listOfTravelListEntity)
                }.collectLatest {
                    travelEntityStateFlow.value = it
                }
        }
    }
}
