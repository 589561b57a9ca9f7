/*
 * Activity started through showFutureWeather with a CityWeatherResult as an extra. onCreate reads
 * the result back and fills the header from realtime. It shows three current-condition cells in a
 * three-column grid and lays the forecast days out in a horizontal list. Icons come from the
 * shared wid tables, and a missing extra closes the screen at once.
 */
package com.garrarex.module_temperature

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvevo.common.recycler.bindAdapter
import com.garrarex.module_temperature.constants.widResIdBigList
import com.garrarex.module_temperature.constants.widResIdSmallList
import com.garrarex.module_temperature.databinding.ActivityFutureWeatherBinding
import com.garrarex.module_temperature.databinding.ItemCurrentWeatherBinding
import com.garrarex.module_temperature.databinding.ItemFutureWeatherBinding
import com.garrarex.module_temperature.entity.CityWeatherResult
import com.garrarex.module_temperature.entity.Future
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The weather of one city as simpleWeather/query gave it: today's conditions and the forecast days.
 */
class FutureWeatherActivity : AppCompatActivity() {

    companion object {
        private const val RESULT_TAG = "FUTURE_WEATHER_RESULT"

        fun showFutureWeather(context: Context, result: CityWeatherResult) {
            // The extra is read back with getParcelableExtra, so the result must be Parcelable.
            context.startActivity(Intent(context, FutureWeatherActivity::class.java).putExtra(RESULT_TAG, result))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityFutureWeatherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With no result, the activity finishes and onCreate returns before any view is filled.
        val result = IntentCompat.getParcelableExtra(intent, RESULT_TAG, CityWeatherResult::class.java) ?: return finish()
        val realtime = result.realtime

        binding.tvCity.text = result.city
        // An unknown wid leaves the big icon as the layout sets it.
        widResIdBigList[realtime.wid]?.let { binding.ivWidBig.setImageResource(it) }
        binding.tvCurrentWid.text = realtime.info
        binding.tvTemperature.text = "${realtime.temperature}℃"

        // Each Triple is a label, a value text and an icon; e.g. humidity 60 shows "60%".
        val cells = listOf(
            Triple("湿度", "${realtime.humidity}%", R.mipmap.ic_home_shidu),
            Triple("风向", "${realtime.direct} ${realtime.power}", R.mipmap.ic_home_fengli),
            Triple("空气质量", realtime.aqi, R.mipmap.ic_temp_aqi),
        )
        binding.rclCurrentWeather.bindAdapter<ItemCurrentWeatherBinding, Triple<String, String, Int>>(cells) {
            onBindView { h, t, _ ->
                h.tvName.text = t.first
                h.tvNameTip.text = t.second
                h.tvNameIcon.setImageResource(t.third)
            }
            layoutManager = GridLayoutManager(this@FutureWeatherActivity, 3)
        }

        binding.rclFutureWeather.bindAdapter<ItemFutureWeatherBinding, Future>(result.future) {
            // The day's temperature is split at the slash into low and high; a value without a
            // slash throws when destructured.
            onBindView { h, day, _ ->
                // "28/34℃" is the low and the high of the day.
                val (low, high) = day.temperature.removeSuffix("℃").split("/")
                // Forecast icons are looked up by the day-time code only; an unknown code leaves
                // the icon view unchanged.
                widResIdSmallList[day.wid.day]?.let { h.ivIcon.setImageResource(it) }
                h.tvName.text = day.weather
                h.tvWeek.text = week(day.date)
                // E.g. "2021-07-23" shows "07-23"; with no dash, the whole string stays.
                h.tvDay.text = day.date.substringAfter("-")
                h.tvTemperatureStart.text = "$low℃"
                h.tvTemperatureEnd.text = "$high℃"
            }
            // false means not reversed, so the first forecast day is on the left.
            layoutManager = LinearLayoutManager(this@FutureWeatherActivity, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    /** "2021-07-23" gives 星期五. */
    private fun week(date: String): String {
        // An unparsable date throws ParseException rather than reaching the null branch.
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date) ?: return ""
        // EEEE in Locale.CHINA gives the full weekday name; both parse and format use the default
        // time zone.
        return SimpleDateFormat("EEEE", Locale.CHINA).format(day)
    }
}
