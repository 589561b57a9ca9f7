/*
 * Drives SoundActivity under Robolectric: it registers media for the two raw sounds, clicks each
 * sound view in turn, and checks that the activity's mediaPlayer is started on the matching
 * source. It also checks that tapping the second sound ends the first player and replaces it with
 * a new one, and that the back view finishes the activity.
 */
package com.ll.module_early_warning

import android.net.Uri
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class SoundActivityTest {

    @Test
    fun eachButtonPlaysItsOwnSoundOneAtATime_andBackFinishes() {
        val activity = Robolectric.buildActivity(SoundActivity::class.java).setup().get()
        val sources = listOf(R.raw.sound1, R.raw.sound2).map {
            // Each URI names one raw resource of the app's package, and the same DataSource values
            // are later compared with what each player was given.
            DataSource.toDataSource(activity, Uri.parse("android.resource://${activity.packageName}/$it"))
        }
        // ShadowMediaPlayer rejects a data source it has no MediaInfo or exception for, so both
        // sources are registered before any click.
        sources.forEach { ShadowMediaPlayer.addMediaInfo(it, ShadowMediaPlayer.MediaInfo()) }
        // The real layout from the aapt resources, its views found by the committed R.java ids.
        activity.findViewById<View>(R.id.tv_sound1)!!.performClick()
        // The player is kept so the test can later show that it was ended and not reused.
        val first = activity.mediaPlayer!!
        assertEquals(State.STARTED, shadowOf(first).state)
        assertEquals(sources[0], shadowOf(first).dataSource)

        activity.findViewById<View>(R.id.tv_sound2)!!.performClick()
        // END is the state a shadow player reaches after release, so the first sound is released,
        // not only paused, when the second starts.
        assertEquals(State.END, shadowOf(first).state)
        assertNotSame(first, activity.mediaPlayer)
        assertEquals(State.STARTED, shadowOf(activity.mediaPlayer!!).state)
        assertEquals(sources[1], shadowOf(activity.mediaPlayer!!).dataSource)

        activity.findViewById<View>(R.id.iv_back)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
