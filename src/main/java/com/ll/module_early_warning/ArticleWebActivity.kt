/*
 * Shows a WebView from the "url" extra, with touch input disabled and a back button that closes
 * the screen. Links on mp.weixin.qq.com load as normal pages, and any other extra is rendered as
 * HTML markup.
 */
package com.ll.module_early_warning

import android.os.Bundle
import android.webkit.WebSettings
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import com.dorvevo.common.widget.ProgressWebview

class ArticleWebActivity:AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_article_web)
        val url = intent.getStringExtra("url") ?: ""
        // Swallow all touch events so the page cannot be interacted with
        findViewById<ProgressWebview>(R.id.web)!!.setOnTouchListener { _, _ ->
            true
        }
        if(url.contains("mp.weixin.qq.com")) {
            findViewById<ProgressWebview>(R.id.web)!!.loadUrl(url)
        }else {
            // Here the extra holds markup, not an address, so it is loaded as page data with no
            // base URL.
            findViewById<ProgressWebview>(R.id.web)!!.loadDataWithBaseURL(null,url,"text/html","UTF-8",null)
            val webSettings: WebSettings = findViewById<ProgressWebview>(R.id.web)!!.settings
            // Wide viewport plus overview mode scale the markup down to fit the screen width.
            webSettings.useWideViewPort = true
            webSettings.loadWithOverviewMode = true
        }
        findViewById<ImageButton>(R.id.ib_back)!!.setOnClickListener {
            finish()
        }
    }
}
