/*
 * Reports page views and actions to the shared AdobeTracker instance. Each call passes a first
 * argument built at call time by decodeString and interned, then a screen name, and for actions
 * also a control path. decodeString copies a slice of encodedChars, then transforms it in a fixed
 * order. It holds DecodeState5.lock because it uses the shared DecodeState5.index counter.
 */
package com.daldadex.iti.features.tedtef.tracker

import com.daldadex.iti.data.analytics.adobe.AdobeTracker
import com.daldadex.iti.features.tedtef.model.TypePixAccount
import crypto.DecodeState5

class TransferPickInstitutionBankListTracking :
    TransferPickInstitutionAdobeTracking {
    override fun trackScreen() {
        // The page view is sent before update, so both calls reach the tracker in this order.
        AdobeTracker.instance.trackPage(decodeString(true, intArrayOf(), byteArrayOf()).intern(), "CadastroInstituicao")
        AdobeTracker.instance.update("", "")
    }

    override fun trackEmptyState() {
        AdobeTracker.instance.trackPage(decodeString(true, intArrayOf(), byteArrayOf()).intern(), "CadastroInstituicao:Vazio")
    }

    override fun trackFilterInput() {
        AdobeTracker.instance.trackAction(
            decodeString(true, intArrayOf(), byteArrayOf()).intern(),
            "CadastroInstituicao",
            "Input|Header|EditText|FiltrarInstituicao"
        )
    }

    override fun trackError() {
        AdobeTracker.instance.trackPage(decodeString(true, intArrayOf(), byteArrayOf()).intern(), "CadastroInstituicao:Erro")
    }

    override fun trackOutOfHoursError() {
        AdobeTracker.instance.trackPage(decodeString(true, intArrayOf(), byteArrayOf()).intern(), "ErroForaDoHorarioFinalAno")
    }

    override fun trackButtonClick() {
        AdobeTracker.instance.trackAction(
            decodeString(true, intArrayOf(), byteArrayOf()).intern(),
            "CadastroInstituicao",
            "Click|Corpo|Botao|ToolCorretora"
        )
    }

    /**
     * No event is sent for any account type.
     */
    override fun trackAccountType(typePixAccount: TypePixAccount) {
    }

    override fun reset() {
        // no-op
    }

    override fun onLeave() {
        // no-op
    }

    companion object {
        /**
         * Every decoded result comes from a window of this table, chosen by params[0] and
         * params[1].
         */
        private val encodedChars = charArrayOf()

        // Rebuilds an obfuscated string from the character table.
        private fun decodeString(reverse: Boolean, params: IntArray, flags: ByteArray?): String {
            // DecodeState5.index is shared state, so concurrent callers would corrupt each other's
            // loops without this lock.
            synchronized(DecodeState5.lock) {
                // params must hold at least four values: the offset, the length, the shift and the
                // rotation.
                val offset = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var chars = CharArray(length)
                System.arraycopy(encodedChars, offset, chars, 0, length)
                // A null flags array skips this pass and keeps the copied slice as is.
                if (flags != null) {
                    val decoded = CharArray(length)
                    DecodeState5.index = 0
                    var previous = '\u0000'
                    while (DecodeState5.index < length) {
                        // Each output is twice the input code plus the flag bit, minus the
                        // previous output. For example, a code of 50 with flag 1 after 0 gives
                        // 101.
                        if (flags[DecodeState5.index] == 1.toByte()) {
                            decoded[DecodeState5.index] =
                                ((chars[DecodeState5.index].code shl 1) + 1 - previous.code).toChar()
                        } else {
                            decoded[DecodeState5.index] =
                                ((chars[DecodeState5.index].code shl 1) - previous.code).toChar()
                        }
                        // Chaining on the previous output makes the result depend on the order of
                        // the characters.
                        previous = decoded[DecodeState5.index]
                        DecodeState5.index++
                    }
                    chars = decoded
                }
                // This rotates the array left by rotation. For length 5 and rotation 2, the split
                // is 3, and abcde becomes cdeab.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                // Reversal runs after rotation, so swapping these two steps would change the
                // result.
                if (reverse) {
                    val reversed = CharArray(length)
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        reversed[DecodeState5.index] = chars[length - DecodeState5.index - 1]
                        DecodeState5.index++
                    }
                    chars = reversed
                }
                // Subtracts the shift from every code; params[2] is the same value as shift.
                if (shift > 0) {
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        chars[DecodeState5.index] = (chars[DecodeState5.index].code - params[2]).toChar()
                        DecodeState5.index++
                    }
                }
                return String(chars)
            }
        }
    }
}
