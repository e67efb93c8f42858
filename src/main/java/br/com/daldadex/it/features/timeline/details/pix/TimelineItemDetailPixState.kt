/*
 * Models the states of the Pix timeline detail screen: loading with a boolean flag, a failed
 * cancellation of a scheduled Pix carrying a CancelScheduledError, and a successful cancellation
 * carrying a PerformTransactionResponse. Each state keeps its value private behind a getter and
 * defines its own equality, hashing and a toString made of a decoded prefix, the value and a
 * closing parenthesis. The decoders lock on objects from the crypto holders because their loop
 * index lives in static fields there. Most members also step counters in the state's companion
 * object, which all instances of that state share.
 */
package br.com.daldadex.it.features.timeline.details.pix

import android.text.TextUtils
import android.view.ViewConfiguration
import com.daldadex.iti.common.navigate.payment.CancelScheduledError
import com.daldadex.iti.flows.paymentconfirmation.data.models.PerformTransactionResponse
import crypto.CipherState
import crypto.CipherState3
import crypto.DecodeState

// The static counters only pad the control flow: each keeps a fixed parity, so the branches
// that divide by zero or dereference null are never taken.
sealed class TimelineItemDetailPixState {

    /**
     * Loading state; two instances are equal exactly when their loading flags match.
     */
    class OnLoading(
        private val loading: Boolean
    ) : TimelineItemDetailPixState() {
        /**
         * Returns the wrapped flag; this counter step writes analytics from creatorStateA, the
         * opposite direction to equals.
         */
        val isLoading: Boolean get() {
            val i = creatorStateA + 59
            analytics = i % 128
            if (i % 2 == 0) {
                val z = loading
                (null as OnLoading?)!!.superHashCode()
                return z
            }
            return loading
        }

        /**
         * Walks the chosen input from its last element to its first, looks each element up in
         * table after applying offset, and subtracts shift from the char found. The byte form adds
         * offset to the element, while the char and int forms subtract it.
         */
        private fun decodeLoadingText(bytes: ByteArray, offset: Int, chars: CharArray?, ints: IntArray?): String {
            // The index and length sit in shared DecodeState fields, so the lock keeps two callers
            // from advancing the same index.
            return synchronized(DecodeState.lock) {
                val key1a = table
                val key1b = shift
                // flagC selects the byte input; otherwise flagA selects chars and the remaining
                // case selects ints, and those two are asserted non-null only when they are
                // chosen.
                when {
                    flagC -> {
                        DecodeState.length = bytes.size
                        val result = CharArray(DecodeState.length)
                        DecodeState.index = 0
                        while (DecodeState.index < DecodeState.length) {
                            result[DecodeState.index] =
                                (key1a[bytes[DecodeState.length - 1 - DecodeState.index] + offset].code - key1b).toChar()
                            DecodeState.index++
                        }
                        String(result)
                    }
                    flagA -> {
                        DecodeState.length = chars!!.size
                        val result = CharArray(DecodeState.length)
                        DecodeState.index = 0
                        while (DecodeState.index < DecodeState.length) {
                            result[DecodeState.index] =
                                (key1a[chars[DecodeState.length - 1 - DecodeState.index].code - offset].code - key1b).toChar()
                            DecodeState.index++
                        }
                        String(result)
                    }
                    else -> {
                        DecodeState.length = ints!!.size
                        val result = CharArray(DecodeState.length)
                        DecodeState.index = 0
                        while (DecodeState.index < DecodeState.length) {
                            result[DecodeState.index] =
                                (key1a[ints[DecodeState.length - 1 - DecodeState.index] - offset].code - key1b).toChar()
                            DecodeState.index++
                        }
                        String(result)
                    }
                }
            }
        }

        /**
         * Shared by every OnLoading; table, shift, flagC and flagA set how decodeLoadingText reads
         * its input.
         */
        companion object {
            private var creatorStateA = 0
            private var analytics = 1
            private var flagC: Boolean = true
            private val table: CharArray = charArrayOf()
            private var shift = 157
            private var flagA: Boolean = true
        }

        /**
         * Returns true for the same instance, false for any other type, and otherwise compares the
         * two flags.
         */
        override fun equals(other: Any?): Boolean {
            val i = analytics + 73
            creatorStateA = i % 128
            if (this !== other) {
                if (other !is OnLoading) {
                    return false
                }
                return loading == other.loading
            }
            val i2 = analytics + 69
            creatorStateA = i2 % 128
            return true
        }

        /**
         * Maps true to 1 and false to 0: result starts at 1 and is replaced by the flag only when
         * the flag is 0.
         */
        override fun hashCode(): Int {
            val i = creatorStateA + 17
            analytics = i % 128
            var result = 1
            if (i % 2 == 0) {
                val flag = if (loading) 1 else 0
                (null as OnLoading?)!!.superHashCode()
                if (flag == 0) {
                    result = flag
                }
            } else {
                val flag = if (loading) 1 else 0
                if (flag == 0) {
                    result = flag
                }
            }
            val i2 = creatorStateA + 113
            analytics = i2 % 128
            return result
        }

        override fun toString(): String {
            // The decoded prefix is interned before the flag and the closing parenthesis are
            // appended.
            val s = (decodeLoadingText(ByteArray(0), 127 - TextUtils.getOffsetAfter("", 0), null, null) as java.lang.String).intern() + loading + ")"
            val i = analytics + 125
            creatorStateA = i % 128
            if (i % 2 != 0) {
                (null as OnLoading?)!!.superHashCode()
                return s
            }
            return s
        }

        /**
         * Calls the inherited hashCode, not the override in this class.
         */
        private fun superHashCode(): Int {
            return super.hashCode()
        }
    }

    /**
     * State for a failed cancellation of a scheduled Pix, wrapping the error returned by that
     * cancellation.
     */
    class OnErrorCanceledPixScheduled(
        private val cancelError: CancelScheduledError
    ) : TimelineItemDetailPixState() {

        /**
         * Returns the stored error; the two counter steps around the read change only companion
         * state.
         */
        val error: CancelScheduledError get() {
            val i = analytics + 111
            creatorStateA = i % 128
            val r2 = cancelError
            val i2 = analytics + 125
            creatorStateA = i2 % 128
            return r2
        }

        /**
         * XORs each char with index times step and then with seed, then truncates to a char; with
         * step 1637, the char at index 3 is first XORed with 4911, and the char at index 0 is
         * XORed with the seed alone.
         */
        private fun decodeErrorText(step: Int, chars: CharArray): String {
            // step and index are static fields of CipherState3, so they are set and read only
            // while the lock is held.
            return synchronized(CipherState3.lock) {
                CipherState3.step = step
                val result = CharArray(chars.size)
                CipherState3.index = 0
                while (CipherState3.index < chars.size) {
                    result[CipherState3.index] =
                        ((chars[CipherState3.index].code xor (CipherState3.index * CipherState3.step)).toLong() xor seed)
                            .toInt().toChar()
                    CipherState3.index++
                }
                String(result)
            }
        }

        /**
         * seed feeds decodeErrorText; the two counters are shared by all instances of this state.
         */
        companion object {
            private val seed: Long = -2009317643799615641L
            private var creatorStateA: Int = 1
            private var analytics: Int = 0
        }

        /**
         * Same instance gives true and a different type gives false; the errors are compared by
         * reference with !==, not by equals.
         */
        override fun equals(other: Any?): Boolean {
            val i = creatorStateA + 33
            analytics = i % 128
            var z = true
            if (this === other) {
                return true
            }
            if (other !is OnErrorCanceledPixScheduled) {
                val i2 = creatorStateA + 113
                analytics = i2 % 128
                return false
            }
            if (cancelError !== other.cancelError) {
                val i2 = analytics + 111
                creatorStateA = i2 % 128
                if (i2 % 2 != 0) {
                    z = false
                }
            }
            return z
        }

        /**
         * The hash is the error's own hashCode, so it agrees with equals whenever the error
         * references are identical.
         */
        override fun hashCode(): Int {
            val i = creatorStateA + 7
            analytics = i % 128
            val i2 = cancelError.hashCode()
            if (i % 2 != 0) {
                54 / 0
            }
            return i2
        }

        override fun toString(): String {
            // The step is 1637 plus the touch slop shifted right by 8 bits.
            val s = (decodeErrorText((ViewConfiguration.getTouchSlop() shr 8) + 1637, CharArray(0)) as java.lang.String).intern() + cancelError + ")"
            val i = creatorStateA + 123
            analytics = i % 128
            return s
        }
    }

    /**
     * State for a successful cancellation of a scheduled Pix, holding the transaction response.
     */
    class OnSuccessCanceledPixScheduled(
        private val cancelPixScheduleResponse: PerformTransactionResponse
    ) : TimelineItemDetailPixState() {

        /**
         * Returns the stored response after two counter steps.
         */
        val response: PerformTransactionResponse get() {
            val i = opCounter + 53
            creatorStateB = i % 128
            val r2 = cancelPixScheduleResponse
            val i2 = opCounter + 57
            creatorStateB = i2 % 128
            if (i2 % 2 != 0) {
                return r2
            }
            48 / 0
            return r2
        }

        /**
         * Works on copies of arg0 and arg2, so the caller's arrays stay unchanged. Each step mixes
         * two of the four slots into a new value modulo 65535, keeps the quotient as a carry,
         * writes the value into the slot three ahead, and XORs it with the input char and the
         * three key fields.
         */
        private fun decodeSuccessText(arg1: Char, arg0: CharArray, arg2: CharArray, arg3: CharArray, id: Int): String {
            return synchronized(CipherState.lock) {
                val aDup = arg0.copyOf()
                val cDup = arg2.copyOf()

                // Seeds the state: arg1 is folded into the first char of the arg0 copy, and id is
                // added to the third char of the arg2 copy.
                aDup[0] = (arg1.code xor aDup[0].code).toChar()
                cDup[2] = (cDup[2].code + id).toChar()
                val length = arg3.size
                val outChars = CharArray(length)
                CipherState.index = 0
                while (CipherState.index < length) {
                    // The slots rotate modulo 4; at index 5, the value reads aDup[1] and cDup[3]
                    // and is written to slot 0.
                    val cIdx1 = (CipherState.index + 2) % 4
                    val cIdx0 = (CipherState.index + 3) % 4
                    CipherState.value = (((aDup[CipherState.index % 4].code * 32718) + cDup[cIdx1].code) % 65535).toChar()
                    // The carry is computed from aDup[cIdx0] before the next line overwrites that
                    // slot, so it uses the older value.
                    cDup[cIdx0] = (((aDup[cIdx0].code * 32718) + cDup[cIdx1].code) / 65535).toChar()

                    aDup[cIdx0] = CipherState.value
                    outChars[CipherState.index] = (
                            ((aDup[cIdx0].code xor arg3[CipherState.index].code).toLong() xor keyLong xor keyInt.toLong() xor keyChar.code.toLong()).toInt().toChar()
                            )
                    CipherState.index++
                }
                String(outChars)
            }
        }

        /**
         * keyChar, keyInt and keyLong are XORed into every output char; the other two fields are
         * counters shared by all instances.
         */
        companion object {
            private var keyChar: Char = 0.toChar()
            private var keyInt: Int = 0
            private val keyLong: Long = -5067663836132888100L
            private var opCounter: Int = 0
            private var creatorStateB: Int = 1
        }

        /**
         * Returns true for the same instance, false for a different type, and otherwise compares
         * the responses with equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is OnSuccessCanceledPixScheduled) {
                val i = creatorStateB + 7
                opCounter = i % 128
                return false
            }
            if (cancelPixScheduleResponse != other.cancelPixScheduleResponse) {
                val i = opCounter + 109
                creatorStateB = i % 128
                return i % 2 == 0
            }
            val i = opCounter + 69
            creatorStateB = i % 128
            if (i % 2 != 0) {
                return true
            }
            (null as OnSuccessCanceledPixScheduled?)!!.superHashCode()
            return true
        }

        /**
         * The hash is the response's hashCode, matching the equals comparison.
         */
        override fun hashCode(): Int {
            val i = creatorStateB + 115
            opCounter = i % 128
            val hashCode = cancelPixScheduleResponse.hashCode()
            val i2 = creatorStateB + 15
            opCounter = i2 % 128
            if (i2 % 2 == 0) {
                return hashCode
            }
            (null as OnSuccessCanceledPixScheduled?)!!.superHashCode()
            return hashCode
        }

        override fun toString(): String {
            // arg1 is 41233 plus the thread id shifted right by 22 bits; id is the jump tap
            // timeout shifted right by 16 bits.
            val s = (decodeSuccessText(
                ((android.os.Process.myTid() shr 22) + 41233).toChar(),
                CharArray(0),
                CharArray(0),
                CharArray(0),
                ViewConfiguration.getJumpTapTimeout() shr 16
            ) as java.lang.String).intern() + cancelPixScheduleResponse + ")"
            val i3 = creatorStateB + 17
            opCounter = i3 % 128
            if (i3 % 2 != 0) {
                87 / 0
            }
            return s
        }

        /**
         * Calls the inherited hashCode, not the override in this class.
         */
        private fun superHashCode(): Int {
            return super.hashCode()
        }
    }

}
