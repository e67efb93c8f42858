/*
 * Holds three display strings for a transfer's tax, discounted value and total received, and moves
 * them through Android Parcels. writeToParcel writes the fields in a fixed order, and the nested
 * Creator's readFromParcel reads them back in that same order, so the two must change together.
 * Accessors and overrides also advance the companion's counterA and counterB, which all instances
 * share, while the Creator advances its own counterC and counterD. toString joins the field values
 * with text pieces built by the outer decodeString.
 */
package br.com.daldadex.it.model.presentation.timeline.detail

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import crypto.DecodeState
import crypto.XorDecodeState

/**
 * Default arguments are evaluated left to right and each yields an empty string. Omitting both tax
 * and totalReceived with counterA at 0 sets counterB to 31 and then counterA to (31 + 65) % 128 =
 * 96.
 */
class TimelineItemDetailsTransferTax(
        private val tax: String = run { counterB = (counterA + 31) % 128; "" },
        private val discountedValue: String = "",
        private val totalReceived: String = run { counterA = (counterB + 65) % 128; "" }
) : Parcelable {

    // The counters advance around the read. With counterB at 1, counterA becomes 12 and counterB
    // becomes (12 + 89) % 128 = 101.
    fun getTax(): String {
        counterA = (counterB + 11) % 128
        val ret = tax
        counterB = (counterA + 89) % 128
        return ret
    }

    fun getDiscountedValue(): String {
        val step = counterB + 113
        counterA = step % 128
        if (step % 2 != 0) throw NullPointerException()
        return discountedValue
    }

    fun getTotalReceived(): String {
        counterB = (counterA + 55) % 128
        val ret = totalReceived
        val step = counterB + 3
        counterA = step % 128
        if (step % 2 != 0) throw NullPointerException()
        return ret
    }

    // Equality is by value over all three strings, compared in declaration order; the counters
    // change only on some of the return paths.
    override fun equals(other: Any?): Boolean {
        counterB = (counterA + 39) % 128
        if (this === other) return true
        if (other !is TimelineItemDetailsTransferTax) { counterA = (counterB + 75) % 128; return false }
        if (tax != other.tax) return false
        if (discountedValue != other.discountedValue) { counterA = (counterB + 41) % 128; return false }
        return totalReceived == other.totalReceived
    }

    override fun hashCode(): Int {
        counterA = (counterB + 113) % 128
        return if ((counterB + 113) % 2 != 0) {
            (tax.hashCode() - 108 + discountedValue.hashCode() + 76) * totalReceived.hashCode()
        } else {
            // Folds the three field hashes with multiplier 31, using the same field order that
            // equals compares.
            var result = tax.hashCode()
            result = 31 * result + discountedValue.hashCode()
            result = 31 * result + totalReceived.hashCode()
            result
        }
    }

    override fun toString(): String {
        // Each decoded piece takes its length, start position and checksum from arithmetic on
        // platform calls. The pieces are interned and alternate with tax, discountedValue and
        // totalReceived, with a closing parenthesis appended at the end.
        val ret = decodeString(35 - Color.green(0), 31 - ExpandableListView.getPackedPositionType(0L),
                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()).intern() + tax +
                decodeString((ViewConfiguration.getPressedStateDuration() shr 16) + 18, 66 - View.MeasureSpec.getSize(0),
                        (46981 - TextUtils.indexOf("", "")).toChar()).intern() + discountedValue +
                decodeString(16 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), Gravity.getAbsoluteGravity(0, 0) + 84,
                        Color.green(0).toChar()).intern() + totalReceived + ")"
        counterA = (counterB + 93) % 128
        return ret
    }

    override fun describeContents(): Int {
        counterA = (counterB + 71) % 128
        val step = counterB + 125
        counterA = step % 128
        if (step % 2 != 0) throw NullPointerException()
        return 0
    }

    // The write order tax, discountedValue, totalReceived must match the read order in
    // readFromParcel, or the fields come back swapped.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        counterB = (counterA + 81) % 128
        parcel.writeString(tax)
        parcel.writeString(discountedValue)
        parcel.writeString(totalReceived)
        counterB = (counterA + 87) % 128
    }

    // Android finds this through the CREATOR field. createFromParcel delegates to readFromParcel,
    // and newArray delegates to createArray.
    class Creator : Parcelable.Creator<TimelineItemDetailsTransferTax> {

        override fun createFromParcel(parcel: Parcel): TimelineItemDetailsTransferTax { val v = counterC + 45; counterD = v % 128; val ret = readFromParcel(parcel); counterD = (counterC + 31) % 128; return ret }

        override fun newArray(size: Int): Array<TimelineItemDetailsTransferTax?> {
            val step = counterD + 123
            counterC = step % 128
            val ret = createArray(size)
            if (step % 2 != 0) throw ArithmeticException("/ by zero")
            return ret
        }

        fun createArray(size: Int): Array<TimelineItemDetailsTransferTax?> {
            counterD = (counterC + 55) % 128
            // Every one of the size slots starts null, which is why the element type is nullable.
            val ret = arrayOfNulls<TimelineItemDetailsTransferTax>(size)
            val step = counterD + 27
            counterC = step % 128
            if (step % 2 != 0) throw NullPointerException()
            return ret
        }

        /**
         * Each readString result is asserted non-null with !!, so a parcel holding a null string
         * in any of the three slots throws NullPointerException here.
         */
        fun readFromParcel(parcel: Parcel): TimelineItemDetailsTransferTax { val ret = TimelineItemDetailsTransferTax(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!); counterD = (counterC + 99) % 128; return ret }
        companion object {
            private val keyChars: CharArray = charArrayOf(
            )
            private val keyOffset: Int = 293
            private var counterC: Int = 0

            private var counterD: Int = 1
            private var secondKeyFlag: Boolean = true
            private var firstKeyFlag: Boolean = true

            // Decodes a string by reading the key table backwards through the given indices
            private fun decodeString(source: ByteArray?, shift: Int, caracteres: CharArray?, valores: IntArray?): String {
                // DecodeState.length and DecodeState.index are shared static state, so the whole
                // decode runs under DecodeState.lock. Output position i reads input element length
                // - 1 - i. For an input of length 3, position 0 comes from element 2, and
                // keyOffset is subtracted from the looked-up key char.
                synchronized(DecodeState.lock) {
                    val chars = keyChars
                    val offset = keyOffset

                    // firstKeyFlag is checked before secondKeyFlag, and both start true, so the
                    // byte-array branch runs first and shift is added to the element. The other
                    // two branches subtract shift instead.
                    if (firstKeyFlag) {
                        DecodeState.length = source!!.size
                        val decodeBytes = CharArray(DecodeState.length)
                        DecodeState.index = 0
                        while (DecodeState.index < DecodeState.length) {
                            decodeBytes[DecodeState.index] = chars[source[DecodeState.length - 1 - DecodeState.index] + shift] - offset
                            DecodeState.index++
                        }
                        return String(decodeBytes)
                    }

                    if (secondKeyFlag) {
                        DecodeState.length = caracteres!!.size
                        val decodeChars = CharArray(DecodeState.length)
                        DecodeState.index = 0
                        while (DecodeState.index < DecodeState.length) {
                            decodeChars[DecodeState.index] = chars[caracteres[DecodeState.length - 1 - DecodeState.index].code - shift] - offset
                            DecodeState.index++
                        }
                        return String(decodeChars)
                    }

                    // third branch: IntArray
                    DecodeState.length = valores!!.size
                    val decodeInts = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        decodeInts[DecodeState.index] = chars[valores[DecodeState.length - 1 - DecodeState.index] - shift] - offset
                        DecodeState.index++
                    }
                    return String(decodeInts)
                }
            }
        }
    }
    companion object {
        private var keyChars: CharArray = charArrayOf()
        private var keyLong: Long = 1861271297671232600L
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemDetailsTransferTax> = Creator()
        private var counterA: Int = 0
        private var counterB: Int = 1

        /**
         * Property initialisers run before this block, so counterA is 0 here and counterB becomes
         * 53 when the class loads.
         */
        init {
            counterB = (counterA + 53) % 128
        }

        // Decodes a string by xoring the key table with a position-dependent key
        private fun decodeString(offset: Int, position: Int, initialChecksum: Char): String {
            // Output char i is keyChars[position + i] xor (keyLong * i) xor initialChecksum, cut
            // to 16 bits by toInt().toChar(). At i = 0 the product is 0, so only the checksum
            // alters the key char. The shared index is guarded by XorDecodeState.lock.
            synchronized(XorDecodeState.lock) {
                val resultChars = CharArray(offset)
                XorDecodeState.index = 0
                while (XorDecodeState.index < offset) {
                    val keyChar = keyChars[XorDecodeState.index + position]
                    val multipliedKey = (keyLong * XorDecodeState.index)
                    val xorResult = (keyChar.code.toLong() xor multipliedKey)
                    val finalValue = (xorResult xor initialChecksum.code.toLong())
                    resultChars[XorDecodeState.index] = finalValue.toInt().toChar()
                    XorDecodeState.index++
                }
                return String(resultChars)
            }
        }

    }
}
