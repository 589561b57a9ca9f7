/*
 * Opens a Compose screen chosen by a title passed in the launching intent. start stores the title
 * under the same key that onCreate reads back, and onCreate sets the content once from it.
 */
package com.selvovel.self_driving.ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import com.selvovel.self_driving.ui.home.query.QueryScreen
import com.selvovel.self_driving.ui.home.translate.TranslateScreen

/**
 * Hosts the screen its title names: "翻译" shows [TranslateScreen], any other title [QueryScreen].
 */
class ComposeActivity : AppCompatActivity() {
    companion object {
        private const val TITLE = "title"

        @JvmStatic
        fun start(context: Context, title: String) {
            context.startActivity(Intent(context, ComposeActivity::class.java).putExtra(TITLE, title))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes "", which fails the exact match and opens QueryScreen with an
        // empty title.
        val title = intent.getStringExtra(TITLE) ?: ""
        setContent {
            if (title == "翻译") TranslateScreen() else QueryScreen(title)
        }
    }
}
