/*
 * Shows a web page in a view-based layout. start packs the title and url as extras; onCreate binds
 * the layout, fills in the title, wires the back button and loads the url.
 */
package com.selvovel.self_driving.ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.selvovel.self_driving.databinding.ActivityWebViewBinding

/**
 * Shows the page at the given url under a bar with the title and a back button.
 */
class WebViewActivity : AppCompatActivity() {
    companion object {
        private const val TITLE = "title"
        private const val URL = "url"

        @JvmStatic
        fun start(context: Context, title: String, url: String) {
            context.startActivity(
                Intent(context, WebViewActivity::class.java).putExtra(TITLE, title).putExtra(URL, url)
            )
        }
    }

    private lateinit var binding: ActivityWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTitle.text = intent.getStringExtra(TITLE)
        // Back closes the screen outright; it does not step back through pages opened inside the
        // WebView.
        binding.ivBack.setOnClickListener { finish() }
        // With no url extra the view is asked to load "", and a missing title leaves the bar's
        // text empty.
        binding.webView.loadUrl(intent.getStringExtra(URL) ?: "")
    }
}
