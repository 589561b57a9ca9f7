// Routes of the stand-in server (see StandInServer.kt) for the TianXing API paths.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * TianXing's paths (travel/index, vehiclelimit/index, aqi/index, fanyi/index) answer
 * {code, msg, result}: 200 "success" with the result; 240 without a key, 230 for another key than
 * [KEY], 260 for an empty parameter, 250 "数据返回为空" when nothing matches. The article host's GET
 * "article" answers {code, msg, data} the same way, without a key.
 */
object TianXingRoutes {
    /** The one key this stand-in accepts; the key service stand-in hands it out through the
     *  setting secretkey.TXSJ_CTS_key. */
    const val KEY = "standin-tianxing-key"

    fun register(routes: MutableMap<String, (Map<String, String>) -> String>) {
        // allnum is the count asked for (num): a page shorter than it is the last one.
        routes["travel/index"] = keyed { p ->
            val num = p.int("num", 10)
            page(list("tianxing-travel.json"), p.int("page", 1), num)?.let {
                JsonObject().apply {
                    addProperty("curpage", p.int("page", 1)); addProperty("allnum", num); add("newslist", it)
                }
            }
        }
        routes["vehiclelimit/index"] = keyed("code") { p ->
            JsonParser.parseString(StandInServer.data("tianxing-vehiclelimit.json")).asJsonObject[p["code"]!!.trim()]
        }
        routes["aqi/index"] = keyed("area") { p ->
            list("tianxing-aqi.json").firstOrNull { it.asJsonObject["area"].asString == p["area"]!!.trim().removeSuffix("市") }
        }
        routes["fanyi/index"] = keyed("text", "to") { p -> translate(p["text"]!!.trim(), p["to"]!!) }
        routes["article"] = { p ->
            val all = list("tianxing-article.json").filter { it.asJsonObject["category"].asString == p["category"] }
            val data = page(all, p.int("page", 1), p.int("page_size", 100))?.let {
                JsonObject().apply { addProperty("total", all.size); add("data_list", it) }
            }
            answer(data, "data")
        }
    }

    /** Looks the text up among the phrases (Chinese keys and their translations) and answers it in
     *  the language asked for; "zh" answers the Chinese phrase. */
    private fun translate(text: String, to: String): JsonElement? {
        val phrases = JsonParser.parseString(StandInServer.data("tianxing-fanyi.json")).asJsonObject
        for ((zh, langs) in phrases.entrySet()) {
            val from = if (zh == text) "zh"
            else langs.asJsonObject.entrySet().firstOrNull { it.value.asString == text }?.key ?: continue
            val dst = if (to == "zh") zh else langs.asJsonObject[to]?.asString ?: return null
            return JsonObject().apply {
                addProperty("from", from); addProperty("to", to); addProperty("src", text); addProperty("dst", dst)
            }
        }
        return null
    }

    private fun keyed(vararg required: String, result: (Map<String, String>) -> JsonElement?): (Map<String, String>) -> String =
        { p ->
            when {
                p["key"].isNullOrEmpty() -> error(240, "缺少key参数")
                p["key"] != KEY -> error(230, "key错误或为空")
                required.any { p[it].isNullOrBlank() } -> error(260, "参数值不得为空")
                else -> answer(result(p), "result")
            }
        }

    private fun answer(result: JsonElement?, field: String): String =
        if (result == null) error(250, "数据返回为空")
        else JsonObject().apply { addProperty("code", 200); addProperty("msg", "success"); add(field, result) }.toString()

    private fun error(code: Int, msg: String): String =
        JsonObject().apply { addProperty("code", code); addProperty("msg", msg) }.toString()

    private fun list(name: String): List<JsonElement> = JsonParser.parseString(StandInServer.data(name)).asJsonArray.toList()

    /** Page [page] (from 1) of [size] items, or null when it holds none. */
    private fun page(all: List<JsonElement>, page: Int, size: Int): JsonArray? {
        val items = all.drop((page - 1).coerceAtLeast(0) * size).take(size)
        return if (items.isEmpty()) null else JsonArray().apply { items.forEach(::add) }
    }

    private fun Map<String, String>.int(name: String, default: Int) = this[name]?.toIntOrNull() ?: default
}
