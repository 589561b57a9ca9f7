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
 * Shared by every view using this listener, so a click on one view blocks the others too.
 */
private var lasTime = 0L
private const val TIME_INTERVER = 500
// Ignores clicks that come within timeInterver ms of the last accepted one
fun View.setOnFastClickListener(timeInterver: Int = TIME_INTERVER, onClick: View.() -> Unit) {
      setOnClickListener {
          val currentTime = System.currentTimeMillis()
          val timeIntervale  = currentTime - lasTime
          // A gap equal to the interval is rejected: clicks at 1000 and 1500 ms keep only the
          // first.
          if(timeIntervale <= timeInterver) {
              return@setOnClickListener
          }
          lasTime = currentTime
          onClick(this)
      }
}
