/*
 * Turns coroutine failures into user feedback: exceptionHandler, placed in a coroutine context,
 * passes each uncaught Throwable to error, which sorts it by type. Network, timeout, parse and
 * unknown errors become an ExceptionReason for onException; server and token errors toast their
 * own message; HTTP and no-data errors are only logged.
 */
package com.selvovel.self_driving.utils

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.fenghuajueli.lib_net.common.ResponseObserver
import com.fenghuajueli.lib_net.exception.NoDataExceptionException
import com.fenghuajueli.lib_net.exception.ServerResponseException
import com.fenghuajueli.lib_net.exception.TokenErrorResponseException
import com.google.gson.JsonParseException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import org.json.JSONException
import retrofit2.HttpException

/**
 * 协程异常处理器
 */
object ErrorUtils {
    /**
     * Extending AbstractCoroutineContextElement with the CoroutineExceptionHandler key lets this
     * object be added to a context, e.g. launch(exceptionHandler), where the coroutine machinery
     * finds it.
     */
    val exceptionHandler: CoroutineExceptionHandler = object :CoroutineExceptionHandler,AbstractCoroutineContextElement(CoroutineExceptionHandler){

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            error(exception)
        }

    }

    private fun error(e: Throwable) {
        // Branches are tested in order, so the first matching type wins; SocketTimeoutException, a
        // subclass of InterruptedIOException, lands in the timeout branch.
        when (e) {
            is HttpException -> {
                // HTTP error statuses are only logged; the user sees no toast.
                LogUtils.d("服务器异常")
            }
            is ConnectException, is UnknownHostException -> {//网络异常
                onException(ResponseObserver.ExceptionReason.CONNECT_ERROR)
            }
            is InterruptedIOException -> {//超时
                onException(ResponseObserver.ExceptionReason.CONNECT_TIMEOUT)
            }
            is JsonParseException, is JSONException, is ParseException -> {//解析异常
                onException(ResponseObserver.ExceptionReason.PARSE_ERROR)
            }
            is ServerResponseException -> {//服务器返回异常
                // The server's own message is shown rather than a fixed text.
                ToastUtils.showShort(e.message)
            }
            is NoDataExceptionException -> {//无数据
                LogUtils.d("无数据")
            }
            is TokenErrorResponseException -> {//token异常
                ToastUtils.showShort(e.message)
            }
            else -> {
                // UNKNOWN_ERROR has no case in onException, so it reaches that else branch and is
                // only logged.
                onException(ResponseObserver.ExceptionReason.UNKNOWN_ERROR)
            }
        }
    }

    /**
     * Maps each handled reason to a fixed toast text; a null reason is only logged.
     */
    private fun onException(reason: ResponseObserver.ExceptionReason?) {
        when (reason) {
            ResponseObserver.ExceptionReason.CONNECT_ERROR -> {
                ToastUtils.showShort("网络连接失败,请检查网络")
            }
            ResponseObserver.ExceptionReason.CONNECT_TIMEOUT -> {
                ToastUtils.showShort("连接超时,请稍后再试")
            }
            ResponseObserver.ExceptionReason.BAD_NETWORK -> {
                ToastUtils.showShort("服务器异常")
            }
            ResponseObserver.ExceptionReason.PARSE_ERROR -> {
                ToastUtils.showShort("解析服务器响应数据失败")
            }
            else -> LogUtils.dTag("未知错误")
        }
    }
}
