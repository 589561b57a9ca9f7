/*
 * Tests the altitude and compass pages, their history screen and the RoomUtil database under
 * Robolectric. Sensor events and location fixes are fed through the shadows of SensorManager and
 * LocationManager. Before each test, freshSingletons clears the static instance fields of
 * AltitudeTracker and RoomUtil by reflection. Each test thus gets a new tracker, a new database
 * handle and a geocoder whose shadow answers every lookup with one fixed address. Only sensors
 * registered by sensor() exist, which is how the no-sensor branches are reached. Database and
 * geocoder results arrive from other threads, so waitFor polls while idling the main looper and
 * awaitDb blocks on a latch until a callback answers.
 */
package com.example.module_lzq_haibahome

import android.Manifest
import android.app.Application
import android.graphics.Canvas
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.example.module_lzq_haibahome.activity.Activity_haibalishi
import com.example.module_lzq_haibahome.fragment.Fragment_haibahome
import com.example.module_lzq_haibahome.fragment.Fragment_haibatwo
import com.example.module_lzq_haibahome.utils.AltitudeTracker
import com.example.module_lzq_haibahome.utils.RoomUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class HaibaTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Shadow of the app's SensorManager: sensors added to it are the ones the pages can find, and
     * feed() delivers events through it.
     */
    private val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
    /**
     * Rebuilt in freshSingletons; listeners() reads its listener set.
     */
    private lateinit var tracker: AltitudeTracker

    @Before
    fun freshSingletons() {
        // The tracker and the database are process-wide singletons: each test gets its own.
        setStatic(AltitudeTracker::class.java, "instance", null)
        setStatic(RoomUtil::class.java, "instance", null)
        // getInstance sees the cleared field and builds a new tracker for this test's Application.
        tracker = AltitudeTracker.getInstance(app)
        val address = Address(Locale.CHINA).apply { setAddressLine(0, "广东省深圳市龙岗区") }
        // Reaches the tracker's private geocoder so that its shadow returns this address for any
        // coordinates.
        shadowOf(field(tracker, "geocoder") as Geocoder).setFromLocation(listOf(address))
    }

    @Test
    fun liveAltitude_grantShowsReadingsWithFallbackFixAndRefreshFetchesAgain() {
        val pressure = sensor(Sensor.TYPE_PRESSURE)
        val accel = sensor(Sensor.TYPE_ACCELEROMETER)
        val magnet = sensor(Sensor.TYPE_MAGNETIC_FIELD)
        val page = host(Fragment_haibahome()).requireView()
        // rlHaibahomeall is visible until the permission button is clicked with the permissions
        // granted.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.rlHaibahomeall)!!.visibility)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        page.findViewById<View>(R.id.tv_shouquan)!!.performClick()
        // Idling lets the page act on the grant and start tracking before any readings are fed.
        idle()
        assertEquals(View.GONE, page.findViewById<View>(R.id.rlHaibahomeall)!!.visibility)
        // 1000 hPa against the standard 1013.25 hPa comes to about 110.9 m by the international
        // barometric formula, which matches the 111 shown below.
        feed(pressure, 1000f)
        feed(accel, 0f, 0f, 9.81f)
        feed(magnet, -20f, 0f, -40f)
        // A fix at 0,0 is shown with the page's fallback longitude and latitude, as the assertions
        // below expect, while the address still comes from the shadowed geocoder.
        fix(0.0, 0.0)
        waitFor { page.text(R.id.tv_haibahome_weizhi) == "广东省深圳市龙岗区" }
        assertEquals("111", page.text(R.id.tv_haibahome_haiba))
        assertEquals("气压值     1000", page.text(R.id.tv_haibahome_qiya))
        assertEquals("风向     东风", page.text(R.id.tv_haibahome_fengxiang))
        assertEquals("经度     114.221529", page.text(R.id.tv_haibahome_jingdu))
        assertEquals("纬度     22.704118", page.text(R.id.tv_haibahome_weidu))

        page.findViewById<View>(R.id.iv_haibahome_shuaxin)!!.performClick()
        // The refresh click replaces the address text with a loading message at once, before any
        // new reading arrives.
        assertEquals("正在获取最新数据...", page.text(R.id.tv_haibahome_weizhi))
        idle()
        feed(pressure, 990f)
        waitFor { page.text(R.id.tv_haibahome_weizhi) == "广东省深圳市龙岗区" }
        assertEquals("气压值     990", page.text(R.id.tv_haibahome_qiya))
        // The refresh replaced the page's listener on the shared tracker; leaving removes it.
        assertEquals(1, listeners().size)
        remove(page)
        assertEquals(0, listeners().size)
    }

    @Test
    fun save_insertsTheShownReadingAndToasts() {
        val pressure = sensor(Sensor.TYPE_PRESSURE)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val page = host(Fragment_haibahome()).requireView()
        idle()
        // 1013.25 hPa is the standard sea-level pressure, so the saved altitude is 0, and the
        // pressure is stored truncated as 1013.
        feed(pressure, 1013.25f)
        // fix takes latitude first; the saved item keeps the longitude in title and the latitude
        // in content, as the list below checks.
        fix(22.5431, 114.0579)
        waitFor { page.text(R.id.tv_haibahome_weizhi) == "广东省深圳市龙岗区" }

        page.findViewById<View>(R.id.rlHaibahomeAdddata)!!.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "保存成功" }
        val item = items().single()
        assertEquals(0, item.posintion)
        // The date must read year-month-day, weekday, then hours:minutes:seconds; on failure the
        // message shows the actual value.
        assertTrue(item.date, item.date.matches(Regex("\\d{4}-\\d{2}-\\d{2} 周[一二三四五六日] \\d{2}:\\d{2}:\\d{2}")))
        assertEquals(listOf("114.0579", "22.5431", "北风", "1013"), listOf(item.title, item.content, item.imagepath, item.timer))
    }

    @Test
    fun history_listsSavedReadingsAndDeletesTheTappedRow() {
        // Inserted directly through RoomUtil, so the history screen starts with two rows in
        // insertion order.
        save(RoomUtil.Item(120, "2026-12-05 周六 10:00:00", "114.1", "22.1", "东风", "999"))
        save(RoomUtil.Item(130, "2026-12-05 周六 11:00:00", "114.2", "22.2", "西风", "998"))
        val live = host(Fragment_haibahome())
        live.requireView().findViewById<View>(R.id.iv_haibahome_lishi)!!.performClick()
        // The history screen is launched by hand from the intent the page recorded, so any extras
        // it carries are kept.
        val intent = shadowOf(live.requireActivity()).nextStartedActivity
        assertEquals(Activity_haibalishi::class.java.name, intent.component!!.className)
        val history = Robolectric.buildActivity(Activity_haibalishi::class.java, intent).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.rlcv_haibajilu)!!
        waitFor { list.adapter!!.itemCount == 2 }
        // A layout at 1080×1920 makes the rows exist as children; child 1 is the second insert,
        // with altitude 130.
        list.layout()
        val row = list.getChildAt(1)
        assertEquals(
            listOf("海拔     130米", "时间     2026-12-05 周六 11:00:00", "经度     114.2", "纬度     22.2", "风向     西风", "气压值     998"),
            listOf(R.id.tv_itemhaibalishi_haiba, R.id.tv_itemhaibalishi_shijian, R.id.tv_itemhaibalishi_jingdu,
                R.id.tv_itemhaibalishi_weidu, R.id.tv_itemhaibalishi_fengxiang, R.id.tv_itemhaibalishi_qiya).map { row.text(it) })

        row.findViewById<View>(R.id.iv_itemhaibalishi_delete)!!.performClick()
        waitFor { list.adapter!!.itemCount == 1 }
        // ToastUtils (utilcode) shows its text in a view of its own.
        assertEquals("删除成功", ShadowToast.getLatestToast().view!!.text(android.R.id.message))
        // Only the tapped row leaves the table; the row with altitude 120 remains.
        assertEquals(listOf(120), items().map { it.posintion })
    }

    @Test
    fun history_emptyTableShowsTheNoDataImage() {
        // Each test starts with a new database handle, so with nothing inserted the table is
        // empty.
        val history = Robolectric.buildActivity(Activity_haibalishi::class.java).setup().get()
        val noData = history.findViewById<View>(R.id.iv_haibalishinodata)!!
        waitFor { noData.visibility == View.VISIBLE }
        assertEquals(View.GONE, history.findViewById<View>(R.id.rlcv_haibajilu)!!.visibility)
    }

    @Test
    fun compass_grantThenTurnsTheDialToTheRotationVectorHeading() {
        val rotation = sensor(Sensor.TYPE_ROTATION_VECTOR)
        val page = host(Fragment_haibatwo()).requireView()
        // The compass content stays GONE until the permission button is clicked with the
        // permissions granted.
        assertEquals(View.GONE, page.findViewById<View>(R.id.ll_zhinanzhenall)!!.visibility)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        page.findViewById<View>(R.id.tv_shouquan)!!.performClick()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.ll_zhinanzhenall)!!.visibility)

        // A turn of -100.5° about the z axis is an azimuth of 100.5°.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200))
        // For a turn θ about z, the vector's z part is sin(θ/2), so sin(-50.25°) encodes θ =
        // -100.5°; the shown degree is that azimuth truncated to 100.
        feed(rotation, 0f, 0f, Math.sin(Math.toRadians(-50.25)).toFloat())
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500))
        val dial = page.findViewById<View>(R.id.zhinanzhen)!!
        assertEquals("100° ", page.text(R.id.tv_zhinanzhen_dushu))
        assertEquals("东", page.text(R.id.tv_zhinanzhen_fangwei))
        // The dial turns opposite to the heading, so an azimuth of 100.5° gives a rotation of
        // -100.5°.
        assertEquals(-100.5f, dial.rotation, 0.1f)
        assertEquals("E", letterUnderPointer(dial))

        // Across north to 350° (a turn of +10°): the shown degree stays within 0–359.
        Thread.sleep(110) // the page takes one reading per 100 ms
        // sin(5°) is the half-angle of that +10° turn; its raw azimuth of -10° is brought into
        // range as 350.
        feed(rotation, 0f, 0f, Math.sin(Math.toRadians(5.0)).toFloat())
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("350° ", page.text(R.id.tv_zhinanzhen_dushu))
        assertEquals("北", page.text(R.id.tv_zhinanzhen_fangwei))
        // The dial goes from -100.5° up to 10° rather than down to -350°, which is the same
        // position reached the long way.
        assertEquals(10f, dial.rotation, 0.1f)
        assertEquals("N", letterUnderPointer(dial))

        // Two more full clockwise turns, then across north again: still the short 20° turn.
        for (heading in listOf(80.0, 170.0, 260.0, 350.0, 80.0, 170.0, 260.0, 350.0)) turn(rotation, heading)
        // Each 90° step lowers the rotation by 90, so after the eight steps it sits at -710°; the
        // move from 350° to 10° must then bring it to -730° and not back around.
        val before = dial.rotation
        turn(rotation, 10.0)
        assertEquals("10° ", page.text(R.id.tv_zhinanzhen_dushu))
        assertEquals(before - 20f, dial.rotation, 0.1f)

        // Leaving the page removes its listener from the shared tracker and stops the tracking.
        remove(page)
        assertEquals(0, listeners().size)
        // No GPS requests remain, so leaving the compass page also stopped the tracker's location
        // updates.
        assertTrue(shadowOf(app.getSystemService(LocationManager::class.java)).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty())
    }

    @Test
    fun compass_withoutRotationVector_theOrientationSensorsAzimuthIsTheHeading() {
        val orientation = sensor(Sensor.TYPE_ORIENTATION)
        val page = host(Fragment_haibatwo()).requireView()
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200))
        // The orientation sensor's first value is the azimuth itself; the other two values play no
        // part in the assertions.
        feed(orientation, 100.5f, 20f, -10f)
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("100° ", page.text(R.id.tv_zhinanzhen_dushu))
        assertEquals("东", page.text(R.id.tv_zhinanzhen_fangwei))
    }

    /** A rotation vector for [heading] degrees, one reading after the page's 100 ms pause, then the turn. */
    private fun turn(rotation: Sensor, heading: Double) {
        Thread.sleep(110)
        // Half of the negated heading: z = sin(half) and w = cos(half) form a unit quaternion
        // turning -heading about z, whose azimuth is the heading.
        val half = Math.toRadians(-heading / 2)
        feed(rotation, 0f, 0f, Math.sin(half).toFloat(), Math.cos(half).toFloat())
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** The dial's letter that the view's rotation (clockwise) brings to the top, under the pointer. */
    private fun letterUnderPointer(dial: View): String {
        // Drawing onto a plain Canvas lets its shadow record each drawn text together with its
        // position.
        val canvas = Canvas().also { dial.draw(it) }
        val a = Math.toRadians(dial.rotation.toDouble())
        // For each letter, dx·sin a + dy·cos a is its screen y after a clockwise turn by a about
        // the centre, and the smallest lands highest. At a = 0 that is simply the topmost letter;
        // at -100.5° a letter drawn right of the centre comes to the top.
        return (0 until shadowOf(canvas).textHistoryCount).map { shadowOf(canvas).getDrawnTextEvent(it) }
            .minBy { (it.x - dial.width / 2f) * Math.sin(a) + (it.y - dial.height / 2f) * Math.cos(a) }.text
    }

    @Test
    fun dao_searchMatchesIdsContainingTheText_andReadsImageDataById() {
        save(RoomUtil.Item(120, "2026-12-05 周六 10:00:00", "114.1", "22.1", "东风", "999"))
        save(RoomUtil.Item(130, "2026-12-05 周六 11:00:00", "114.2", "22.2", "西风", "998").apply { imageData = byteArrayOf(7, 8) })
        // The two inserts get ids 1 and 2, which the read by id 2 below relies on; only id 2
        // contains the text 2, so only the 130 item comes back.
        assertEquals(listOf(130), awaitDb<List<RoomUtil.Item>> { RoomUtil.getUsersContainingString(app, "2", it) }!!.map { it.posintion })
        val error = CountDownLatch(1)
        // No id contains 9, so the search must report its no-data error rather than succeed.
        RoomUtil.getUsersContainingString(app, "9", object : RoomUtil.DatabaseCallback<List<RoomUtil.Item>> {
            override fun onSuccess(r: List<RoomUtil.Item>) = throw AssertionError("matched $r")
            override fun onError(e: String) { if (e == "没有查到数据") error.countDown() }
        })
        assertTrue(error.await(5, TimeUnit.SECONDS))
        var image: ByteArray? = null
        // The DAO is called on a separate thread that is joined at once, which keeps this database
        // read off the test's main thread.
        thread { image = RoomUtil.getInstance(app).itemDao().getImageDataById(2) }.join()
        assertEquals(listOf<Byte>(7, 8), image!!.toList())
    }

    @Test
    fun noSensor_branches() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val page = host(Fragment_haibahome()).requireView()
        idle()
        // No sensors were added in this test, so the page finds no pressure sensor and reports it
        // in both text views and by toast.
        assertEquals("无气压传感器", page.text(R.id.tv_tishi1))
        assertEquals("无气压传感器", page.text(R.id.tv_haibahome_qiya))
        assertTrue(ShadowToast.showedToast("您的设备不支持海拔测量"))
        assertTrue(ShadowToast.showedToast("您的设备不支持风向检测"))

        host(Fragment_haibatwo())
        // With no compass sensor either, the compass page opens an AlertDialog instead of its
        // dial.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("设备不支持", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
    }

    /**
     * Unlike the HostPagesTest helper, this does not idle the main looper; callers idle when they
     * need posted work to run.
     */
    private fun host(fragment: Fragment): Fragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun remove(page: View) = (page.context as AppCompatActivity).supportFragmentManager.run {
        // Each host activity holds just one fragment, so single() finds the page to remove.
        beginTransaction().remove(fragments.single()).commitNow()
    }

    /**
     * The tracker's private listener set, read by reflection to count the pages still registered.
     */
    private fun listeners() = field(tracker, "listeners") as Set<*>

    /**
     * newInstance creates the sensor, and addSensor makes it visible to the pages' sensor lookups.
     */
    private fun sensor(type: Int) = ShadowSensor.newInstance(type).also { sensors.addSensor(it) }

    private fun feed(sensor: Sensor, vararg values: Float) =
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).setTimestamp(1).build())

    private fun fix(lat: Double, lon: Double) = shadowOf(app.getSystemService(LocationManager::class.java))
        .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon })

    /**
     * Returns once the insert's callback succeeds; a Void result is null.
     */
    private fun save(item: RoomUtil.Item) = awaitDb<Void> { RoomUtil.insertItem(app, item, it) }

    private fun items() = awaitDb<List<RoomUtil.Item>> { RoomUtil.getAllItems(app, it) }!!

    private fun <T> awaitDb(call: (RoomUtil.DatabaseCallback<T>) -> Unit): T? {
        // A count of one: the first success releases await.
        val done = CountDownLatch(1)
        var result: T? = null
        call(object : RoomUtil.DatabaseCallback<T> {
            // The result is stored before countDown, so the waiting thread sees it once released.
            override fun onSuccess(r: T) { result = r; done.countDown() }
            override fun onError(error: String) = throw AssertionError(error)
        })
        done.await()
        return result
    }

    private fun idle() = shadowOf(getMainLooper()).idle()

    private fun waitFor(condition: () -> Boolean) {
        // The database and the geocoder answer on their own threads, then post to the main looper.
        repeat(1000) {
            // Checked before each wait, so a condition that is already true returns at once; 1000
            // tries of about 10 ms give roughly ten seconds.
            if (condition()) return
            Thread.sleep(10)
            // Idling after the sleep runs what other threads posted to the main looper in the
            // meantime.
            idle()
        }
        throw AssertionError("timed out")
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Measures and lays out at a fixed 1080×1920 so the list creates its row views.
     */
    private fun RecyclerView.layout() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun field(obj: Any, name: String): Any =
        obj.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(obj)!!

    /**
     * A null target sets a static field; here it clears the singletons' instance fields.
     */
    private fun setStatic(cls: Class<*>, name: String, value: Any?) =
        cls.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
}
