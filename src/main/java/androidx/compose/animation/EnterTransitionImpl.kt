/*
 * Holds a TransitionData and hands it back from ˎ. The init block first gathers an xor key, a
 * table index, an addend, a start value and a length from platform calls, and passes them to the
 * companion decoder `$$a`. The decoder works under DecodeState3.lock and builds a string one
 * character at a time from a byte or short table. ˎ also writes a counter into ᐝ before it returns
 * the stored data.
 */
package androidx.compose.animation

import android.media.AudioTrack
import android.text.TextUtils
import android.view.ViewConfiguration
import crypto.DecodeState3

internal class EnterTransitionImpl constructor(data: TransitionData) :
    EnterTransition() {
    /**
     * Set once in init from the constructor argument and returned by ˎ.
     */
    private val ˊ: TransitionData

    init {
        // The edge slop is shifted right by 16 and only its low byte is kept; the decoder uses
        // that byte as its xor key.
        val edgeSlop: Byte = (ViewConfiguration.getEdgeSlop() shr 16)
            .toByte()
        // Inside the decoder `c$s18$36` is added to this index, and that cancels the large
        // constant, so the table offset comes to minus the indexOf result.
        val index: Int = 692834056 - TextUtils.indexOf(
            "",
            ""
        )
        val addend: Short = TextUtils
            .getTrimmedLength("").toShort()
        // compareTo turns the sign of the minimum volume into -1, 0 or 1, so the first decoded
        // character depends on that sign.
        val volumeSign = AudioTrack.getMinVolume()
            .compareTo(0.0f)
        // The decoded string is interned but not used further.
        `$$a`(edgeSlop, index, addend, volumeSign + 202720674, -49 - (ViewConfiguration.getWindowTouchSlop() shr 8))
            .intern()
        ˊ = data
    }

    override fun ˎ(): TransitionData {
        // The counter is never changed, so the dividing branch is not taken.
        val next = ˏ + 67
        // Each call stores (ˏ + 67) mod 128 in ᐝ; with ˏ at 1 this gives 68, which is even, so
        // marker is 9 and the first branch sets data to ˊ.
        ᐝ = next % 128
        val marker = if (next % 2 != 0) 19 else 9
        val data: TransitionData
        if (marker != 19) {
            data = ˊ
        } else {
            data = ˊ
            val quotient = 10 / 0
        }
        return data
    }

    companion object {
        private var `d$s22$36`: ShortArray? = null
        private var `b$s19$36`: Int = 48
        private var ˏ = 1
        private var `c$s18$36`: Int = -692834056
        /**
         * Starts as an empty, non-null array, so each table read in `$$a` takes the byte path and
         * not `d$s22$36`.
         */
        private var `a$s21$36`: ByteArray? = byteArrayOf()
        private var ᐝ = 0
        private var `e$s20$36`: Int = -202720574
        private fun `$$a`(
            xorKey: Byte,
            index: Int,
            addend: Short,
            base: Int,
            rawLength: Int,
        ): String {
            // Holding the lock keeps other callers from overwriting the shared DecodeState3 fields
            // in the middle of a decode.
            synchronized(DecodeState3.lock) {
                val result = StringBuilder()
                // When rawLength + `b$s19$36` equals -1, the length is read from the table entry
                // plus `b$s19$36`; otherwise the sum itself is the length.
                val isShort = rawLength + `b$s19$36` == -1
                val length =
                    if (isShort) {
                        if (`a$s21$36` != null) {
                            (`a$s21$36`!![`c$s18$36` + index] + `b$s19$36`).toByte()
                        } else {
                            (`d$s22$36`!![`c$s18$36` + index] + `b$s19$36`).toShort()
                        }.toInt()
                    } else {
                        rawLength + `b$s19$36`
                    }
                // A length of zero or less skips decoding, and the result is then empty.
                if (length > 0) {
                    // Reading starts near the end of the span and moves backward; the extra 1 in
                    // the table case steps past the slot that held the length.
                    DecodeState3.index = index + length - 2 + `c$s18$36` + (if (isShort) 1 else 0)
                    DecodeState3.xorKey = xorKey
                    DecodeState3.current = (`e$s20$36` + base).toChar()
                    result.append(DecodeState3.current)
                    DecodeState3.previous = DecodeState3.current
                    DecodeState3.count = 1
                    while (DecodeState3.count < length) {
                        if (`a$s21$36` != null) {
                            // Each new character is the previous one plus (table entry + addend,
                            // cut to the element type) xor key; for example, previous 65, entry 3,
                            // addend 0 and key 1 give 65 + 2 = 67.
                            DecodeState3.current =
                                (
                                    DecodeState3.previous.code +
                                        ((
                                            `a$s21$36`!![DecodeState3.index--] +
                                                addend
                                        ).toByte().toInt() xor DecodeState3.xorKey.toInt())
                                ).toChar()
                        } else {
                            DecodeState3.current =
                                (
                                    DecodeState3.previous.code +
                                        ((
                                            `d$s22$36`!![DecodeState3.index--] +
                                                addend
                                        ).toShort().toInt() xor DecodeState3.xorKey.toInt())
                                ).toChar()
                        }
                        result.append(DecodeState3.current)
                        DecodeState3.previous = DecodeState3.current
                        DecodeState3.count++
                    }
                }
                return result.toString()
            }
        }
    }
}
