/*
 * Records a page view for the WhatsApp terms screen with AdobeTracker, building the page name from
 * a decoded part and a fixed suffix.
 */
package com.daldadex.iti.features.consent.ui.preferences

import android.view.ViewConfiguration
import cipher.CipherState3
import com.daldadex.iti.data.analytics.adobe.AdobeTracker

interface WhatsappTermsAnalytics {

  fun trackScreen() {
    AdobeTracker.trackPage(
      AdobeTracker.buildPageName(
        decode((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6263, charArrayOf()).intern(),
        "TermosWhatsApp"
      )

    )
  }

  companion object {
    private const val CIPHER_KEY = 4428434646469352701L

    // Decodes an encoded string literal using the shared cipher state
    private fun decode(seed: Int, chars: CharArray): String {
      // The seed and index live in shared CipherState3 fields, so the lock stops concurrent calls
      // from overwriting each other's loop state.
      synchronized(CipherState3.lock) {
        CipherState3.seed = seed
        val decoded = CharArray(chars.size)
        CipherState3.index = 0
        while (CipherState3.index < chars.size) {
          // Each char code is xored with index times seed, then with CIPHER_KEY as a Long, and the
          // result is cut back to an Int and then a Char.
          decoded[CipherState3.index] =
            ((chars[CipherState3.index].code xor (CipherState3.index * CipherState3.seed)).toLong() xor CIPHER_KEY)
              .toInt().toChar()
          CipherState3.index++
        }
        return String(decoded)
      }
    }
  }
}
