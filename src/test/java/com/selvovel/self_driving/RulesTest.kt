/*
 * Checks the rules behind network and input handling, mostly without screens. It covers
 * TianXingManage's key fetch and its handling of failed or empty replies, the toast ErrorUtils
 * shows for each kind of exception, the length limits of the query and translate view models, and
 * where TravelPagingSource stops paging. Toasts are posted to the main looper, so each check idles
 * it before reading lastToast.
 */
package com.selvovel.self_driving

import android.os.Looper
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import com.fenghuajueli.lib_net.exception.NoDataExceptionException
import com.fenghuajueli.lib_net.exception.ServerResponseException
import com.fenghuajueli.lib_net.exception.TokenErrorResponseException
import com.google.gson.JsonParseException
import com.selvovel.self_driving.net.TianXingManage
import com.selvovel.self_driving.ui.home.query.QueryViewModel
import com.selvovel.self_driving.ui.home.translate.TranslateViewModel
import com.selvovel.self_driving.ui.news.TravelPagingSource
import com.selvovel.self_driving.utils.ErrorUtils
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException
import retrofit2.Response
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class RulesTest {
    @Before
    fun setUp() = useStandIn()

    /**
     * Runs the work already posted to the main looper, such as toasts, without waiting for other
     * threads.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun getKey_runsItsBlockOnceTheKeyIsThere_andNotOnFailure() {
        // Reflection blanks the private apiKey, so this test starts with no key even when an
        // earlier test in the same JVM already fetched one.
        TianXingManage::class.java.getDeclaredField("apiKey").apply { isAccessible = true }.set(TianXingManage, "")
        System.clearProperty("secretkey.TXSJ_CTS_key")
        var runs = 0
        TianXingManage.getKey { runs++ }
        idle()
        assertEquals(0, runs)
        assertEquals("获取key错误", lastToast())

        // Restores the key property; the block then runs at once, with no looper idle, because the
        // key is available.
        useStandIn()
        TianXingManage.getKey { runs++ }
        assertEquals(1, runs)
        System.clearProperty("secretkey.TXSJ_CTS_key")
        TianXingManage.getKey { runs++ } // the key is kept: no second ask
        assertEquals(2, runs)
    }

    @Test
    fun extend_showsTheServersMessage_aHintForNoData_andAToastForNoResult() = runBlocking {
        // Calling getKey with an empty block only makes sure the key is in place before the
        // requests below.
        TianXingManage.getKey {}
        // On failure the flows complete empty instead of throwing, and the toast is posted, so it
        // is read after idling.
        assertTrue(TianXingManage.getVehicleLimitEntity("440300").toList().isEmpty())
        idle()
        assertEquals("请按输入框提示正确输入~", lastToast())

        // A blank area still reaches the server, and the server's own message 参数值不得为空 is what the
        // toast shows.
        assertTrue(TianXingManage.getAqiEntity(" ").toList().isEmpty())
        idle()
        assertEquals("参数值不得为空", lastToast())

        val aqi = StandInServer.routes["aqi/index"]!!
        // Replaces the route with a success reply that carries no data; finally puts the original
        // route back so that later tests see the normal reply.
        StandInServer.routes["aqi/index"] = { """{"code":200,"msg":"success"}""" }
        try {
            assertTrue(TianXingManage.getAqiEntity("北京").toList().isEmpty())
        } finally {
            StandInServer.routes["aqi/index"] = aqi
        }
        idle()
        assertEquals("抱歉！未获取到数据", lastToast())
    }

    @Test
    fun errorUtils_mapsEachExceptionToItsToast() {
        // Resets toasts first, so a handler that shows nothing yields null rather than the
        // previous toast.
        fun toastFor(e: Throwable): String? {
            ShadowToast.reset()
            ErrorUtils.exceptionHandler.handleException(EmptyCoroutineContext, e)
            idle()
            return lastToast()
        }
        assertEquals("网络连接失败,请检查网络", toastFor(ConnectException()))
        assertEquals("网络连接失败,请检查网络", toastFor(UnknownHostException()))
        assertEquals("连接超时,请稍后再试", toastFor(SocketTimeoutException()))
        assertEquals("解析服务器响应数据失败", toastFor(JsonParseException("x")))
        assertEquals("服务器忙", toastFor(ServerResponseException("服务器忙")))
        assertEquals("登录失效", toastFor(TokenErrorResponseException("登录失效")))
        assertNull(toastFor(HttpException(Response.error<Any>(500, "".toResponseBody()))))
        assertNull(toastFor(NoDataExceptionException("无数据")))
        assertNull(toastFor(IllegalStateException()))
    }

    @Test
    fun queryTakes12Characters_translate500() {
        val query = QueryViewModel()
        // Twelve characters are accepted silently; after the 13-character input the state still
        // holds twelve characters and the over-limit toast is shown.
        query.wordChange("1".repeat(12))
        query.wordChange("1".repeat(13))
        idle()
        assertEquals("1".repeat(12), query.wordState.value)
        assertEquals("已超出最大值~", lastToast())

        // Cleared so that the check that 500 characters give no toast is not misled by the query's
        // toast.
        ShadowToast.reset()
        val translate = TranslateViewModel()
        translate.wordChange("字".repeat(500))
        idle()
        assertNull(lastToast())
        translate.wordChange("字".repeat(501))
        idle()
        assertEquals(500, translate.wordState.value.length)
        assertEquals("已超出最大值~", lastToast())
    }

    @Test
    fun travelPagingSource_asksTheNextPageWhileAPageComesBackFull() = runBlocking {
        TianXingManage.getKey {}
        val source = TravelPagingSource()
        // Page keys start at 1: a refresh with no key loads page 1, and a full page of 10 gives
        // nextKey 2.
        val first = source.load(LoadParams.Refresh(null, 10, false)) as LoadResult.Page
        assertEquals(10, first.data.size)
        assertEquals(2, first.nextKey)
        val second = source.load(LoadParams.Append(2, 10, false)) as LoadResult.Page
        assertEquals(3, second.data.size)
        assertNull(second.nextKey)
        // Asking past the last page gives an Error or Invalid result rather than an empty Page.
        assertFalse(source.load(LoadParams.Append(3, 10, false)) is LoadResult.Page)
    }
}
