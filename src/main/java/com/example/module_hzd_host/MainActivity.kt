/*
 * Shows a tab bar above one fragment container. onCreate inflates one TextView tab for each entry
 * of tabs. selectTab swaps in a new fragment from that entry's factory and marks the matching tab
 * selected. The tab opened first comes from EXTRA_TAB and defaults to 0.
 */
package com.example.module_hzd_host

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.dev.module_early_warning.fragment.KnowledgeFragment
import com.dev.module_early_warning.fragment.ToolFragment
import com.example.module_lzq_haibahome.fragment.Fragment_haibahome
import com.example.module_lzq_haibahome.fragment.Fragment_haibatwo
import com.selvovel.self_driving.ui.news.NewsFragment

/**
 * The launcher: a row of tabs over a fragment container, each tab putting one module's top-level
 * fragment on screen. Extra [EXTRA_TAB] picks the tab shown first.
 */
class MainActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_TAB = "tab"
    }

    /**
     * Holds factories rather than instances, so every selection creates a fresh fragment. The list
     * order sets both the tab order and the index that EXTRA_TAB and selectTab use.
     */
    val tabs: List<Pair<String, () -> Fragment>> = listOf(
        "海拔" to { Fragment_haibahome() },
        "指南针" to { Fragment_haibatwo() },
        "工具" to { AltitudeToolPageFragment() },
        "文章" to { AltitudeArticlePageFragment() },
        "预警" to { com.dev.module_early_warning.fragment.HomeFragment() },
        "科普" to { KnowledgeFragment() },
        "求生" to { ToolFragment() },
        "自驾" to { com.selvovel.self_driving.ui.home.HomeFragment() },
        "资讯" to { NewsFragment() },
    )

    private lateinit var tabBar: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        tabBar = findViewById(R.id.main_tabs)!!
        tabs.forEachIndexed { index, (title, _) ->
            val tab = layoutInflater.inflate(R.layout.item_main_tab, tabBar, false) as TextView
            tab.text = title
            tab.setOnClickListener { selectTab(index) }
            tabBar.addView(tab)
        }
        // On recreation the fragment manager restores the fragment that was shown, so no tab is
        // selected again here. An EXTRA_TAB outside 0 to 8 makes tabs[index] throw
        // IndexOutOfBoundsException.
        if (savedInstanceState == null) selectTab(intent.getIntExtra(EXTRA_TAB, 0))
    }

    fun selectTab(index: Int) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_container, tabs[index].second())
            .commitNow()
        // Depends on tabBar holding only the views added in onCreate, in tabs order, so child i is
        // tab i.
        tabBar.children.forEachIndexed { i, tab -> tab.isSelected = i == index }
    }
}
