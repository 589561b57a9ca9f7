/*
 * Hosts TemperatureFragment as a standalone screen in flContainer, after setting up MMKV storage
 * and ARouter routing.
 */
package com.garrarex.module_temperature

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mmkv.MMKV

class TemperatureMainActivity  : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_temperature_main)

        // MMKV is initialised before the fragment is added, because that fragment reads stored
        // settings.
        MMKV.initialize(this)
        ARouter.init(application)
        supportFragmentManager.beginTransaction().replace(R.id.flContainer, TemperatureFragment()).commit()
    }
}
