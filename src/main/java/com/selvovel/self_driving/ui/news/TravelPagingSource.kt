package com.selvovel.self_driving.ui.news

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.blankj.utilcode.util.LogUtils
import com.selvovel.self_driving.entity.TravelListEntity
import com.selvovel.self_driving.net.TianXingManage

class TravelPagingSource : PagingSource<Int, TravelListEntity>() {
    /**
     * A refresh reloads the page nearest the anchor: its previous key plus one, or its next key
     * minus one. With no anchor (or a last page without keys) it returns null, and load then
     * starts at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, TravelListEntity>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TravelListEntity> {
        try {
            val nextPage: Int = params.key ?: 1//页码参数
            LogUtils.dTag("资讯页数", nextPage)
            val base = TianXingManage.apiService.getTravelEntity(
                key = TianXingManage.apiKey,
                page = nextPage,
            )
            // A null result throws here, and the catch below turns it into LoadResult.Error.
            val travelResponse = base.result!!
            LogUtils.dTag("资讯", travelResponse)
            // Another page is requested only when allnum equals this page's size. For example,
            // allnum 20 with 20 items loads page n+1, while 12 items ends paging.
            return LoadResult.Page(
                data = travelResponse.newslist,//数据列表
                prevKey = null,//上一页页码，只向后加载
                nextKey = if (travelResponse.allnum == travelResponse.newslist.size) nextPage + 1 else null//下一页页码
            )
        } catch (e: Exception) {
            LogUtils.dTag("资讯error",e)
            return LoadResult.Error(e)
        }
    }
}
