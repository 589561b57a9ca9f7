/*
 * Gives the base activity a TemperatureViewModel and an inflated binding, then in initView sets
 * the status bar and shows IndexFragment in fl_container.
 */
package com.example.module_hzd_host.activity

import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.example.module_hzd_host.R
import com.example.module_hzd_host.databinding.ActivityWeatherBinding
import com.example.module_hzd_host.fragment.IndexFragment
import com.torvato.lib_base.BaseApp
import com.dorvevo.common.mvvm.viewmodel.BaseViewModelActivity2
import com.dorvevo.common.utils.MyStatusBarUtils
import com.garrarex.module_temperature.model.TemperatureViewModel

class WeatherActivity: BaseViewModelActivity2<TemperatureViewModel, ActivityWeatherBinding>() {
    override fun createViewModel(): TemperatureViewModel {
        // BaseApp.application must already be set, or the !! throws.
        val factory: ViewModelProvider.Factory = SavedStateViewModelFactory(BaseApp.application!!, this)
        // The view model is kept in this activity's viewModelStore, so the same instance comes
        // back after a configuration change.
        return ViewModelProvider(viewModelStore, factory).get(TemperatureViewModel::class.java)
    }

    override fun createViewBinding(): ActivityWeatherBinding {
        return ActivityWeatherBinding.inflate(layoutInflater)
    }

    override fun initView() {
        MyStatusBarUtils.setStatusBar(this, "#00000000")

        supportFragmentManager.beginTransaction().replace(R.id.fl_container, IndexFragment())
            .commit()
    }
}
