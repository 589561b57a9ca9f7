// Stand-in for the maker's key service library (com.sy.lib_secretkey), which can't be had here:
// the callback its SecretkeyUtils answers through.
package com.sy.lib_secretkey

interface BaseCallBackListener<T> {
    fun onHandlerStart()

    fun onSuccess(result: T)

    fun onFailed(error: String)
}
