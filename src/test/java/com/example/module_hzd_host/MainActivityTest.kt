/*
 * Walks MainActivity's tab strip in order, checking that each tab shows its module's fragment in
 * the main container and becomes selected. The expected class names are listed in tab order.
 * Adding, removing or reordering a tab means changing this list the same way.
 */
package com.example.module_hzd_host

import android.os.Looper
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun eachTabPutsItsModulesFragmentOnScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.findViewById<ViewGroup>(R.id.main_tabs)!!
        val container = activity.findViewById<ViewGroup>(R.id.main_container)!!
        val fragments = listOf(
            "com.example.module_lzq_haibahome.fragment.Fragment_haibahome",
            "com.example.module_lzq_haibahome.fragment.Fragment_haibatwo",
            "com.example.module_hzd_host.AltitudeToolPageFragment",
            "com.example.module_hzd_host.AltitudeArticlePageFragment",
            "com.dev.module_early_warning.fragment.HomeFragment",
            "com.dev.module_early_warning.fragment.KnowledgeFragment",
            "com.dev.module_early_warning.fragment.ToolFragment",
            "com.selvovel.self_driving.ui.home.HomeFragment",
            "com.selvovel.self_driving.ui.news.NewsFragment")
        assertEquals(fragments.size, tabs.childCount)
        // Before any click, the first tab's fragment is already in the container.
        assertEquals(fragments[0], activity.supportFragmentManager.findFragmentById(R.id.main_container)!!.javaClass.name)
        fragments.forEachIndexed { index, name ->
            tabs.getChildAt(index).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val shown = activity.supportFragmentManager.findFragmentById(R.id.main_container)!!
            assertEquals(name, shown.javaClass.name)
            // Only the clicked tab is checked for selection; the other tabs' state is not
            // asserted.
            assertTrue(tabs.getChildAt(index).isSelected)
            // The fragment's first view is on screen in the container.
            assertEquals(shown.requireView(), container.getChildAt(0))
            // isShown needs the view and all its ancestors to be visible, so it also covers the
            // container and the activity window.
            assertTrue(shown.requireView().isShown)
        }
    }
}
