// Stand-in for the maker's com.fenghuajueli.lib_net logger (not served anywhere): writes
// OkHttp's logging-interceptor lines to the Android log.
package com.fenghuajueli.lib_net

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

class LoggingInterceptor : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Log.d("OkHttp", message)
    }
}
