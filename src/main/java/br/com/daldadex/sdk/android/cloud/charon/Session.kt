/*
 * Holds a charon session value together with its hrp value, and compares and hashes a session by
 * both fields. Its text form joins the two fields with pieces produced by decode. decode works on
 * CipherState3's shared fields while holding that object's lock.
 */
package br.com.daldadex.sdk.android.cloud.charon

import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import crypto.CipherState3

data class Session(
    var charonSession: String,
    var hrp: String
) {
    /**
     * True only when hrp still has characters after trimming, so " " gives false and "ab" gives
     * true.
     */
    val isEncrypted: Boolean
        get() {
            return hrp.trim().length > 0
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Session) return false
        if (charonSession != other.charonSession) return false
        if (hrp != other.hrp) return false
        return true
    }

    override fun hashCode(): Int {
        // Matches equals by mixing both fields. For example, field hashes 2 and 5 give 2*31+5 =
        // 67.
        return charonSession.hashCode() * 31 + hrp.hashCode()
    }

    /**
     * Puts charonSession and hrp between three decoded pieces. Each piece's code is a platform
     * value plus a fixed offset.
     */
    override fun toString(): String =
        decode(View.getDefaultSize(0, 0) + 16447, charArrayOf()).intern() + charonSession +
            decode(KeyEvent.getModifierMetaStateMask().toByte() + 15014, charArrayOf()).intern() + hrp +
            decode((ViewConfiguration.getWindowTouchSlop() shr 8) + 16103, charArrayOf()).intern()

    companion object {
        private const val xorKey: Long = 7831439948214911319L

        // XORs each char with its index times the code and the fixed key, using the shared state under its lock.
        private fun decode(code: Int, key: CharArray): String {
            // The lock serializes use of the shared seed and index, which another caller could
            // change between steps.
            synchronized(CipherState3.lock) {
                CipherState3.seed = code
                val result = CharArray(key.size)
                // The index starts at zero on each call and counts up to key.size, writing one
                // output char for each key char.
                CipherState3.index = 0
                while (CipherState3.index < key.size) {
                    result[CipherState3.index] =
                        ((key[CipherState3.index].code xor CipherState3.index * CipherState3.seed).toLong() xor xorKey)
                            .toInt().toChar()
                    CipherState3.index++
                }
                return String(result)
            }
        }
    }
}
