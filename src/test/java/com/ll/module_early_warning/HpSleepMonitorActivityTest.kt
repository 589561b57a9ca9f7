/*
 * Checks the sound-level screen HpSleepMonitorActivity against a fake microphone. The source
 * provider hands every AudioRecord samples whose loudness follows levelDb, and it keeps the record
 * so the test can check that leaving stops it. showsLevel sets a level, waits for the screen to
 * show it, then returns the band text. Only levelDb is shared between the test thread and the
 * recording thread.
 */
package com.ll.module_early_warning

import android.Manifest
import android.app.Application
import android.media.AudioRecord
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAudioRecord
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

@RunWith(RobolectricTestRunner::class)
class HpSleepMonitorActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Set by the source provider to the AudioRecord the activity created.
     */
    private var record: AudioRecord? = null

    // The microphone: each read gets samples whose level is levelDb + 0.5 on the meter's scale.
    @Volatile
    private var levelDb = 0

    @Before
    fun microphone() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Every AudioRecord created after this reads from this source.
        ShadowAudioRecord.setSourceProvider { audioRecord ->
            record = audioRecord
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInShortArray(data: ShortArray, offset: Int, size: Int, isBlocking: Boolean): Int {
                    // The square of the RMS 32768 × 10^((levelDb + 0.5 − 120)/20); at 55 the RMS
                    // is about 19.5 and the mean square about 381.
                    val meanSquare = (32768 * 10.0.pow((levelDb + 0.5 - 120) / 20)).pow(2)
                    val a = floor(sqrt(meanSquare)).toInt()
                    // With louder samples at a + 1 and the rest at a, the mean square is a² +
                    // louder·(2a + 1)/size, so this count hits meanSquare; at 55, a is 19 and
                    // about half the samples are 20.
                    val louder = ((meanSquare - a * a) * size / (2 * a + 1)).roundToInt()
                    for (i in 0 until size) data[offset + i] = (if (i < louder) a + 1 else a).toShort()
                    return size
                }
            }
        }
    }

    /**
     * Sets the level and polls the level text every 20 ms on the main looper, for up to 5 s, until
     * it shows db; then returns the band text.
     */
    private fun ActivityController<HpSleepMonitorActivity>.showsLevel(db: Int): String {
        levelDb = db
        val text = get().findViewById<TextView>(R.id.sleep_focus_time_text)!!
        val deadline = System.currentTimeMillis() + 5000
        while (text.text.toString() != "$db" && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(getMainLooper()).idle()
        }
        assertEquals("$db", text.text.toString())
        return get().findViewById<TextView>(R.id.breathe_tv)!!.text.toString()
    }

    /**
     * Polls without running the main looper, for state that other threads change.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(done())
    }

    @Test
    fun routeOpensMonitor_startShowsLevel_leavingStopsRecording_backFinishes() {
        ARouter.init(app)
        ARouter.getInstance().build("/module_early_warning_ll/route/HpSleepMonitorActivity").navigation()
        // ARouter starts the activity from the application, so the intent is taken from the
        // application's shadow.
        val intent = shadowOf(app).nextStartedActivity
        val controller = Robolectric.buildActivity(HpSleepMonitorActivity::class.java, intent).setup()
        val activity = controller.get()
        activity.findViewById<View>(R.id.start_bt)!!.performClick()
        assertEquals("一般普通室内谈话", controller.showsLevel(55))

        val back = ArrayList<View>()
        // The toolbar's back button is found by its content description.
        activity.findViewById<View>(R.id.return_tb)!!
            .findViewsWithText(back, "返回", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        back.single().performClick()
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
        // After teardown the recording held by the captured record must have stopped.
        waitUntil { record!!.recordingState == AudioRecord.RECORDSTATE_STOPPED }
    }

    @Test
    fun bandTextsChangeAfterTheirUpperBounds() {
        val controller = Robolectric.buildActivity(HpSleepMonitorActivity::class.java).setup()
        controller.get().findViewById<View>(R.id.start_bt)!!.performClick()
        // Each band is checked at both ends: the text changes right after 1, 40, 60, 70, 90 and
        // 100.
        val bands = listOf(
            1 to "没有声音", 2 to "比较理想的安静环境", 40 to "比较理想的安静环境",
            41 to "一般普通室内谈话", 60 to "一般普通室内谈话", 61 to "吵闹、有损神经", 70 to "吵闹、有损神经",
            71 to "很吵、神经细胞受到破坏", 90 to "很吵、神经细胞受到破坏", 91 to "吵闹加剧、听力受损",
            100 to "吵闹加剧、听力受损", 101 to "会感到痛苦"
        )
        for ((db, band) in bands) assertEquals("$db dB", band, controller.showsLevel(db))
        controller.pause().stop().destroy()
    }
}
