package br.com.daldadex.iti.sdk.customviews.scanner.configs

import android.media.AudioManager
import android.media.ToneGenerator

internal object DetectionHelper {
    fun playBeep() {
        // A fresh generator is created on every call, at maximum volume 100.
        ToneGenerator(AudioManager.STREAM_MUSIC, 100).startTone(44, 150 /*duration in ms*/)
    }
}
