/*
 * Plays one of three bundled sounds when the matching label in an inflated view-binding layout is
 * tapped, passing the playback block to AdUtils.checkFunction with the current context. All three
 * click handlers and the lifecycle observer share a single nullable player, so at most one player
 * is held at a time. A lifecycle observer and the effect's disposal both release that player.
 */
package com.dev.module_early_warning.fragment.ui

import android.media.MediaPlayer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.torvato.lib_base.utils.AdUtils
import com.ll.module_early_warning.R
import com.ll.module_early_warning.databinding.ActivitySoundBinding

@Composable
fun SoundContent() {
    val context = LocalContext.current
    // Plain local captured by every click lambda and by the observer, so they all see the same
    // player; it is not kept with remember.
    var mediaPlayer: MediaPlayer? = null
    val lifecycleOwner = LocalLifecycleOwner.current

    AndroidViewBinding(
        factory = ActivitySoundBinding::inflate,
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 0.dp),
        update = {
            this.tvSound1.setOnClickListener {
                AdUtils.checkFunction(context) {
                    // Releasing the old player before creating a new one stops a sound that is
                    // still playing and frees its resources, so taps never stack players.
                    mediaPlayer?.release()
                    mediaPlayer = MediaPlayer.create(context, R.raw.sound1)
                    // MediaPlayer.create returns null when creation fails, so the safe call just
                    // skips playback then.
                    mediaPlayer?.start()
                }
            }

            this.tvSound2.setOnClickListener {
                AdUtils.checkFunction(context) {
                    mediaPlayer?.release()
                    mediaPlayer = MediaPlayer.create(context, R.raw.sound2)
                    mediaPlayer?.start()
                }
            }

            this.tvSound3.setOnClickListener {
                AdUtils.checkFunction(context) {
                    mediaPlayer?.release()
                    mediaPlayer = MediaPlayer.create(context, R.raw.sound3)
                    mediaPlayer?.start()
                }
            }
        }
    )

    // Release the player whenever the screen leaves the foreground or the composable is disposed
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // Pause, stop and destroy all release the player, so a sound never keeps playing
                // behind another screen.
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_DESTROY -> {
                    mediaPlayer?.release()
                    // Nulling after release keeps the next tap or disposal from touching a
                    // released player.
                    mediaPlayer = null
                }
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            // The observer is removed first so no lifecycle event can reach it after disposal.
            lifecycleOwner.lifecycle.removeObserver(observer)
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }
}
