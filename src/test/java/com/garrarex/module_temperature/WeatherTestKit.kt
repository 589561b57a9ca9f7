package com.garrarex.module_temperature

import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

/** Starts the stand-in weather server and points the weather API setting at it. */
fun useWeatherServer() {
    System.setProperty("tianapi.base.url", StandInServer.start())
}

/** Runs the main looper until cond holds (the weather calls answer on other threads). */
fun waitUntil(cond: () -> Boolean) {
    repeat(400) {
        shadowOf(getMainLooper()).idle()
        if (cond()) return
        Thread.sleep(25)
    }
    fail("timed out")
}

/** A click that setOnFastClickListener takes: more than 500 ms after the last one. */
fun View.fastClick() {
    Thread.sleep(510)
    performClick()
    shadowOf(getMainLooper()).idle()
}

/** The text of the latest toast, also when its view is ToastUtils' own. */
fun toastText(): String? = ShadowToast.getLatestToast()?.let { toast ->
    toast.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
}
