/*
 * Shows a weather screen by reading a saved city or, failing that, a network location fix, asking
 * TemperatureViewModel for weather, and drawing the LiveData result into a headline, a
 * three-column grid of current readings and a horizontal row of daily forecasts. initView attaches
 * the observer before loadData fires the request, so every result reaches a listener already in
 * place. The fields city, isUnitC and unitStr are shared by the loading path and the formatting
 * helpers. EventBus string messages, received only between onStart and onStop, either reopen the
 * city picker or reload.
 */
package com.example.module_hzd_host.fragment

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.icu.text.SimpleDateFormat
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ImageUtils
import com.example.module_hzd_host.databinding.FragmentIndexBinding
import com.fenghuajueli.libbasecoreui.utils.MmkvUtils
import com.torvato.lib_base.utils.JtXXPermissions
import com.dorvevo.common.mvvm.viewmodel.BaseViewModelFragment2
import com.dorvevo.common.recycler.bindAdapter
import com.dorvevo.common.recycler.setOnFastClickListener
import com.garrarex.module_temperature.PickCityDialogFragment
import com.garrarex.module_temperature.R
import com.garrarex.module_temperature.constants.removeUnit
import com.garrarex.module_temperature.constants.widResIdBigList
import com.garrarex.module_temperature.constants.widResIdSmallList
import com.garrarex.module_temperature.databinding.ItemCurrentWeatherBinding
import com.garrarex.module_temperature.databinding.ItemFutureWeatherBinding
import com.garrarex.module_temperature.entity.ResultContentEntity
import com.garrarex.module_temperature.model.TemperatureViewModel
import com.garrarex.module_temperature.utils.LocationUtils
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IndexFragment : BaseViewModelFragment2<TemperatureViewModel, FragmentIndexBinding>() {
    /**
     * Set to true when the first location fix arrives.
     */
    var isLocationed = false
    /**
     * Assigned inside the observer just before any formatting call in the same pass, so
     * formatTemperatureStr must not run before a successful result.
     */
    private lateinit var unitStr: String
    /**
     * When this holds a full-width comma, the part before it is sent as the query and the two
     * parts are shown swapped in the headline.
     */
    var city = ""
    /**
     * Defaults to Celsius and is read again from MMKV for each result.
     */
    private var isUnitC = true
    /**
     * Kept so a reload reuses the same listener and onDestroy can unregister it.
     */
    private var locationListener: LocationListener? = null

    override fun createViewModel(): TemperatureViewModel {
        // Scoped to this fragment's viewModelStore, with a saved-state factory built from the
        // application and this fragment.
        return ViewModelProvider(viewModelStore, SavedStateViewModelFactory(requireActivity().application, this)).get(
            TemperatureViewModel::class.java
        )
    }

    override fun createViewBinding(): FragmentIndexBinding {
        return FragmentIndexBinding.inflate(layoutInflater)
    }


    override fun onResume() {
        super.onResume()

        // Read on every resume so a background chosen elsewhere appears on return; a null or
        // undecodable path yields no bitmap and leaves the current background.
        val bitmap = BitmapFactory.decodeFile(MmkvUtils.get("imagePath", null as String?))

        bitmap?.let {
            binding.indexBg.background = ImageUtils.bitmap2Drawable(bitmap)
        }

    }

    override fun initData() {
    }

    override fun initView(containerView: View) {
        model.weatherInfoLiveData.observe(viewLifecycleOwner) {
            // Non-200 results are dropped, so the views keep whatever the last good result showed.
            if (it.code != 200) {
                return@observe
            }
            // The first list entry is treated as today; an empty list would throw here.
            val resultContentEntity = it.result.list[0]
            // Reading the unit per result means a changed preference takes effect on the next
            // load.
            isUnitC = MmkvUtils.get("TEMPERATURE_UNIT", true)
            unitStr = if (isUnitC) "°C" else "°F"

            val wid = resultContentEntity.weather
            if (wid != null) {
                // Icons are looked up by the weather text itself; an unknown text falls back to
                // the sunny icon.
                val resId = widResIdBigList[wid]
                if (resId != null) {
                    binding.ivWidBig.setImageResource(resId)
                } else {
                    binding.ivWidBig.setImageResource(R.mipmap.icon_sunnyday_big)
                }
                binding.tvCurrentWid.text = wid
            }

            binding.tvTemperature.text = formatTemperatureStr(resultContentEntity.real.removeUnit())

            // For example a city of "A，B" shows as "B·A"; otherwise the headline uses province and
            // area from the result.
            if (city.isNotBlank() && city.contains("，")) {
                val split = city.split("，")
                binding.indexCity.text = split[1] + "·" + split[0]
            } else {
                binding.indexCity.text = it.result.province + "·" + it.result.area
            }

            // Each Triple carries a label, the reading and an icon, bound in that order below.
            val weatherInfos = arrayListOf(
                Triple("湿度", resultContentEntity.humidity, R.mipmap.ic_home_shidu),
                Triple("风向", resultContentEntity.wind, com.example.module_hzd_host.R.mipmap.ic_home_fengli),
                Triple("紫外线\n指数", resultContentEntity.uv_index, com.example.module_hzd_host.R.mipmap.ic_home_ziwaixian),
            )

            binding.rclCurrentWeather.bindAdapter<ItemCurrentWeatherBinding, Triple<String, String, Int>>(weatherInfos) {
                onBindView { itemViewHolder, itemData, i ->
                    itemViewHolder.tvName.text = itemData.first
                    itemViewHolder.tvNameTip.text = itemData.second
                    itemViewHolder.tvNameIcon.setImageResource(itemData.third)
                }
                layoutManager = GridLayoutManager(requireActivity(), 3)
            }


            // The whole list, today included, is bound, and each row's position i feeds getWeek.
            binding.rclFutureWeather.bindAdapter<ItemFutureWeatherBinding, ResultContentEntity>(it.result.list.toMutableList()) {
                onBindView { itemViewHolder, itemData, i ->

                    val resId2 = widResIdSmallList[itemData.weather]
                    if (resId2 != null) {
                        itemViewHolder.ivIcon.setImageResource(resId2)
                    } else {
                        itemViewHolder.ivIcon.setImageResource(R.mipmap.icon_sunnyday_small)
                    }
                    itemViewHolder.tvName.text = itemData.weather
                    itemViewHolder.tvWeek.text = getWeek(i)
                    itemViewHolder.tvDay.text = itemData.date
                    itemViewHolder.tvTemperatureStart.text = formatTemperatureStr(itemData.lowest.removeUnit())
                    itemViewHolder.tvTemperatureEnd.text = formatTemperatureStr(itemData.highest.removeUnit())

                }

                layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            }

        }

        binding.indexCity.setOnFastClickListener {
            PickCityDialogFragment.newInstance(city)
                .show(childFragmentManager, "indexFragment")
        }

        // Pattern gives month-day followed by the short weekday name for the current locale.
        val formatDate = SimpleDateFormat("MM-dd/EE").format(Date())
        binding.textView2.text = "今日/$formatDate"

        // Called after the observer is attached so the first response is not missed.
        loadData()

    }


    private fun loadData() {
        // An empty default sends the first run down the location branch.
        city = MmkvUtils.get("CURRENT_CITY", "")

        // With no saved city, this branch requests location permissions and loads the weather of
        // the first fix's district.
        if (city.isBlank()) {
            JtXXPermissions.requestPermission(
                requireContext(), "", listOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                try {
                    val locationManager =
                        requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    // Both permissions are checked again; if only one is granted, no update is
                    // requested and no weather loads.
                    if (ActivityCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // A minimum time of 0 and distance of 0 deliver every update the network
                        // provider produces. The first one is named by LocationUtils. A reload
                        // renews the one listener, which is removed at destroy.
                        locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            0L,
                            0f,
                            locationListener ?: object : LocationListener {
                                override fun onLocationChanged(location: Location) {
                                    isLocationed = true
                                    // Unregistering on the first fix means this callback handles
                                    // at most one fix per registration.
                                    locationManager.removeUpdates(this)
                                    // Only a result with a non-empty district stops LocationUtils
                                    // and requests weather; empty districts leave it running.
                                    LocationUtils.initLocation(requireContext()) { bd ->
                                        if (!bd.district.isNullOrEmpty()) {
                                            LocationUtils.stopLocation()
                                            model.getWeatherInfos(bd.district)
                                        }
                                    }
                                }
                            }.also { locationListener = it }
                        )
                    }
                } catch (e: Exception) {
                    // Failures are printed and swallowed, so the screen simply stays without data.
                    e.printStackTrace()
                }
            }

        } else {
            binding.tvCity.text = city
            binding.tvCity.setCompoundDrawables(null, null, null, null)
            // The query is the text before the full-width comma, or the whole string when there is
            // none.
            model.getWeatherInfos(city.split("，").first())
        }
    }

    /**
     * 转换温度
     */
    private fun formatTemperatureStr(temperature: Float): String {
        // Fahrenheit example: 25 becomes 25*1.8+32 = 77.0, shown as "77°F"; toInt truncates toward
        // zero, so -3.5 in Celsius shows as -3.
        var temp = if (isUnitC) {
            temperature.toInt()
        } else {
            (temperature * 1.8 + 32).toInt()
        }

        return temp.toString() + unitStr
    }

    private fun getWeek(position: Int): String {

        // Positions 0 and 1 get fixed labels; later positions count forward from today's weekday.
        if (position == 0) {
            return "今天"
        } else if (position == 1) {
            return "明天"
        } else {
            val calendar = Calendar.getInstance()
            // DAY_OF_WEEK runs 1 for Sunday to 7 for Saturday; for example Friday (6) at position
            // 3 gives 9, wrapped to 2, which is Monday.
            var week = calendar.get(Calendar.DAY_OF_WEEK)
            // Positions above 6 add nothing, so they are labelled with today's weekday.
            if (position in 2..6) {
                week += position
            }
            if (week > 7) {
                week -= 7
            }
            when (week) {
                1 -> {
                    return "星期天"
                }

                2 -> {
                    return "星期一"
                }

                3 -> {
                    return "星期二"
                }

                4 -> {
                    return "星期三"
                }

                5 -> {
                    return "星期四"
                }

                6 -> {
                    return "星期五"
                }

                7 -> {
                    return "星期六"
                }

            }

            return ""
        }

    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop limits event delivery to while the fragment
        // is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so the dialog can be shown directly; one string opens the
     * picker, another re-runs loadData to pick up a newly saved city.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {
        if ("城市管理" == event) {
            PickCityDialogFragment.newInstance(city).show(childFragmentManager, "indexFragment")
        } else if ("关闭城市管理" == event) {
            loadData()
        }
    }

    override fun onDestroy() {
        // Cleanup covers the case where no fix arrived, leaving both LocationUtils and the
        // platform listener still active.
        LocationUtils.stopLocation()
        locationListener?.let { (requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(it) }
        super.onDestroy()
    }

}
