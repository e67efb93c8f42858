package br.com.daldadex.iti.sdk.customviews.scanner.configs

import android.media.AudioManager
import android.media.ToneGenerator

internal object DetectionHelper {
    private val toneGenerator by lazy { ToneGenerator(AudioManager.STREAM_MUSIC, 100) }

    fun playBeep() {
        // A single generator is shared across calls, at maximum volume 100.
        toneGenerator.startTone(44, 150 /*duration in ms*/)
    }
}
