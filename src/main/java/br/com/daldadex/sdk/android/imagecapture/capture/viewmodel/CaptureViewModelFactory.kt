/*
 * Supplies CaptureViewModel instances to AndroidX's ViewModelProvider, passing on the settings,
 * event listener and orientation given at construction. A request for any other class is rejected
 * with an exception whose message comes from a small companion decoder.
 */
package br.com.daldadex.sdk.android.imagecapture.capture.viewmodel

import android.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import br.com.daldadex.sdk.android.imagecapture.ImageCaptureEventsListener
import br.com.daldadex.sdk.android.imagecapture.SdkSettings

class CaptureViewModelFactory(
    private val sdkSettings: SdkSettings,
    private val imageCaptureEventsListener: ImageCaptureEventsListener,
    private val orientation: Int
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(CaptureViewModel::class.java)) {
            CaptureViewModel(
                sdkSettings,
                imageCaptureEventsListener,
                orientation

            ) as T
        } else {
            throw IllegalArgumentException(decodeString(Color.rgb(0, 0, 0) + 16782539, charArrayOf()).intern())
        }

    private companion object {
        const val STRING_KEY = -4918659035657069606L

        // Each character is XORed with its index times the key and with STRING_KEY
        fun decodeString(key: Int, encoded: CharArray): String {
            val decoded = CharArray(encoded.size)
            for (index in encoded.indices) {
                // XOR with the Long key widens to 64 bits, and toInt().toChar() then keeps only
                // the low 16 bits as the character.
                decoded[index] =
                    ((encoded[index].code xor (index * key)).toLong() xor STRING_KEY).toInt().toChar()
            }
            return String(decoded)
        }
    }
}
