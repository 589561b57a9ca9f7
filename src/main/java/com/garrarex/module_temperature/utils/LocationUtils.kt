/*
 * Keeps one shared location client and its current listener so that location updates start and
 * stop through a single object. initLocation creates the client on first use, swaps in the new
 * listener and starts updates. stopLocation tears the client down.
 */
package com.garrarex.module_temperature.utils

import android.content.Context
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener

object LocationUtils {
    private var mLocationClient: AMapLocationClient? = null

    private var mLocationListener: AMapLocationListener? = null

    fun initLocation(
        context: Context,
        listener: AMapLocationListener
    ) {
        if (mLocationClient == null) {
            //初始化client
            mLocationClient = AMapLocationClient(context.applicationContext)
        }
        // 释放旧的监听器，防止监听器重复添加
        if (mLocationClient != null) {
            mLocationClient!!.unRegisterLocationListener(mLocationListener)
        }
        // The listener is kept so that the next initLocation or stopLocation can unregister it.
        mLocationListener = listener
        mLocationClient?.setLocationListener(listener)
        mLocationClient?.startLocation() // 启动定位
    }

    fun stopLocation() {
        mLocationClient?.unRegisterLocationListener(mLocationListener)
        // 停止定位
        mLocationClient?.stopLocation()
        // Destroyed and cleared so the next initLocation builds a fresh client.
        mLocationClient?.onDestroy()
        mLocationClient = null
    }
}
