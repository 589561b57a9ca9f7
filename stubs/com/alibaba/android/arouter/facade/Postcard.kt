// Stand-in for ARouter's Postcard (com.alibaba:arouter-api), see launcher/ARouter.kt: a route
// request, resolved over the activities the manifest declares.
package com.alibaba.android.arouter.facade

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import java.io.DataInputStream

class Postcard(private val app: Application, val path: String) {

    /** Starts the activity whose @Route path is this path; returns null, as ARouter does for one. */
    fun navigation(): Any? {
        // Only activities declared in the manifest are searched, so paths that ARouter would
        // resolve to fragments or providers are not found here.
        val activities = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities
        val target = activities.orEmpty().firstOrNull { routeOf(it.name) == path }
            ?: throw IllegalStateException("There is no route match the path [$path]")
        app.startActivity(Intent().setClassName(app, target.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return null
    }

    /** The path of the @Route on the class name, read from its class file; null when none. */
    private fun routeOf(name: String): String? {
        val cls = try {
            Class.forName(name, false, app.classLoader)
        } catch (e: ClassNotFoundException) {
            return null
        }
        val file = cls.classLoader?.getResourceAsStream(name.replace('.', '/') + ".class") ?: return null
        return DataInputStream(file.buffered()).use { readRoute(it) }
    }

    private fun readRoute(input: DataInputStream): String? {
        input.skipBytes(8)
        val pool = arrayOfNulls<String>(input.readUnsignedShort())
        var i = 1
        while (i < pool.size) {
            when (input.readUnsignedByte()) {
                1 -> pool[i] = input.readUTF()
                7, 8, 16, 19, 20 -> input.skipBytes(2)
                15 -> input.skipBytes(3)
                5, 6 -> { input.skipBytes(8); i++ }
                else -> input.skipBytes(4)
            }
            i++
        }
        input.skipBytes(6)
        input.skipBytes(2 * input.readUnsignedShort())
        repeat(2) { repeat(input.readUnsignedShort()) { input.skipBytes(6); skipAttributes(input) } }
        repeat(input.readUnsignedShort()) {
            val attribute = pool[input.readUnsignedShort()]
            val length = input.readInt()
            if (attribute != "RuntimeInvisibleAnnotations" && attribute != "RuntimeVisibleAnnotations") {
                input.skipBytes(length)
                return@repeat
            }
            repeat(input.readUnsignedShort()) {
                val type = pool[input.readUnsignedShort()]
                repeat(input.readUnsignedShort()) {
                    val element = pool[input.readUnsignedShort()]
                    val tag = input.readUnsignedByte().toChar()
                    if (type == ROUTE && element == "path" && tag == 's') return pool[input.readUnsignedShort()]
                    skipValue(input, tag)
                }
            }
        }
        return null
    }

    private fun skipAttributes(input: DataInputStream) =
        repeat(input.readUnsignedShort()) { input.skipBytes(2); input.skipBytes(input.readInt()) }

    private fun skipValue(input: DataInputStream, tag: Char) {
        when (tag) {
            'e' -> input.skipBytes(4)
            '@' -> {
                input.skipBytes(2)
                repeat(input.readUnsignedShort()) { input.skipBytes(2); skipValue(input, input.readUnsignedByte().toChar()) }
            }
            '[' -> repeat(input.readUnsignedShort()) { skipValue(input, input.readUnsignedByte().toChar()) }
            else -> input.skipBytes(2)
        }
    }

    private companion object {
        const val ROUTE = "Lcom/alibaba/android/arouter/facade/annotation/Route;"
    }
}
