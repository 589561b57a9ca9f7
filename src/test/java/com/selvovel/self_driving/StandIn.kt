package com.selvovel.self_driving

import android.os.Looper
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import standin.TianXingRoutes

/** Points both base URLs and the key service at the stand-in server; TianXingManage reads the URLs
 *  when it first builds its Retrofit, so every test sets them first. */
fun useStandIn() {
    val url = StandInServer.start()
    System.setProperty("tianapi.base.url", url)
    System.setProperty("article.base.url", url)
    System.setProperty("secretkey.TXSJ_CTS_key", TianXingRoutes.KEY)
}

/** Idles the main looper until [done] holds (requests run on other threads). */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        // check throws an IllegalStateException after ten seconds, so a condition that never holds
        // fails the test instead of hanging it.
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        // The short sleep gives the request threads time to post their results between idles.
        Thread.sleep(10)
    }
}

/** The text of the last toast (ToastUtils shows it in its own view). */
fun lastToast(): String? = ShadowToast.getLatestToast()?.let {
    // getTextOfLatestToast is null for a toast built with a custom view, so the message TextView
    // inside that view is read instead.
    ShadowToast.getTextOfLatestToast() ?: it.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}
