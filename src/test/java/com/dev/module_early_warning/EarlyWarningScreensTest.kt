/*
 * UI tests of the early-warning screens under Robolectric. Each test builds an activity, or hosts
 * a fragment in a bare FragmentActivity, then finds Compose nodes through the empty compose rule
 * and taps them. It checks the effect through toasts, the shadow application's queue of started
 * intents, a shadow media player or the activity's state.
 */
package com.dev.module_early_warning

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasScrollAction
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dev.module_early_warning.activity.DialingActivity
import com.dev.module_early_warning.activity.UniversalTimeActivity
import com.dev.module_early_warning.fragment.HomeFragment
import com.dev.module_early_warning.fragment.KnowledgeFragment
import com.dev.module_early_warning.fragment.ToolFragment
import com.ll.module_early_warning.ArticleWebActivity
import com.ll.module_early_warning.CompassActivity
import com.ll.module_early_warning.FlashActivity
import com.ll.module_early_warning.HpSleepMonitorActivity
import com.ll.module_early_warning.ZxDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class EarlyWarningScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * setup takes the activity to resumed, and commitNow adds the fragment at once, so its view
     * exists by the time host returns.
     */
    private fun host(fragment: Fragment) = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        .also { it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow() }

    /**
     * fetchSemanticsNodes returns an empty list instead of failing, so exists can be polled inside
     * waitUntil.
     */
    private fun exists(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    // The first Compose frame in a JVM can take over 5 s on a busy machine.
    private fun awaitText(text: String) = compose.waitUntil(15_000) { exists(text) }

    /**
     * Each call removes the oldest started intent and returns null when none is left, so each
     * check sees only the intents started since the previous one.
     */
    private fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun homeListsTheRecords_aTapToastsThePlace_andTheSecondTabListsPhoneSettings() {
        host(HomeFragment())
        awaitText("云南大理州漾濞县")
        compose.onNodeWithText("2024-08-15 14:30:02").assertExists()
        compose.onNodeWithText("云南大理州漾濞县").performClick()
        assertEquals("地点: 云南大理州漾濞县, 经度: 100.20, 纬度: 25.60", ShadowToast.getTextOfLatestToast())
        compose.onNodeWithText("手机设置地震预警").performClick()
        compose.onNodeWithText("【手机管家】-【家人关怀】-【地震预警】").assertExists()
    }

    @Test
    fun knowledgeOpensArticles_playsSounds_andOpensDisasters() {
        val activity = host(KnowledgeFragment())
        awaitText("地震预警是什么")
        compose.onNodeWithText("地震预警是什么").performClick()
        val article = nextStarted()!!
        assertEquals(ArticleWebActivity::class.java.name, article.component!!.className)
        // The article reaches the web screen inside its url extra, so the url contains the article
        // text.
        assertTrue(article.getStringExtra("url")!!.contains("电磁波比地震波快"))

        compose.onNodeWithText("预警声音").performClick()
        compose.waitForIdle()
        val sound = DataSource.toDataSource(
            activity, Uri.parse("android.resource://${activity.packageName}/${com.ll.module_early_warning.R.raw.sound2}")
        )
        // ShadowMediaPlayer accepts only data sources registered with media info, and the listener
        // captures the player the tap creates, so both must be set before the click.
        ShadowMediaPlayer.addMediaInfo(sound, ShadowMediaPlayer.MediaInfo())
        var played: ShadowMediaPlayer? = null
        ShadowMediaPlayer.setCreateListener { _, shadow -> played = shadow }
        // The sound rows are plain views, so the test taps them through findViewById rather than
        // through Compose.
        activity.findViewById<View>(com.ll.module_early_warning.R.id.tv_sound2)!!.performClick()
        compose.waitForIdle()
        assertEquals(sound, played!!.dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, played!!.state)

        compose.onNodeWithText("自然灾害").performClick()
        compose.onNodeWithText("海啸预警后的撤离").performClick()
        val disaster = nextStarted()!!
        assertEquals(ZxDetailActivity::class.java.name, disaster.component!!.className)
        // The tsunami article is second in ZxData.createData, hence position 1.
        assertEquals(1, disaster.getIntExtra("position", -1))
    }

    @Test
    fun toolTilesOpenTheirScreens_andTheSixthDoesNothing() {
        host(ToolFragment())
        // mapOf keeps insertion order, so the tiles are visited in this order; a null target means
        // the tile must start nothing.
        mapOf(
            "指南针" to CompassActivity::class.java, "噪音检测" to HpSleepMonitorActivity::class.java,
            "一键拨号" to DialingActivity::class.java, "手电筒" to FlashActivity::class.java,
            "世界时间" to UniversalTimeActivity::class.java, "敬请期待" to null
        ).forEach { (label, target) ->
            compose.onNode(hasScrollAction()).performScrollToNode(hasText(label))
            compose.onNodeWithText(label).performClick()
            // For the last tile, both sides are null only when no intent was started.
            assertEquals(label, target?.name, nextStarted()?.component?.className)
        }
    }

    @Test
    fun dialingOpensTheDialerOnTheNumber_andBackFinishes() {
        val activity = Robolectric.buildActivity(DialingActivity::class.java).setup().get()
        compose.onNodeWithText("119").performClick()
        val dial = nextStarted()!!
        // ACTION_DIAL opens the dialer on the number and places no call.
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:119", dial.dataString)
        compose.onNodeWithContentDescription("返回").performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun worldTimeTicks_listsThePickedZoneWithItsTime_andSaysWhenNothingMatches() {
        Robolectric.buildActivity(UniversalTimeActivity::class.java).setup()
        // Matches the one node whose single text is a full date and time to the second; onNode
        // fails if there are none or several.
        val clock = SemanticsMatcher("clock") { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.singleOrNull()?.text.orEmpty()
                .matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"))
        }
        val shown = { compose.onNode(clock).fetchSemanticsNode().config[SemanticsProperties.Text].single().text }
        val first = shown()
        // The real sleep moves the wall clock into the next second, and advancing the test clock
        // lets time-based work in the composition run, so the shown text must have changed.
        Thread.sleep(1100)
        compose.mainClock.advanceTimeBy(1000)
        assertNotEquals(first, shown())

        compose.onNode(hasSetTextAction()).performClick()
        compose.onNodeWithText("(UTC+03:00) 莫斯科、圣彼得堡、伏尔加格勒").performClick()
        // Picking the entry replaces the listed city: Moscow appears and Shanghai disappears.
        compose.waitUntil(5000) { exists("Moscow, Russia") && !exists("Shanghai, China") }
        val moscow = ZonedDateTime.now(ZoneId.of("Europe/Moscow"))
        val minute = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        // The screen may have formatted its time just before the minute turned, so the previous
        // minute is accepted too.
        assertTrue(exists(moscow.format(minute)) || exists(moscow.minusMinutes(1).format(minute)))

        compose.onNode(hasSetTextAction()).performTextReplacement("火星")
        awaitText("没有找到匹配的结果")
    }
}
