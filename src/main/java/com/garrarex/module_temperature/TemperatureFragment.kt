/*
 * Shows the current weather for one city and a heat warning. loadData picks the city saved under
 * "CURRENT_CITY" or, if there is none, the GPS location after a permission request, then asks the
 * view model for that city's weather. The observer on cityWeatherLiveData fills the temperature,
 * wind, condition icon and warning views. init redraws the temperature in the stored unit and runs
 * on each new reading and on every resume. While the fragment is started it is registered on
 * EventBus, so a "CITY_CHANGE" message reloads everything.
 */
package com.garrarex.module_temperature

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.Message
import android.view.View

import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.ToastUtils
import com.fenghuajueli.libbasecoreui.utils.MmkvUtils
import com.torvato.lib_base.utils.JtXXPermissions
import com.dorvevo.common.mvvm.viewmodel.BaseViewModelFragment2
import com.dorvevo.common.recycler.setOnFastClickListener
import com.garrarex.module_temperature.constants.widResIdSmallList
import com.garrarex.module_temperature.databinding.FragmentTemperatureBinding
import com.garrarex.module_temperature.entity.CityInfoResult
import com.garrarex.module_temperature.entity.CityWeatherEntity
import com.garrarex.module_temperature.model.TemperatureViewModel
import com.garrarex.module_temperature.utils.LocationUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TemperatureFragment :
    BaseViewModelFragment2<TemperatureViewModel, FragmentTemperatureBinding>() {

    /**
     * The city in use: set from the stored string or from a location result with a non-empty city,
     * and left null when neither gives one.
     */
    private var city: CityInfoResult? = null

    companion object {
        private const val TAG = "TemperatureFragment"
    }

    override fun createViewModel() = ViewModelProvider(
        viewModelStore,
        SavedStateViewModelFactory(requireActivity().application, this)
    ).get(TemperatureViewModel::class.java)

    override fun createViewBinding() = FragmentTemperatureBinding.inflate(layoutInflater, null, false)

    override fun initView(containerView: View) {
        model.initDefaultData()
        binding.tvWidInfo.setOnFastClickListener {
            // The forecast screen opens only once the LiveData holds a result; before the first
            // response the tap just shows a toast.
            model.cityWeatherLiveData.value?.result?.let {
                FutureWeatherActivity.showFutureWeather(requireContext(), it)
            } ?: let {
                ToastUtils.showShort("未获取到数据")
            }
        }
        binding.tvCity.setOnFastClickListener {
            PickCityDialogFragment.newInstance(binding.tvCity.text.toString()).show(childFragmentManager, TAG)
        }
    }

    private fun loadData() {
        // A saved city takes precedence. Location is only used when nothing was stored under
        // "CURRENT_CITY", which the picker saves as the String "district，city".
        city = MmkvUtils.get("CURRENT_CITY", "")?.takeIf { it.isNotEmpty() }?.split("，")
            ?.let { CityInfoResult(it.last(), it.first(), "", "") }
        if (city == null) {
            val lm = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // With the GPS provider off, only a toast is shown and no weather request is made, so
            // the views keep their defaults.
            if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                val permissions =
                    listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                JtXXPermissions.requestPermission(requireContext(), "", permissions) {
                    LocationUtils.initLocation(requireContext()) { bd ->
                        binding.tvCity.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.icon_location, 0, 0, 0
                        )
                        // An empty city shows a placeholder and does not stop location updates;
                        // the weather request below is still sent with the empty values.
                        if (bd.city.isNullOrEmpty()) {
                            binding.tvCity.text = "未获取到当前城市"
                        } else {
                            binding.tvCity.text = if (bd.district.isNullOrEmpty()) {
                                bd.city
                            } else {
                                bd.district
                            }
                            LocationUtils.stopLocation()
                            city = CityInfoResult(bd.city, bd.district, "", bd.province)
                        }
                        model.getCityWeatherFindCode(bd.city, bd.district)
                    }
                }
            } else {
                ToastUtils.showShort("定位开关未打开")
            }
        } else {
            binding.tvCity.text = if (city!!.district.isNullOrEmpty()) {
                city!!.city
            } else {
                city!!.district
            }
            // The location icon is cleared because this city came from storage, not from GPS.
            binding.tvCity.setCompoundDrawables(null, null, null, null)

            model.getCityWeatherFindCode(city!!.city, city!!.district)
        }
    }

    override fun initData() {
        // 请求当前城市天气
        loadData()
        model.cityWeatherLiveData.observe(viewLifecycleOwner) {
            // A temperature that is missing or not numeric leaves the dial and the text unchanged,
            // because init only runs inside this let.
            it?.result?.realtime?.temperature?.toFloatOrNull()?.let {
                binding.temperatureView.temperature = it
                init()
            }
            binding.tvDirect.text = "${it.result.realtime.direct} ${it.result.realtime.power}"
            binding.tvWidInfo.text = it.result.realtime.info

            // A wid with no entry in the map leaves the previous drawable in place.
            widResIdSmallList[it.result.realtime.wid]?.let { res ->
                binding.tvWidInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    res, 0, R.drawable.ic_right, 0
                )
            }
            initWarnTip(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reading the unit on resume shows a unit changed elsewhere without waiting for new
        // weather data.
        init()
    }

    private fun init() {
        val isCelsius = MmkvUtils.get("TEMPERATURE_UNIT", true)
        binding.temperatureView.isCelsius = isCelsius
        // The value is truncated, not rounded: 25.6 shows as 25 in Celsius and 25.6 × 1.8 + 32 =
        // 78.08 shows as 78 in Fahrenheit.
        val temperature = binding.temperatureView.temperature.let {
            if (isCelsius) {
                it.toInt()
            } else {
                (it * 1.8 + 32).toInt()
            }
        }
        binding.tvTemperature.text = "$temperature"
        binding.tvUnit.text = if (isCelsius) "°C" else "°F"
    }

    override fun onStart() {
        super.onStart()
        // 注册 EventBus
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // 反注册 EventBus
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Message) {
        // Only a Message whose obj equals "CITY_CHANGE" reloads; any other obj is ignored.
        when (event.obj) {
            "CITY_CHANGE" -> {
                loadData()
            }
        }

    }


    /**
     * Counts heat conditions over the first three forecast days, then shows one banner, checked in
     * the order red, orange, blue, yellow.
     */
    private fun initWarnTip(entity: CityWeatherEntity) {
        var redWarning = 0
        var yellowWarning = 0
        var blueWarning = 0
        var highTempAfterTomorrow = 0
        entity.result.future.forEachIndexed { index, future ->
            if (index < 3) {
                // The daily high is the text between the "/" and the last "℃", so "20/33℃" gives
                // 33.
                val startIndex = future.temperature.indexOf("/")
                val lastIndex = future.temperature.lastIndexOf("℃")
                val highTemp = future.temperature.substring(startIndex + 1, lastIndex).toFloat()
                // Only the first day can raise red (40 or more) or orange (37 or more); returning
                // early keeps that day out of the later counts.
                if (index < 1) {
                    if (highTemp >= 40) {
                        redWarning++
                        return@forEachIndexed
                    } else if (highTemp >= 37) {
                        yellowWarning++
                        return@forEachIndexed
                    }
                }
                // The first two days at 35 or above count toward blue; a third day above 35 is
                // counted separately.
                if (index < 2 && highTemp >= 35) {
                    blueWarning++
                } else if (highTemp > 35) {
                    highTempAfterTomorrow++
                }
            }
        }

        if (redWarning > 0) {
            // 红色预警
            binding.tvWarn.text = "红色预警：24小时内最高气温将升至40°C"
            binding.tvTip.text = "红色预警"
            // The text colour is set only when a warning shows; the plain branch at the end leaves
            // the last colour in place.
            binding.tvWarn.setTextColor(-2218717)
        } else if (yellowWarning > 0) {
            // 橙色预警
            binding.tvWarn.text = "橙色预警：24小时内最高气温将升至37°C"
            binding.tvTip.text = "橙色预警"
            binding.tvWarn.setTextColor(-364512)
        } else if (blueWarning > 0) {
            // 蓝色预警
            binding.tvWarn.text = "蓝色预警：48小时出现最高气温为35°C"
            binding.tvTip.text = "蓝色预警"
            binding.tvWarn.setTextColor(-10257172)
        } else if (highTempAfterTomorrow > 2) {
            // 黄色预警
            binding.tvWarn.text = "黄色预警：连续三天最高气温在35°C以上"
            binding.tvTip.text = "黄色预警"
            binding.tvWarn.setTextColor(-476852)
        } else {
            binding.tvWarn.text = ""
            binding.tvTip.text = "今日温度"
        }
    }

    override fun onDestroy() {
        // Location updates are stopped here as well, because they keep running after an empty city
        // result.
        LocationUtils.stopLocation()
        super.onDestroy()
    }
}
