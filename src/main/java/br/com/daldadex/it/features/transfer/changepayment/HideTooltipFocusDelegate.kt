/*
 * Accessibility delegate that dismisses the activity's tooltip hint when a child asks to send an
 * accessibility event while that hint is showing. It then returns the default handling's result.
 * Companion counters choose between two branches that re-read the hint. A private routine decrypts
 * a character array through StringDecryptor, holding StringDecryptor.lock.
 */
package br.com.daldadex.it.features.transfer.changepayment

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import br.com.daldadex.widgets.hintview.Hint
import crypto.StringDecryptor

class HideTooltipFocusDelegate internal constructor(private val activity: ChangePaymentMethodActivity) : View.AccessibilityDelegate() {

    companion object {
        // control-flow counters
        private var stateIndex = 1
        private var stateCounter = 0
        private var cipherKey = -3671768587697590888L
    }

    /**
     * The hint is read again inside the chosen branch. If it has become null by then, the default
     * result is returned without a dismissal.
     */
    override fun onRequestSendAccessibilityEvent(host: ViewGroup, child: View, event: AccessibilityEvent): Boolean {
        val tooltipHint = activity.tooltipHint
        if (tooltipHint != null) {
            val h3 = tooltipHint.isShowing()
            if (h3) {
                val handler2: Hint
                // stateIndex starts at 1 and is only set to an even stateCounter plus 31, so it
                // stays odd and stateCounter stays even. The first time, 1 + 75 = 76 selects the
                // first branch.
                stateCounter = (stateIndex + 75) % 128
                if (stateCounter % 2 == 0) {
                    val hint1 = activity.tooltipHint
                    if (hint1 == null) {
                        return super.onRequestSendAccessibilityEvent(host, child, event)
                    } else {
                        handler2 = hint1
                    }
                } else {
                    val hint2 = activity.tooltipHint
                    30 / 0
                    if (hint2 == null) {
                        return super.onRequestSendAccessibilityEvent(host, child, event)
                    } else {
                        handler2 = hint2
                    }
                }
                handler2.dismiss()
                stateIndex = (stateCounter + 31) % 128
            }
        }
        return super.onRequestSendAccessibilityEvent(host, child, event)
    }

    private fun decryptString(seed: Int, input: CharArray): String {
        synchronized(StringDecryptor.lock) {
            val decryptedChars = StringDecryptor.decodeChars(cipherKey, input, seed)
            StringDecryptor.index = 4

            // The first four decoded characters form a key block. The character at index n is
            // xored with character n % 4 and with (n - 4) * cipherKey, keeping the low 16 bits.
            // For example, index 6 uses character 2 and 2 * cipherKey.
            while (StringDecryptor.index < decryptedChars.size) {
                StringDecryptor.keyIndex = StringDecryptor.index - 4
                val xorKeyChar = StringDecryptor.index % 4
                decryptedChars[StringDecryptor.index] = (decryptedChars[StringDecryptor.index].code.toLong() xor decryptedChars[xorKeyChar].code.toLong() xor (StringDecryptor.keyIndex * cipherKey)).toInt().toChar()
                StringDecryptor.index += 1
            }

            // The four key characters are dropped from the returned string.
            return String(decryptedChars, 4, decryptedChars.size - 4)
        }
    }
}
