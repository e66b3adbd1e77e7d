/*
 * Plays raw sound resources through one MediaPlayer kept for the helper's lifetime. playSound
 * loads the sound and prepares it asynchronously, the prepared listener starts playback, and the
 * completion listener resets the player for the next sound.
 */
package com.zensavo.cookeat.utils

import android.content.Context
import android.media.MediaPlayer
import com.zensavo.cookeat.R

class MediaPlayerHelper(
    context: Context
) {
    private val context: Context = context.applicationContext
    private val mediaPlayer = MediaPlayer().apply {
        setOnPreparedListener {
            start()
        }
        setOnCompletionListener {
            reset()
        }
    }

    fun playDefaultAlarm() {
        playSound(R.raw.sound_alarm)
    }

    fun playSound(rawResId: Int) {
        val assetFileDescriptor = context.resources.openRawResourceFd(rawResId)
        assetFileDescriptor?.let {
            with(mediaPlayer) {
                // Resetting first lets a new call cut off a sound still preparing or playing,
                // since setDataSource needs the idle state.
                reset()
                setDataSource(
                    assetFileDescriptor.fileDescriptor,
                    assetFileDescriptor.startOffset,
                    assetFileDescriptor.declaredLength
                )
                prepareAsync()
            }
        }
    }
}
