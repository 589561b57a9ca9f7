/*
 * Plays one of three bundled sounds when its label is tapped. A single MediaPlayer field holds the
 * current clip. Each tap releases that clip before creating and starting a new one, so clips never
 * overlap, and onDestroy releases whatever is left.
 */
package com.ll.module_early_warning

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ll.module_early_warning.databinding.ActivitySoundBinding

class SoundActivity :AppCompatActivity() {

    companion object {

        /**
         * Launches this screen and needs no extras.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context,SoundActivity::class.java))
        }
    }

    private val binding by lazy { ActivitySoundBinding.inflate(layoutInflater)
    }

    /**
     * Null until the first tap and again after onDestroy.
     */
    var mediaPlayer:MediaPlayer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvSound1.setOnClickListener {
            // Releasing first stops the previous clip and frees its native resources before the
            // field is overwritten.
            mediaPlayer?.release()
            mediaPlayer =  MediaPlayer.create(this,R.raw.sound1)
            mediaPlayer?.start()
        }

        binding.tvSound2.setOnClickListener {
            mediaPlayer?.release()
            mediaPlayer =  MediaPlayer.create(this,R.raw.sound2)
            mediaPlayer?.start()
        }

        binding.tvSound3.setOnClickListener {
            mediaPlayer?.release()
            mediaPlayer =  MediaPlayer.create(this,R.raw.sound3)
            mediaPlayer?.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
