// Routes of the stand-in server (see StandInServer.kt) for the Weather API paths: the weather API
// (setting tianapi.base.url) that WeatherUtils calls. Each answer is computed from the request's
// city (an area id or a city/district name) over data/weather-*.json, with dates from today.
package standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.LocalDate

object WeatherRoutes {
    private val gson = Gson()
    private val areas by lazy { JsonParser.parseString(StandInServer.data("weather-areas.json")).asJsonArray.map { it.asJsonObject } }
    private val wids by lazy {
        JsonParser.parseString(StandInServer.data("weather-wids.json")).asJsonArray
            .associate { it.asJsonObject["wid"].asString to it.asJsonObject["weather"].asString }
    }
    private val life by lazy { JsonParser.parseString(StandInServer.data("weather-life.json")).asJsonObject }
    private val weeks = listOf("星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日")

    fun register(routes: MutableMap<String, (Map<String, String>) -> String>) {
        routes["area/index"] = { _ ->
            ok(areas.map { a -> listOf("id", "province", "city", "district").associateWith { a[it].asString } })
        }
        routes["simpleWeather/wids"] = { _ -> ok(wids.map { (wid, weather) -> mapOf("wid" to wid, "weather" to weather) }) }
        routes["simpleWeather/query"] = { p -> area(p["city"])?.let { ok(query(it)) } ?: unknownCity() }
        routes["simpleWeather/life"] = { p -> area(p["city"])?.let { ok(life(it)) } ?: unknownCity() }
        routes["tianqi/index"] = { p ->
            area(p["city"])?.let { tianqi(it, (p["type"]?.toIntOrNull() ?: 1).coerceIn(1, 7)) }
                ?: gson.toJson(mapOf("code" to 250, "msg" to "数据返回为空"))
        }
    }

    /** The area whose id is [city], else the first whose district, then city, is the name without 市/区/县. */
    private fun area(city: String?): JsonObject? {
        if (city.isNullOrBlank()) return null
        val name = city.removeSuffix("市").removeSuffix("区").removeSuffix("县")
        return areas.firstOrNull { it["id"].asString == city }
            ?: areas.firstOrNull { it["district"].asString.removeSuffix("区") == name }
            ?: areas.firstOrNull { it["city"].asString == name }
    }

    private fun ok(result: Any) = gson.toJson(mapOf("error_code" to 0, "reason" to "查询成功!", "result" to result))

    private fun unknownCity() = gson.toJson(mapOf("error_code" to 207301, "reason" to "错误的查询城市名", "result" to null))

    private fun day(a: JsonObject, key: String, i: Int) = a[key].asJsonArray[i].asString

    private fun query(a: JsonObject): Map<String, Any> {
        val wid = day(a, "wid", 0)
        val realtime = mapOf(
            "temperature" to a["now"].asString, "humidity" to a["humidity"].asString, "info" to wids[wid],
            "wid" to wid, "direct" to a["direct"].asString, "power" to a["power"].asString, "aqi" to a["aqi"].asString
        )
        val future = (0 until 5).map { i ->
            mapOf(
                "date" to LocalDate.now().plusDays(i.toLong()).toString(),
                "temperature" to "${day(a, "low", i)}/${day(a, "high", i)}℃",
                "weather" to wids[day(a, "wid", i)], "wid" to mapOf("day" to day(a, "wid", i), "night" to day(a, "wid", i)),
                "direct" to a["direct"].asString
            )
        }
        return mapOf("city" to a["district"].asString, "realtime" to realtime, "future" to future)
    }

    /** Each index of the day's life: the first band whose min the day's high reaches. */
    private fun life(a: JsonObject): Map<String, Any> {
        val high = day(a, "high", 0).toInt()
        val indices = life.entrySet().associate { (name, bands) ->
            val band = bands.asJsonArray.map { it.asJsonObject }.first { high >= it["min"].asInt }
            name to mapOf("v" to band["v"].asString, "des" to band["des"].asString)
        }
        return mapOf("city" to a["district"].asString, "life" to indices)
    }

    private fun tianqi(a: JsonObject, days: Int): String {
        val list = (0 until days).map { i ->
            val date = LocalDate.now().plusDays(i.toLong())
            mapOf(
                "date" to date.toString(), "week" to weeks[date.dayOfWeek.value - 1], "weather" to wids[day(a, "wid", i)],
                "real" to "${if (i == 0) a["now"].asString else day(a, "high", i)}℃",
                "lowest" to "${day(a, "low", i)}℃", "highest" to "${day(a, "high", i)}℃", "wind" to a["direct"].asString,
                "humidity" to "${a["humidity"].asString}%", "uv_index" to a["uv"].asString
            )
        }
        val result = mapOf("province" to a["province"].asString, "city" to a["city"].asString, "area" to a["district"].asString, "list" to list)
        return gson.toJson(mapOf("code" to 200, "msg" to "success", "result" to result))
    }
}
