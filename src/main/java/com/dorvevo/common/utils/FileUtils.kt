/*
 * Reads a whole asset file as text through the application's assets and closes the stream
 * afterwards.
 */
package com.dorvevo.common.utils

import com.torvato.lib_base.BaseApp

object FileUtils {
    /** The text of the asset file name (UTF-8). */
    fun getJsonStrFromAssets(name: String): String =
        BaseApp.application!!.assets.open(name).bufferedReader().use { it.readText() }
}
