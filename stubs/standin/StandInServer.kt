// Stand-in for the data servers the app calls (the weather and TianXing APIs and the article host),
// which can't be reached here: a small HTTP server on 127.0.0.1 that computes each answer from the
// request's parameters over the data files under stubs/standin/data. The settings (system
// properties) that hold the code's base URLs point at it in the start command and the tests.
package standin

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

object StandInServer {
    /** Path (without the leading slash, e.g. "tianqi/index") to its handler: parameters in, JSON out. */
    val routes = mutableMapOf<String, (Map<String, String>) -> String>()
    private var server: HttpServer? = null

    /** Starts the server once and returns its base URL, e.g. "http://127.0.0.1:40123/". */
    @JvmStatic
    @Synchronized
    fun start(): String {
        server?.let { return "http://127.0.0.1:${it.address.port}/" }
        WeatherRoutes.register(routes)
        TianXingRoutes.register(routes)
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        s.createContext("/") { ex ->
            val params = LinkedHashMap<String, String>()
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            listOfNotNull(ex.requestURI.rawQuery, body.ifEmpty { null }).flatMap { it.split('&') }
                .filter { it.isNotEmpty() }.forEach {
                    val kv = it.split('=', limit = 2)
                    params[URLDecoder.decode(kv[0], "UTF-8")] = URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
                }
            val handler = routes[ex.requestURI.path.trim('/')]
            val out = (handler?.invoke(params) ?: """{"code":404,"msg":"no such path"}""").toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            ex.sendResponseHeaders(if (handler == null) 404 else 200, out.size.toLong())
            ex.responseBody.use { it.write(out) }
        }
        s.start()
        server = s
        return "http://127.0.0.1:${s.address.port}/"
    }

    /** Reads a data file under stubs/standin/data (on the class path as standin/data/NAME). */
    fun data(name: String): String =
        StandInServer::class.java.getResource("/standin/data/$name")!!.readText()
}
