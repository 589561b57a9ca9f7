/*
 * Checks that setOnFastClickListener lets the first of two immediate clicks through and drops the
 * second.
 */
package com.dorvevo.common.recycler

import android.os.Looper.getMainLooper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewExtTest {

    @Test
    fun fastClickListenerDropsASecondClickWithin500ms() {
        // Moves the looper clock a second forward before clicking, so the first click already lies
        // more than 500 ms past the clock's start.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        val view = View(ApplicationProvider.getApplicationContext())
        var clicks = 0
        view.setOnFastClickListener { clicks++ }
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
    }
}
