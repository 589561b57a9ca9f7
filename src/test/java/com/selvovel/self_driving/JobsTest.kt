package com.selvovel.self_driving

import android.content.ClipboardManager
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.selvovel.self_driving.entity.TravelListEntity
import com.selvovel.self_driving.ui.base.ComposeActivity
import com.selvovel.self_driving.ui.base.WebViewActivity
import com.selvovel.self_driving.ui.home.HomeFragment
import com.selvovel.self_driving.ui.home.HomeViewModel
import com.selvovel.self_driving.ui.home.strategy.StrategyActivity
import com.selvovel.self_driving.ui.news.NewsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class JobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = useStandIn()

    /**
     * Pops the oldest unread intent from the application's started-activity queue, or null when
     * none is left, so each call consumes exactly one start.
     */
    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * Builds and resumes an empty FragmentActivity and, when given a fragment, adds it to the
     * content view with commitNow so its views exist before the test looks for them.
     */
    private fun host(fragment: Fragment? = null) = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        .also { a -> fragment?.let { a.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() } }

    /**
     * Under Robolectric, start only records the intent; building ComposeActivity from that intent
     * is what lets the screen receive whatever start put into it.
     */
    private fun open(title: String): ComposeActivity {
        ComposeActivity.start(host(), title)
        return Robolectric.buildActivity(ComposeActivity::class.java, nextStarted()).setup().get()
    }

    /**
     * Polls the semantics tree until at least one node carries the text, failing after 10 seconds;
     * it is needed wherever that text comes from a request.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Opens the web page the last tap started: its title and loaded url. */
    private fun startedWebPage(): Pair<String, String?> {
        // Consumes the next started intent, so call it once per tap. The URL comes from the
        // WebView shadow, which records loadUrl without loading anything.
        val web = Robolectric.buildActivity(WebViewActivity::class.java, nextStarted()).setup().get()
        return web.findViewById<TextView>(R.id.tvTitle)!!.text.toString() to
            shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl
    }

    /** The one clickable icon without text or description (the back icon, the copy icon). */
    private val wordlessButton = hasClickAction() and !hasSetTextAction() and
        /**
         * Leaving out nodes with a set-text action drops the input field, and leaving out Text and
         * ContentDescription drops labelled buttons. onNode fails when more than one node matches,
         * so this only works on screens with a single such icon.
         */
        SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and
        SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription)

    /**
     * Scrolls before clicking because the title may sit outside the visible part of the list,
     * where a click would not reach it.
     */
    private fun tapArticle(title: String) {
        waitForText(title)
        compose.onNodeWithText(title).performScrollTo().performClick()
    }

    @Test
    fun home_entriesAndHotArticles() {
        host(HomeFragment.newInstance())
        tapArticle("新手自驾必备清单")
        assertEquals("攻略" to "https://example.com/article/2", startedWebPage())
        compose.onNodeWithText("攻略").performScrollTo().performClick()
        // No activity is built here; the recorded intent's component alone shows that the 攻略 entry
        // targets StrategyActivity.
        assertEquals(StrategyActivity::class.java.name, nextStarted().component!!.className)
        compose.onNodeWithText("清单").performClick()
        // Null means the 清单 tap recorded no start at all, since every earlier start has already
        // been consumed.
        assertNull(nextStarted())
        compose.onNodeWithText("翻译").performClick()
        // The 翻译 entry's intent is built into a ComposeActivity, and the compose rule then finds
        // that screen's default source-language label.
        Robolectric.buildActivity(ComposeActivity::class.java, nextStarted()).setup()
        compose.onNodeWithText("自动检测").assertExists()
    }

    @Test
    fun news_opensTheArticleUnderItsTitle() {
        host(NewsFragment.newInstance())
        // News articles open under the 资讯 title, while those from home and strategy open under 攻略.
        tapArticle("雨天自驾安全要点")
        assertEquals("资讯" to "https://example.com/article/3", startedWebPage())
    }

    @Test
    fun strategy_showsArticlesTitled攻略_andBackFinishes() {
        val activity = Robolectric.buildActivity(StrategyActivity::class.java).setup().get()
        tapArticle("自驾川藏线全记录")
        assertEquals("攻略" to "https://example.com/article/1", startedWebPage())
        // On this screen the back icon is the only clickable node without text or description.
        compose.onNode(wordlessButton).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun vehicleLimits_forTheTypedCode() {
        val activity = open("车辆限行查询")
        // The empty-state text shows before any search and must be gone once a result loads.
        compose.onNodeWithText("暂无内容").assertExists()
        compose.onNode(hasSetTextAction()).performTextInput("110000")
        compose.onNodeWithText("搜索").performClick()
        waitForText("北京")
        compose.onNodeWithText("本地车：").assertExists()
        compose.onNodeWithText("外地车：").assertExists()
        // The text is counted rather than found with onNodeWithText, which would fail because two
        // nodes are expected to carry it.
        assertEquals(2, compose.onAllNodesWithText("3和8").fetchSemanticsNodes().size)
        compose.onNodeWithText("纯电动").assertExists()
        compose.onNodeWithText("五环路以内道路（不含五环路）").assertExists()
        compose.onNodeWithText("暂无内容").assertDoesNotExist()

        compose.onNode(hasSetTextAction()).performTextReplacement("440300")
        compose.onNodeWithText("搜索").performClick()
        // The failed search leaves no Compose text, so the test idles the main looper until the
        // toast appears.
        waitFor { lastToast() == "请按输入框提示正确输入~" }
        // This back button carries a 返回 description, so it is found by that description;
        // wordlessButton would exclude it.
        compose.onNodeWithContentDescription("返回").performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun airQuality_forTheTypedArea() {
        open("空气质量查询")
        compose.onNode(hasSetTextAction()).performTextInput("深圳市")
        compose.onNodeWithText("搜索").performClick()
        waitForText("深圳")
        compose.onNodeWithText("PM2.5：18").assertExists()
        compose.onNodeWithText("优").assertExists()
        compose.onNodeWithText("31").assertExists()
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone's height: the card shares what the screen leaves
    fun translate_toThePickedLanguage_andCopy() {
        val activity = open("翻译")
        // The interaction re-resolves its matcher at each use, so the same handle clicks the copy
        // icon both before and after translating.
        val copy = compose.onNode(wordlessButton)
        copy.performClick()
        // Copying before any translation only shows a toast and puts nothing on the clipboard.
        waitFor { lastToast() == "请先翻译~" }
        compose.onNode(hasSetTextAction()).performTextInput("你好")
        // The counter shows the typed length against the 500-character limit that RulesTest checks
        // on TranslateViewModel.
        compose.onNodeWithText("2/500").assertExists()
        compose.onNodeWithText("英语").performClick()
        // Tapping the current target 英语 and then 日语 switches the target language, which is why the
        // expected result is Japanese.
        compose.onNodeWithText("日语").performClick()
        // Requiring a click action tells the translate button apart from other 翻译 text on screen,
        // such as the title passed to open.
        compose.onNode(hasText("翻译") and hasClickAction()).performClick()
        waitForText("こんにちは")
        copy.performClick()
        waitFor { lastToast() == "复制成功" }
        // Robolectric keeps the clipboard in memory, so the copied text can be read back from the
        // ClipboardManager directly.
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        assertEquals("こんにちは", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun travels_pageThroughTravelIndex_andGetTravelEntity() {
        // Tests HomeViewModel with no screen: getTravelEntity(10, 1) fills travelEntityStateFlow,
        // and the travels flow of paging data is fed into a differ below.
        val vm = HomeViewModel()
        vm.getTravelEntity(10, 1)
        waitFor { vm.travelEntityStateFlow.value != null }
        assertEquals("青海湖环湖自驾攻略", vm.travelEntityStateFlow.value!!.newslist[0].title)

        // An AsyncPagingDataDiffer takes the place of an adapter; the update callbacks do nothing
        // because only itemCount and getItem are checked.
        val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<TravelListEntity>() {
            override fun areItemsTheSame(a: TravelListEntity, b: TravelListEntity) = a.id == b.id
            override fun areContentsTheSame(a: TravelListEntity, b: TravelListEntity) = a == b
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        }, Dispatchers.Main, Dispatchers.Main)
        val scope = MainScope()
        scope.launch { vm.travels.collectLatest { differ.submitData(it) } }
        waitFor { differ.itemCount == 10 }
        // Reading the last loaded item sends the differ an access hint near the end, which makes
        // it load the next page; that page adds three items.
        differ.getItem(9)
        waitFor { differ.itemCount == 13 }
        assertEquals("涠洲岛海岸攻略", differ.getItem(12)!!.title)
        // Cancelling the scope stops the collector so that it does not outlive the test.
        scope.cancel()
    }

    @Test
    fun webArticle_showsTitleAndPage_andBackFinishes() {
        // The intent recorded by start is then built into the activity, so the title and URL are
        // read from its views rather than from extras.
        WebViewActivity.start(host(), "川藏线", "https://example.com/article/1")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, nextStarted()).setup().get()
        assertEquals("川藏线", activity.findViewById<TextView>(R.id.tvTitle)!!.text)
        assertEquals("https://example.com/article/1", shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        activity.findViewById<android.view.View>(R.id.ivBack)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
