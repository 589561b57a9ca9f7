/*
 * Exercises the host module's own pages: the article list fragment, the web page activity and the
 * tool page fragment. host() adds a fragment to a plain AppCompatActivity, commits synchronously
 * and idles the main looper so its views and adapters are ready. row() then forces a 1080×1920
 * layout so RecyclerView has view holders to inspect. Started screens are read back from
 * Robolectric's record of started intents, and each read consumes one.
 */
package com.example.module_hzd_host

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.example.module_hzd_host.utils.AltitudeBean
import com.example.module_hzd_host.widget.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HostPagesTest {

    private fun <T : androidx.fragment.app.Fragment> host(fragment: T): Pair<AppCompatActivity, T> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        // View holders exist only for laid-out rows, so the position must fall inside the
        // 1920-pixel-high area or the !! fails.
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun articlePage_listsFiveAcrossTheRestBelow_andATapOpensTheArticle() {
        val (activity, fragment) = host(AltitudeArticlePageFragment())
        val rvList = fragment.requireView().findViewById<RecyclerView>(R.id.rvList)!!
        val rvList2 = fragment.requireView().findViewById<RecyclerView>(R.id.rvList2)!!
        // With the page's own entries, seven in all, the first five go to rvList and the remaining
        // two to rvList2.
        assertEquals(5, rvList.adapter!!.itemCount)
        assertEquals(2, rvList2.adapter!!.itemCount)
        val first = rvList.row(0)
        assertEquals("海拔是怎样测量的", first.findViewById<TextView>(R.id.tvTitle)!!.text)
        // Only the first row shows the tvTop marker; the second row keeps the marker's space but
        // leaves it INVISIBLE.
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.tvTop)!!.visibility)
        assertEquals(View.INVISIBLE, rvList.row(1).findViewById<View>(R.id.tvTop)!!.visibility)
        assertTrue(first.findViewById<TextView>(R.id.tvNum)!!.text.endsWith("人浏览"))

        // The second row of rvList2 is the seventh entry; tapping it starts WebActivity with its
        // title as name and its address as url.
        rvList2.row(1).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, started.component!!.className)
        assertEquals("户外迷路怎么办", started.getStringExtra("name"))
        assertEquals("https://baike.baidu.com/item/%E8%BF%B7%E8%B7%AF", started.getStringExtra("url"))
    }

    @Test
    fun fiveOrFewerEntriesLeaveTheSecondListEmpty() {
        val (_, fragment) = host(AltitudeArticlePageFragment())
        val rvList = fragment.requireView().findViewById<RecyclerView>(R.id.rvList)!!
        val rvList2 = fragment.requireView().findViewById<RecyclerView>(R.id.rvList2)!!
        // Exactly five entries is the boundary: all of them go to the first list and the second
        // list's adapter is left with none.
        fragment.populateAltitudeLists(rvList, rvList2, List(5) { AltitudeBean("", "第$it", "https://a/$it") })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5, rvList.adapter!!.itemCount)
        assertEquals(0, rvList2.adapter!!.itemCount)
    }

    @Test
    fun webPage_showsTheNameAsTitle_loadsTheUrl_andBackFinishes() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), WebActivity::class.java)
            .putExtra("url", "https://example.org/a").putExtra("name", "登山前的准备")
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals("登山前的准备", activity.findViewById<TextView>(R.id.tvWebTitle)!!.text)
        // ShadowWebView records the last loadUrl call, so this shows the url extra was loaded as
        // given.
        assertEquals("https://example.org/a", shadowOf(activity.findViewById<WebView>(R.id.webView)!!).lastLoadedUrl)
        activity.findViewById<View>(R.id.ivWebBack)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun toolPage_eachTileReachesItsScreen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Location is granted first because tiles 3 and 5 start no screen without it, as the next
        // test shows.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val (_, fragment) = host(AltitudeToolPageFragment())
        // The order matches the tiles list below; tiles 7 and 8 both lead to the same
        // ComposeActivity.
        val screens = listOf(
            "com.ll.module_early_warning.FlashActivity", "com.dev.module_early_warning.activity.DialingActivity",
            "com.example.module_hzd_host.activity.WeatherActivity", "com.ll.module_early_warning.HpSleepMonitorActivity",
            "com.ll.module_early_warning.CompassActivity", "com.dev.module_early_warning.activity.UniversalTimeActivity",
            "com.selvovel.self_driving.ui.base.ComposeActivity", "com.selvovel.self_driving.ui.base.ComposeActivity")
        val tiles = listOf(R.id.ivTab1, R.id.ivTab2, R.id.ivTab3, R.id.ivTab4, R.id.ivTab5, R.id.ivTab6, R.id.ivTab7, R.id.ivTab8)
        tiles.zip(screens).forEach { (tile, screen) ->
            fragment.requireView().findViewById<View>(tile)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity removes the intent it returns, so each tile is checked only
            // against the start its own click made.
            assertEquals(screen, shadowOf(app).nextStartedActivity?.component?.className)
        }
    }

    @Test
    fun toolPage_tilesBehindTheLocationPermissionOpenNothingWhileItIsRefused() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (_, fragment) = host(AltitudeToolPageFragment())
        for (tile in listOf(R.id.ivTab3, R.id.ivTab5)) {
            fragment.requireView().findViewById<View>(tile)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The system's permission request may open; no screen does while the permission is refused.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertTrue(started.isNotEmpty())
        // ACTION_REQUEST_PERMISSIONS is the action of the framework's permission request screen,
        // so only those requests, and no tool screen, may have started.
        assertTrue(started.all { it.action == PackageManager.ACTION_REQUEST_PERMISSIONS })
    }
}
