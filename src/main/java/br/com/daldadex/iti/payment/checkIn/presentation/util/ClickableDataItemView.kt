/*
 * Wraps a design-system DataItemView and a click callback so the pair can act as an
 * IdsActionDataItem, with equals, hashCode and toString over both. The accessors and these methods
 * also step two counters kept in the companion object and shared by every instance. Each step adds
 * a constant modulo 128 and throws when the sum has the guarded parity. Starting from stateIndex
 * odd, each path through these methods leaves stateIndex odd, so normal calls skip the throwing
 * branches. The name reported by the constructor's null check comes from a private routine that
 * decodes char pairs under a shared lock.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.util

import android.text.TextUtils
import com.daldadex.ids.components.IdsActionDataItem
import com.daldadex.ids.components.model.DataItemView
import crypto.StringCipherState
import kotlin.jvm.internal.Intrinsics

public class ClickableDataItemView public constructor(
    private val data: DataItemView,
    onClick: () -> Unit,
) : IdsActionDataItem {
    init {
        // Rejects a null data argument at construction; the reported name is produced by decrypt.
        Intrinsics.checkNotNullParameter(data, decrypt(4 - TextUtils.indexOf("", ""), charArrayOf()).intern())
    }

    /**
     * equals, hashCode and toString read this field directly, so they skip the onClick getter and
     * its counter step.
     */
    private val onClickAction: () -> Unit = onClick

    public val onClick: () -> Unit
        get() {
            // With stateIndex odd the sum is even, e.g. 1 + 97 = 98, so the callback is returned
            // and only stateCounter changes.
            val step = stateIndex + 97
            stateCounter = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return onClickAction
        }

    public override fun getDataItemView(): DataItemView {
        // Two chained steps: from stateIndex 1, stateCounter becomes 30 and stateIndex 69; the odd
        // result skips the throw and keeps stateIndex odd for the next caller.
        val first = stateIndex + 29
        stateCounter = first % 128
        val second = stateCounter + 39
        stateIndex = second % 128
        if (second % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }

        return this.data
    }

    public override operator fun equals(other: Any?): Boolean {
        // Checks run as identity, then type, then data, then callback; stateIndex odd makes this
        // sum even, so the NullPointerException branch is skipped.
        val first = stateIndex + 87
        stateCounter = first % 128
        if (first % 2 != 0) {
            throw NullPointerException()
        } else if (this === other) {
            stateCounter = (stateIndex + 7) % 128
            return true
        } else if (other !is ClickableDataItemView) {
            val second = stateIndex + 121
            stateCounter = second % 128
            val third = stateCounter + 107
            stateIndex = third % 128
            if (third % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return false
        } else if (!Intrinsics.areEqual(this.getDataItemView(), (other as ClickableDataItemView).getDataItemView())) {
            // Both getDataItemView calls leave stateCounter even, so step is odd and this branch
            // returns false, e.g. 98 + 53 = 151.
            val step = stateCounter + 53
            stateIndex = step % 128
            return step % 2 == 0
        } else {
            // Callbacks go through Intrinsics.areEqual, so two items holding distinct lambda
            // instances are unequal even when their data matches.
            return Intrinsics.areEqual(this.onClickAction, (other as ClickableDataItemView).onClickAction)
        }
    }

    public override fun hashCode(): Int {
        val first = stateIndex + 119
        stateCounter = first % 128
        // Uses the same two fields as equals, combined with the 31 multiplier.
        val result = this.getDataItemView().hashCode() * 31 + this.onClickAction.hashCode()
        val second = stateCounter + 9
        stateIndex = second % 128

        return result
    }

    public override fun toString(): String {
        // Goes through getDataItemView, so building the text also steps both counters.
        val text = "ClickableDataItemView(data=${this.getDataItemView()}, onClick=${this.onClickAction})"
        val step = stateIndex + 125
        stateCounter = step % 128
        return text
    }

    private companion object {
        private var decryptKeyA: Char = '\uCC0E'
        private var decryptKeyB: Char = '\uE87D'
        private var decryptKeyC: Char = '\uEDDA'
        private var decryptKeyE: Char = '\uA884'

        // Rolling counters whose parity guards the throwing branches; normal calls keep stateIndex odd.
        private var stateCounter: Int = 0
        private var stateIndex: Int = 1

        // Decodes pairs of chars with 16 TEA-style rounds and keeps the first size chars.
        private fun decrypt(size: Int, word: CharArray): String {
            // StringCipherState.index lives outside this method, so the lock is held for the whole
            // decode to keep concurrent callers from moving it.
            synchronized(StringCipherState.lock) {
                val out = CharArray(word.size)
                StringCipherState.index = 0

                // Each pass reads index and index + 1, so the word is expected to have an even
                // length.
                while (StringCipherState.index < word.size) {
                    val left = CharArray(2)
                    left[0] = word[StringCipherState.index]
                    left[1] = word[StringCipherState.index + 1]
                    val right = CharArray(2)
                    right[0] = left[0]
                    right[1] = left[1]
                    var i = 58224
                    var j = 0

                    while (j < 16) {
                        // Each round updates one half from the other using shifts, the running sum
                        // and two key chars; toChar keeps every result in 16 bits, so subtraction
                        // wraps rather than going negative.
                        right[1] = (right[1].code - (right[0].code + i xor (right[0].code shl 4) + decryptKeyB.code xor (right[0].code ushr 5) + decryptKeyE.code)).toChar()
                        right[0] = (right[0].code - (right[1].code + i xor (right[1].code shl 4) + decryptKeyA.code xor (right[1].code ushr 5) + decryptKeyC.code)).toChar()
                        i -= 40503
                        ++j
                    }

                    out[StringCipherState.index] = right[0]
                    out[StringCipherState.index + 1] = right[1]
                    StringCipherState.index += 2
                }

                // Only the first size chars are kept, so size must not exceed word.size.
                return String(out, 0, size)
            }
        }
    }
}
