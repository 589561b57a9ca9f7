/*
 * Opens ArticleWebActivity with a "url" extra and checks how its WebView loads it. HTML text goes
 * through loadDataWithBaseURL as text/html, a link goes through loadUrl, and each case makes only
 * one of the two calls. The back button finishes the activity.
 */
package com.ll.module_early_warning

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ArticleWebActivityTest {

    private fun open(url: String): ArticleWebActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ArticleWebActivity::class.java)
            .putExtra("url", url)
        return Robolectric.buildActivity(ArticleWebActivity::class.java, intent).setup().get()
    }

    @Test
    fun htmlTextIsShownAsPage_andBackFinishes() {
        val html = "<h1>地震避险</h1><p>躲到坚固的桌子下。</p>"
        val activity = open(html)
        val web = shadowOf(activity.findViewById<WebView>(R.id.web)!!)
        // The shadow records the last loadDataWithBaseURL call, so its data and MIME type can be
        // compared.
        assertEquals(html, web.lastLoadDataWithBaseURL.data)
        assertEquals("text/html", web.lastLoadDataWithBaseURL.mimeType)
        // HTML text is never passed to loadUrl.
        assertNull(web.lastLoadedUrl)

        activity.findViewById<View>(R.id.ib_back)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun weixinLinkIsLoadedAsUrl() {
        val url = "https://mp.weixin.qq.com/s/abc"
        val web = shadowOf(open(url).findViewById<WebView>(R.id.web)!!)
        assertEquals(url, web.lastLoadedUrl)
        // A link is never passed as page data.
        assertNull(web.lastLoadDataWithBaseURL)
    }
}
