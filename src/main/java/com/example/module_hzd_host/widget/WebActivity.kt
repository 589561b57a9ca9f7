/*
 * A single screen that fills its title and web view from the launch intent and closes when the
 * back view is tapped.
 */
package com.example.module_hzd_host.widget

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.module_hzd_host.R

/**
 * Shows the page of extra "url" under the title of extra "name".
 */
class WebActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        // A missing "name" extra leaves the title empty.
        findViewById<TextView>(R.id.tvWebTitle)!!.text = intent.getStringExtra("name")
        findViewById<View>(R.id.ivWebBack)!!.setOnClickListener { finish() }
        // A missing "url" extra is passed to loadUrl as an empty string.
        findViewById<WebView>(R.id.webView)!!.loadUrl(intent.getStringExtra("url").orEmpty())
    }
}
