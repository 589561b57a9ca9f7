/*
 * Declares the Retrofit interface for five weather endpoints. Each call is a suspend POST that
 * sends its arguments as URL query parameters, and the Gson converter turns the JSON reply into
 * the matching entity type. Every method has a default key, so callers pass only the city and type
 * where a method takes them.
 */
package com.garrarex.module_temperature.net

import com.garrarex.module_temperature.entity.CityInfoEntity
import com.garrarex.module_temperature.entity.CityLifeEntity
import com.garrarex.module_temperature.entity.CityWeatherEntity
import com.garrarex.module_temperature.entity.WeatherInfoEntity
import com.garrarex.module_temperature.entity.WeatherWidEntity
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface WeatherApi {

    /**
     * No method declares a body, so this header goes out with an empty POST and all data travels
     * in the query string.
     */
    @Headers("Content-Type: application/json")
    @POST("area/index")
    suspend fun getCityList(@Query("key") key: String = "YOUR_API_KEY"): CityInfoEntity


    /**
     * When a caller omits type, the request sends type=7.
     */
    @Headers("Content-Type: application/json")
    @POST("tianqi/index")
    suspend fun getCityWeatherData(
        @Query("key") key: String = "YOUR_API_KEY",
        @Query("city") city: String,
        @Query("type") type: Int = 7
    ): WeatherInfoEntity

    @Headers("Content-Type: application/json")
    @POST("simpleWeather/wids")
    suspend fun getWeatherWids(
        @Query("key") key: String = "YOUR_API_KEY",
    ): WeatherWidEntity

    @Headers("Content-Type: application/json")
    @POST("simpleWeather/query")
    suspend fun getCityWeather(
        @Query("key") key: String = "YOUR_API_KEY",
        @Query("city") city: String,
    ): CityWeatherEntity


    @Headers("Content-Type: application/json")
    @POST("simpleWeather/life")
    suspend fun getCityLife(
        @Query("key") key: String = "YOUR_API_KEY",
        @Query("city") city: String,
    ): CityLifeEntity
}
