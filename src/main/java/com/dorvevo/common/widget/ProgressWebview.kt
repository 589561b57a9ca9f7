/*
 * Adds a horizontal ProgressBar at the top of the WebView and drives it from the WebChromeClient
 * set up in init.
 */
package com.dorvevo.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar

/** A WebView with a thin progress bar along its top while a page loads. */
class ProgressWebview(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

    init {
        // Converts 3 dp to pixels. At density 2.0 the bar is 6 px tall, and at 2.625 the result is
        // 7.875, which toInt truncates to 7.
        val height = (3 * resources.displayMetrics.density).toInt()
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0))
        // Assigning webChromeClient anywhere else replaces this client, and the bar then stops
        // updating.
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                // Hidden only at exactly 100. A later page load reporting less than 100 shows it
                // again.
                progressBar.visibility = if (newProgress == 100) View.GONE else View.VISIBLE
            }
        }
    }
}
