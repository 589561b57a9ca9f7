// Stand-in for the maker's key service (com.sy.lib_secretkey), which can't be had here. It decodes
// nothing: it answers the key that the setting (system property) "secretkey.<name>" gives for that
// name, e.g. -Dsecretkey.TXSJ_CTS_key=... (the stand-in server's key in runs and tests), and calls
// onFailed when none is set.
package com.sy.lib_secretkey

object SecretkeyUtils {
    @JvmStatic
    fun getSecretkey(defKey: String, name: String, listener: BaseCallBackListener<String>) {
        listener.onHandlerStart()
        val key = System.getProperty("secretkey.$name")
        if (key.isNullOrEmpty()) listener.onFailed("no key set for $name") else listener.onSuccess(key)
    }
}
