/*
 * Starts ZxDetailActivity with a position extra of 2 and checks that its title and content views
 * show the entry at that index of ZxData.createData(), then that the back view finishes the
 * activity.
 */
package com.ll.module_early_warning

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.ll.module_early_warning.model.ZxData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZxDetailActivityTest {

    @Test
    fun showsTheArticleAtPosition_andBackFinishes() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ZxDetailActivity::class.java)
            .putExtra("position", 2)
        val activity = Robolectric.buildActivity(ZxDetailActivity::class.java, intent).setup().get()
        // The expected texts come from the same list, so this test holds whatever the articles
        // say, as long as createData() returns at least three of them.
        val article = ZxData.createData()[2]
        assertEquals(article.title, activity.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals(article.content, activity.findViewById<TextView>(R.id.tv_content)!!.text.toString())

        activity.findViewById<View>(R.id.iv_back)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
