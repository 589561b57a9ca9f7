/*
 * Launches one chosen activity against a locally started server and reports what it shows. The
 * start method sets the URL and key system properties before anything is created. It then picks
 * the activity class from those declared in the app's manifest and lets the main looper and
 * background threads run for about three seconds. Afterwards it draws the window's decor view into
 * a bitmap saved as a PNG. It prints texts that texts() gathers depth first from visible TextViews
 * and from the semantics of Compose roots.
 */
package com.example.module_hzd_host

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer
import standin.TianXingRoutes
import java.io.File

/**
 * The app's start on its host here (README): starts the stand-in server and points the settings at
 * it, launches the activity named by -Dstart (simple or full class name; MainActivity by default) on
 * tab -Dtab, lets the main looper run, writes target/start.png and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        // The server's returned base address becomes the value of both URL settings, which must be
        // set before the activity is built.
        val base = StandInServer.start()
        for (setting in listOf("tianapi.base.url", "article.base.url")) System.setProperty(setting, base)
        System.setProperty("secretkey.TXSJ_CTS_key", TianXingRoutes.KEY)
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val wanted = System.getProperty("start", "MainActivity")
        val declared = context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES).activities!!.map { it.name }
        // Matches the full name or a dot plus the simple name: -Dstart=MainActivity finds
        // com.example.module_hzd_host.MainActivity but not a class ending in OtherMainActivity; no
        // match throws NoSuchElementException.
        val name = declared.first { it == wanted || it.endsWith(".$wanted") }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<Activity>
        // The tab setting is parsed as an Int, so a non-numeric value fails here with
        // NumberFormatException.
        val intent = Intent(context, cls).putExtra("tab", System.getProperty("tab", "0").toInt())
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        // Thirty rounds of idle plus a 100 ms sleep give network and other background work real
        // time to answer, and they run whatever that work posts back to the main thread.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        // Each side is at least 1 because Bitmap.createBitmap rejects a zero width or height,
        // which a view without a layout pass would give.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start.png").absoluteFile
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== ${cls.simpleName} on screen (picture: $png)")
        texts(root).forEach { println(it) }
    }

    private fun texts(view: View): List<String> = when {
        // A hidden view hides its whole subtree, so INVISIBLE and GONE branches add nothing.
        view.visibility != View.VISIBLE -> emptyList()
        // Checked before the ViewGroup case because a Compose root is itself a view group; its
        // texts come from unmerged semantics nodes rather than from child views.
        view is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
