/*
 * View visibility helpers and a tap-throttling click listener.
 */
package com.dorvevo.common.recycler

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}
fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Shared by every throttled view, so a tap on one blocks the others too.
 */
private var lastTime = 0L
private const val TIME_INTERVAL = 500
// Ignores clicks that come within timeInterval ms of the last accepted one
fun View.setOnFastClickListener(timeInterval: Int = TIME_INTERVAL, onClick: View.() -> Unit) {
      setOnClickListener {
          val currentTime = System.currentTimeMillis()
          // With the default 500, a tap 400 ms after the last accepted one is dropped, while one
          // at 501 ms runs.
          if(currentTime - lastTime <= timeInterval) {
              return@setOnClickListener
          }
          lastTime = currentTime
          onClick(this)
      }
}
