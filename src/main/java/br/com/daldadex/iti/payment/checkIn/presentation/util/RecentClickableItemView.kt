/*
 * Pairs a DataItemView with a click callback and a transaction id so the item can act as an
 * IdsActionDataItem, with equals, hashCode and toString over all three. The accessors and these
 * methods step two counters kept in the companion object and shared by all instances. Each step
 * adds a constant modulo 128 and throws on the guarded parity. Starting from stateCounter odd and
 * stateIndex even, each path through this class leaves both that way, so the throwing branches are
 * not reached. The constructor's null check takes its reported name from decrypt, a table lookup
 * done under DecodeState.lock.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.util

import android.view.ViewConfiguration
import com.daldadex.ids.components.IdsActionDataItem
import com.daldadex.ids.components.model.DataItemView
import crypto.DecodeState
import kotlin.jvm.internal.Intrinsics

public class RecentClickableItemView public constructor(
    private val data: DataItemView,
    onClick: () -> Unit,
    transactionId: String,
) : IdsActionDataItem {
    init {
        // The timeout's sign maps to -1, 0 or 1, so the rotation passed to decrypt is 125, 126 or
        // 127.
        val zoomControlsTimeout: Long = ViewConfiguration.getZoomControlsTimeout()
        Intrinsics.checkNotNullParameter(
            data,
            decrypt(
                byteArrayOf(),
                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 126,
                null,
                null
            ).intern()
        )
    }

    /**
     * equals, hashCode and toString read these backing fields directly, skipping the getters and
     * their counter steps.
     */
    private val onClickAction: () -> Unit = onClick
    private val transactionIdValue: String = transactionId

    public val onClick: () -> Unit
        get() {
            // From stateIndex 0, stateCounter becomes 77 and stateIndex 94; the even result skips
            // the throw.
            val first = stateIndex + 77
            stateCounter = first % 128
            val second = stateCounter + 17
            stateIndex = second % 128
            if (second % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return onClickAction
        }

    public val transactionId: String
        get() {
            // From stateCounter 1, stateIndex becomes 38 and stateCounter 105; the throw fires
            // only on an even result, so the id is returned and stateCounter stays odd.
            val first = stateCounter + 37
            stateIndex = first % 128
            val second = stateIndex + 67
            stateCounter = second % 128
            if (second % 2 == 0) {
                throw NullPointerException()
            }
            return transactionIdValue
        }

    public override fun getDataItemView(): DataItemView {
        // An odd stateCounter plus 39 is even, so the data is returned and stateIndex stays even.
        val step = stateCounter + 39
        stateIndex = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return this.data
    }

    public override operator fun equals(other: Any?): Boolean {
        // The identity shortcut is reached only after the parity check passes; otherwise
        // comparison falls through to type, data, callback and transaction id in that order, and
        // each mismatch returns false.
        val first = stateCounter + 67
        stateIndex = first % 128
        if (first % 2 == 0) {
            if (this === other) {
                return true
            }
        } else {
            throw NullPointerException()
        }

        if (other !is RecentClickableItemView) {
            return false
        } else if (!Intrinsics.areEqual(this.getDataItemView(), (other as RecentClickableItemView).getDataItemView())) {
            // After the getDataItemView calls stateIndex is even, so second is odd and third even,
            // skipping the throw; e.g. 38 + 95 = 133 gives 5, then 5 + 81 = 86.
            val second = stateIndex + 95
            stateCounter = second % 128
            val third = stateCounter + 81
            stateIndex = third % 128
            if (third % 2 != 0) {
                throw NullPointerException()
            }
            return false
        } else if (!Intrinsics.areEqual(this.onClickAction, (other as RecentClickableItemView).onClickAction)) {
            return false
        } else if (!Intrinsics.areEqual(this.transactionIdValue, (other as RecentClickableItemView).transactionIdValue)) {
            val step = stateCounter + 17
            stateIndex = step % 128
            return false
        } else {
            return true
        }
    }

    public override fun hashCode(): Int {
        val first = stateIndex + 79
        stateCounter = first % 128
        // Hashes data, callback and id in that order with the 31 multiplier, covering the same
        // fields as equals.
        val result = (this.getDataItemView().hashCode() * 31 + this.onClickAction.hashCode()) * 31 + this.transactionIdValue.hashCode()
        val second = stateCounter + 13
        stateIndex = second % 128
        return result
    }

    public override fun toString(): String {
        val text = "RecentClickableItemView(data=${this.getDataItemView()}, onClick=${this.onClickAction}, transactionId=${this.transactionIdValue})"
        // The text is built before the parity step; with stateCounter odd the sum is even, so the
        // text is returned.
        val step = stateCounter + 113
        stateIndex = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }

    private companion object {
        private var decryptTable: CharArray = charArrayOf()
        /**
         * Subtracted from every char looked up in the table.
         */
        private var decryptShiftB: Int = 187
        private var decryptFlagA: Boolean = true
        private var decryptFlagC: Boolean = true

        // Rolling counters whose parity guards the throwing branches; normal calls keep stateCounter odd.
        private var stateCounter: Int = 1
        private var stateIndex: Int = 0

        // Reads the source backwards, looking each entry up in the table shifted by rotation.
        private fun decrypt(barras: ByteArray, rotation: Int, key: CharArray?, sliding: IntArray?): String {
            // DecodeState's length and index live outside this method, so the lock spans the whole
            // decode.
            synchronized(DecodeState.lock) {
                val table: CharArray = decryptTable
                val keyShift: Int = decryptShiftB
                // The flags choose the source: bytes when decryptFlagC is set, otherwise key chars
                // if decryptFlagA is set, else the int array; key and sliding must be non-null for
                // their own branches.
                if (decryptFlagC) {
                    DecodeState.length = barras.size
                    val out = CharArray(DecodeState.length)
                    DecodeState.index = 0

                    while (DecodeState.index < DecodeState.length) {
                        // Bytes are signed, so the table index runs from rotation - 128 to
                        // rotation + 127; with three entries, out[0] is taken from the last one.
                        out[DecodeState.index] = (table[barras[DecodeState.length - 1 - DecodeState.index] + rotation].code - keyShift).toChar()
                        DecodeState.index++
                    }

                    return String(out)
                } else if (decryptFlagA) {
                    DecodeState.length = key!!.size
                    val out = CharArray(DecodeState.length)
                    DecodeState.index = 0

                    while (DecodeState.index < DecodeState.length) {
                        // Here rotation is subtracted from the source value rather than added.
                        out[DecodeState.index] = (table[key[DecodeState.length - 1 - DecodeState.index].code - rotation].code - keyShift).toChar()
                        DecodeState.index++
                    }

                    return String(out)
                } else {
                    DecodeState.length = sliding!!.size
                    val out = CharArray(DecodeState.length)
                    DecodeState.index = 0

                    while (DecodeState.index < DecodeState.length) {
                        out[DecodeState.index] = (table[sliding[DecodeState.length - 1 - DecodeState.index] - rotation].code - keyShift).toChar()
                        DecodeState.index++
                    }

                    return String(out)
                }
            }
        }
    }
}
