/*
 * Holds one overdue installment's amounts, due date and bank-slip data, and carries it through an
 * Android Parcel. writeToParcel writes the fields in a fixed order and Creator.createFromParcel
 * reads them back in that same order, so the two must change together. Every construction also
 * runs a null check on type whose message is built by the companion's decodeString from its
 * character table and key.
 */
package br.com.daldadex.iti.feature.ui.contractmanagement.vo

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.ViewConfiguration
import br.com.daldadex.iti.feature.data.model.enum_.OverduePaymentType
import crypto.DecodeState2
import kotlin.jvm.internal.Intrinsics

data class OverduePaymentVO(val type: OverduePaymentType, val installmentNumber: Int,
                            val total: Double, val originalInstallmentValue: Double,
                            val moratoriumCostsValue: Double, val fineValue: Double,
                            val dueDate: String?, val hasBankSlip: Boolean,
                            val digitableLine: String?) : Parcelable {

    init {
        val lastIndex = TextUtils.lastIndexOf("", '0', 0, 0)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // Maps the friction to its sign, so a positive friction gives 1 and the decode start
        // offset becomes 1 - 1 = 0.
        val frictionSign = if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1
        // Null check on the type argument with an encoded message
        Intrinsics.checkNotNullParameter(type, decodeString(3 - lastIndex, 1 - frictionSign,
                (1242 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()).intern())
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the parcel layout, and createFromParcel must read the same types in the same
     * sequence or later fields are misread.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
        out.writeInt(installmentNumber)
        out.writeDouble(total)
        out.writeDouble(originalInstallmentValue)
        out.writeDouble(moratoriumCostsValue)
        out.writeDouble(fineValue)
        out.writeString(dueDate)
        // Stored as 1 or 0, and the reader treats any non-zero int as true.
        out.writeInt(if (hasBankSlip) 1 else 0)
        out.writeString(digitableLine)
    }

    class Creator : Parcelable.Creator<OverduePaymentVO> {
        override fun createFromParcel(parcel: Parcel): OverduePaymentVO {
            return OverduePaymentVO(
                    OverduePaymentType.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<OverduePaymentVO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        private var cipherChars: CharArray = charArrayOf()
        private var cipherKey: Long = 0L

        init {
            cipherChars = charArrayOf('\u04ae', '\u03fb', '\u0a1a', '\u12b7')
            cipherKey = -3576333332450375848L
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OverduePaymentVO> = Creator()

        // Decodes a string from the cipher table, starting at the given offset
        private fun decodeString(length: Int, start: Int, initialKey: Char): String {
            val result: String
            // DecodeState2.index is shared loop state, so the lock keeps concurrent decodes from
            // resetting it under each other.
            synchronized(DecodeState2.lock) {
                val chars = CharArray(length)
                DecodeState2.index = 0
                while (DecodeState2.index < length) {
                    val offset = DecodeState2.index + start
                    // Each output char is the table char XORed with index times cipherKey and with
                    // initialKey, keeping the low 16 bits, and at index 0 the key product is zero.
                    // start + length must stay within the four table entries.
                    chars[DecodeState2.index] =
                            (cipherChars[offset].code.toLong() xor
                                    (DecodeState2.index.toLong() * cipherKey) xor
                                    initialKey.code.toLong()).toInt().toChar()
                    DecodeState2.index++
                }
                result = String(chars)
            }
            return result
        }
    }
}
