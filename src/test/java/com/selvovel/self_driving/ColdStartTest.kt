package com.selvovel.self_driving

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.example.module_hzd_host.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The first screen of a new process: build/app/pom.xml runs this class in a JVM of its own, so no
 *  earlier test has touched the utility library that the article request logs through. */
@RunWith(RobolectricTestRunner::class)
class ColdStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun tab自驾_showsTheHotArticles() {
        // This must run before the activity is built, because the Retrofit client takes its base
        // URLs from these properties when it is first made.
        useStandIn()
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra(MainActivity.EXTRA_TAB, 7)
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // The articles arrive from a request off the main thread, so waitUntil polls the semantics
        // tree and fails after 10 seconds; the second title is only looked for once the first has
        // appeared.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("新手自驾必备清单").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("自驾川藏线全记录").assertExists()
    }
}
