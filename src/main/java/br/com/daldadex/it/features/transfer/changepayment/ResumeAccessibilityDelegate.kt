/*
 * Accessibility delegate that dismisses the activity's onboarding hint, if one exists, on every
 * child request to send an accessibility event, then returns the default result. Counter updates
 * surround the call. A private routine decrypts character pairs with 16 rounds of shift and xor
 * mixing, using its own four key characters under StringCipherState.lock.
 */
package br.com.daldadex.it.features.transfer.changepayment

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import crypto.StringCipherState

class ResumeAccessibilityDelegate internal constructor(
    private val activity: ChangePaymentMethodActivity
) : View.AccessibilityDelegate() {

    companion object {
        // control-flow counters
        private var stateIndex = 0
        private var stateCounter = 1
        private var keyA = '\u1168'
        private var keyB = '\ube01'
        private var keyC = '\u2f26'
        private var keyD = '\u05d5'
    }

    override fun onRequestSendAccessibilityEvent(host: ViewGroup, child: View, event: AccessibilityEvent): Boolean {
        // stateIndex starts at 0 and is only set to even sums, so stateCounter is odd. Starting
        // out, 0 + 49 = 49 and then 49 + 57 = 106, which is even and skips the dereference.
        stateCounter = (stateIndex + 49) % 128
        // The dismissal happens before the default handling and does not depend on the event type.
        val hint = activity.onboardHint
        if (hint != null) {
            hint.dismiss()
            stateCounter = (stateIndex + 49) % 128
        }
        val res = super.onRequestSendAccessibilityEvent(host, child, event)
        val next = stateCounter + 57
        stateIndex = next % 128
        if (next % 2 != 0) {
            (null as ResumeAccessibilityDelegate?)!!.superHashCode()
        }
        return res
    }

    /**
     * cs must have even length, since pairs are read. i is the number of decoded characters
     * returned.
     */
    private fun decryptString(i: Int, cs: CharArray): String {
        synchronized(StringCipherState.lock) {
            val r1 = CharArray(cs.size)
            StringCipherState.index = 0
            val t1 = CharArray(2)

            while (StringCipherState.index < cs.size) {
                t1[0] = cs[StringCipherState.index]
                t1[1] = cs[StringCipherState.index + 1]

                var c = 58224
                for (j in 0 until 16) {
                    // A Char minus an Int gives a Char, so each half wraps to 16 bits as it is
                    // undone, with the second half first.
                    t1[1] -= ((t1[0].code + c) xor ((t1[0].code shl 4) + keyB.code)) xor ((t1[0].code ushr 5) + keyD.code)
                    t1[0] -= ((t1[1].code + c) xor ((t1[1].code shl 4) + keyA.code)) xor ((t1[1].code ushr 5) + keyC.code)
                    c -= 40503
                }

                r1[StringCipherState.index] = t1[0]
                r1[StringCipherState.index + 1] = t1[1]
                StringCipherState.index += 2
            }

            return String(r1, 0, i)
        }
    }

    private fun superHashCode() = super.hashCode()

}
