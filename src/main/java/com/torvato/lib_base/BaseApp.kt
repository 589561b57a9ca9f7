/*
 * Runs once per process when the Application is created. The companion's application is published
 * first; then storage, the router, the utility library and the city list are initialised in that
 * order. application is null until onCreate runs, and only this class can assign it.
 */
package com.torvato.lib_base

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.garrarex.module_temperature.utils.CityUtils
import com.tencent.mmkv.MMKV

/**
 * The app's Application: keeps the application object for code without a Context and starts the
 * storage, the router, the utility library and the city list before any screen opens.
 */
open class BaseApp : Application() {

    override fun onCreate() {
        super.onCreate()
        application = this
        MMKV.initialize(this)
        ARouter.init(this)
        Utils.init(this)
        CityUtils.init()
    }

    companion object {
        var application: Application? = null
            private set
    }
}
