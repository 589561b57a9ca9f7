/*
 * Feeds user data into GlobalUserInfoMapCollector and records the booleans it passes to the
 * wrapped collector: data with a token gives true, while null data or a whitespace-only token
 * gives false.
 */
package com.torvato.lib_base.constant

import com.torvato.lib_base.retrofit.UserInfoResponse.UserInfoData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GlobalUserInfoMapCollectorTest {

    @Test
    fun emitsTrueForAToken_falseForNullOrABlankToken() = runBlocking {
        val signedIn = mutableListOf<Boolean>()
        val collector = GlobalUserInfoMapCollector<UserInfoData?>(FlowCollector { signedIn += it })
        collector.emit(UserInfoData("token-1"))
        collector.emit(null)
        // Two spaces count as no token, so the collector tests for a blank token, not only an
        // empty one.
        collector.emit(UserInfoData("  "))
        assertEquals(listOf(true, false, false), signedIn)
    }
}
