// Routes of the stand-in server (see StandInServer.kt) for the TianXing API paths.
package standin

object TianXingRoutes {
    fun register(routes: MutableMap<String, (Map<String, String>) -> String>) {
    }
}
