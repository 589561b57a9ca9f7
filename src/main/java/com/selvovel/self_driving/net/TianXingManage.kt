/*
 * Wraps the TianXingApi endpoints for the app: getKey fetches the API key through SecretkeyUtils
 * once and caches it, and each endpoint function passes that key to the lazily built Retrofit
 * service and turns the reply into a Flow. For the keyed endpoints the request runs when the
 * function is called, and extend only replays the outcome. getArticleBean instead requests inside
 * the flow, on the IO dispatcher, when the flow is collected. Callers must run getKey first,
 * because the wrappers read apiKey as it stands.
 */
package com.selvovel.self_driving.net

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.sy.lib_secretkey.BaseCallBackListener
import com.sy.lib_secretkey.SecretkeyUtils
import com.selvovel.self_driving.entity.AqiEntity
import com.selvovel.self_driving.entity.ArticleBean
import com.selvovel.self_driving.entity.BaseResponseEntity
import com.selvovel.self_driving.entity.TranslateEntity
import com.selvovel.self_driving.entity.TravelEntity
import com.selvovel.self_driving.entity.VehicleLimitEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.jvm.JvmStatic
import kotlin.lazy

/**
 * 天行数据网络
 */
object TianXingManage {
    /**
     * Empty until getKey succeeds, and only set inside this object.
     */
    var apiKey = ""
        private set
    /**
     * Built on first use, with the base URL read from a system property that falls back to the
     * built-in default.
     */
    val apiService: TianXingApi by lazy {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(System.getProperty("tianapi.base.url", "https://apis.tianapi.com/"))
            .build()
            .create(TianXingApi::class.java)
    }

    /**
     * Uses the same interface as apiService but a different base URL, and is used only by
     * getArticleBean.
     */
    val articleApiService: TianXingApi by lazy {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(System.getProperty("article.base.url", "http://video.example/api/v1/"))
            .build()
            .create(TianXingApi::class.java)
    }
    private const val DEF_KEY = "WqNFTLZ5R1Q2pEFc1YXYw7BIzRfB/09u5sdwDBf3n37OCiBL6PQ2Np9nYIl0N9bE"


    /**
     * 获取秘钥，已有则直接执行 block
     */
    @JvmStatic
    fun getKey(block: () -> Unit) {
        if (apiKey.length == 0) {
            // This is asynchronous: block runs later from onSuccess, not before getKey returns.
            SecretkeyUtils.getSecretkey(
                DEF_KEY,
                "TXSJ_CTS_key",
                object : BaseCallBackListener<String> {

                    override fun onHandlerStart() {

                    }

                    override fun onSuccess(result: String) {
                        apiKey = result
                        LogUtils.dTag("天行数据", "apiKey获取成功")
                        block()
                    }

                    // On failure apiKey stays empty and block is not run, so the next getKey call
                    // requests the key again.
                    override fun onFailed(error: String) {
                        ToastUtils.showShort("获取key错误")
                    }

                })
        } else
            block()
    }




    /////////////////////////////接口模块////////////////////////////////////


    /**
     * 旅游风景
     * @param num 条数
     * @param page 页码
     */
    suspend fun getTravelEntity(num: Int? = 10, page: Int? = 1): Flow<TravelEntity> {
        // The request completes here, before the Flow exists, so an error from the call itself is
        // thrown from this function, not from collection.
        apiService.getTravelEntity(apiKey, num, page).also {
            return extend(it)
        }
    }


    /**
     *  车辆限行
     *  @param code
     */
    suspend fun getVehicleLimitEntity(code: String): Flow<VehicleLimitEntity> {
        apiService.getVehicleLimitEntity(apiKey, code).also {
            return extend(it)
        }

    }


    /**
     *  aqi
     *  @param area
     */
    suspend fun getAqiEntity(area: String): Flow<AqiEntity> {
        apiService.getAqiEntity(apiKey, area).also {
            return extend(it)
        }
    }


    /**
     *  翻译
     *  @param text
     *  @param to
     */
    suspend fun getTranslateEntity(text: String, to: String): Flow<TranslateEntity> {
        apiService.getTranslateEntity(apiKey, text, to).also {
            return extend(it)
        }
    }


    /**
     *  公众号文章接收
     *  @param category
     *  @param page
     *  @param page_size
     */
    suspend fun getArticleBean(category: String, page: Int = 1, page_size: Int = 100): Flow<ArticleBean> {

        return flow {

            articleApiService.getArticleBean(category, page, page_size).let {
                // A non-200 code is only logged, so the flow completes without emitting.
                if (it.code != 200)
                    LogUtils.dTag("微信文章错误", it.msg)
                else {
                    // 处理正常响应
                    emit(it.data)
                    LogUtils.dTag("微信文章", it.data)
                }
            }
        }.flowOn(Dispatchers.IO)

    }


    /**
     * Turns a response already received into a flow of at most one value, and the toasts run in
     * the collector's context because no flowOn is applied.
     */
    private suspend fun <T> extend(entity: BaseResponseEntity<T>) =
        flow {
            if (entity.code != 200) {
                // When msg is 数据返回为空, the user sees the input hint instead of the raw message.
                ToastUtils.showShort(if (entity.msg == "数据返回为空") "请按输入框提示正确输入~" else entity.msg)
                return@flow
            }

            // A 200 response can still carry a null result, which gets its own toast and emits
            // nothing.
            if (entity.result == null) {
                ToastUtils.showShort("抱歉！未获取到数据")
                return@flow
            } else {
                emit(entity.result!!)
                LogUtils.dTag("天行数据", entity.result)
            }
        }

}
