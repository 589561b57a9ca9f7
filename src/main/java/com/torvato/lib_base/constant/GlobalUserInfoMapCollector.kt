/*
 * Maps each upstream value to a login flag: true only when the value is non-null and its token is
 * not blank.
 */
package com.torvato.lib_base.constant

import com.torvato.lib_base.retrofit.UserInfoResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 用户信息转为对应是否登陆的标识
 */
class GlobalUserInfoMapCollector<T>(
    private val unsafeFlow: FlowCollector<Boolean>
) :FlowCollector<T> {

    override suspend fun emit(value: T) {
        val isLogin = value!=null&&(value as UserInfoResponse.UserInfoData).token.isNotBlank()
        unsafeFlow.emit(isLogin)
    }
}
