// Routes of the stand-in server (see StandInServer.kt) for the Weather API paths.
package standin

object WeatherRoutes {
    fun register(routes: MutableMap<String, (Map<String, String>) -> String>) {
    }
}
