/*
 * Builds one shared Retrofit service for WeatherApi when the object first initializes. It uses
 * Gson with a fixed date format and null serialization. Its OkHttp client logs full request and
 * response bodies and has 15-second read and connect timeouts.
 */
package com.garrarex.module_temperature.utils

import com.fenghuajueli.lib_net.LoggingInterceptor
import com.google.gson.GsonBuilder
import com.garrarex.module_temperature.net.WeatherApi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object WeatherUtils {
    var apiService: WeatherApi = getDefault().build().create(WeatherApi::class.java)

    var okHttpClient: OkHttpClient = initHttpClient()

    private fun getDefault(): Retrofit.Builder {
        // Retrofit rejects a base URL without a trailing slash, so keep it. The setting
        // tianapi.base.url (read when apiService is built) points it at another server.
        return getRetrofitBuilder(System.getProperty("tianapi.base.url", "https://apis.tianapi.com/"))
    }

    private fun getRetrofitBuilder(baseUrl: String): Retrofit.Builder {
        // serializeNulls keeps null fields in the JSON that Gson writes. The date pattern applies
        // to Date fields that this Gson reads or writes.
        val gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .serializeNulls()
            .create()
        return Retrofit.Builder()
            .client(initHttpClient())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(baseUrl)
    }

    private fun initHttpClient(): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor(LoggingInterceptor())
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        return OkHttpClient.Builder()
            .readTimeout(15000, TimeUnit.MILLISECONDS)
            .connectTimeout(15000, TimeUnit.MILLISECONDS)
            .addInterceptor(loggingInterceptor)
            .build()
    }
}
