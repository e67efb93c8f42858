/*
 * Holds a chosen limit adjustment (limit type, ownership text, period, requested amount and
 * operation type) and carries it across Android Parcels. writeToParcel hands type and period to
 * their own writeToParcel methods, and the Creator reads them back through their CREATORs in the
 * same order. The operation enum travels as its name. fromOption builds an instance from an
 * OptionBO, widening the Float amount to Double. The companion keeps a key table and grid width,
 * assigned at companion initialization, which decryptString reads under DecodeState6's lock.
 */
package br.com.daldadex.iti.limits.domain.model

import android.os.Parcel
import android.os.Parcelable
import decoding.DecodeState6

data class SelectedLimitBO(
    val type: LimitTypeBO,
    val ownershipType: String,
    val period: PeriodBO,
    val requestedLimit: Double,
    val operationTypeBO: AdjustOperationTypeBO
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        type.writeToParcel(parcel, flags)
        parcel.writeString(ownershipType)
        period.writeToParcel(parcel, flags)
        parcel.writeDouble(requestedLimit)
        parcel.writeString(operationTypeBO.name)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<SelectedLimitBO> {
        override fun createFromParcel(parcel: Parcel): SelectedLimitBO {
            val type = LimitTypeBO.CREATOR.createFromParcel(parcel)
            val ownershipType = parcel.readString()!!
            val period = PeriodBO.CREATOR.createFromParcel(parcel)
            val requestedLimit = parcel.readDouble()
            // The enum is stored by name, so valueOf throws IllegalArgumentException if the read
            // name matches no AdjustOperationTypeBO constant.
            val operationTypeBO = AdjustOperationTypeBO.valueOf(parcel.readString()!!)
            return SelectedLimitBO(type, ownershipType, period, requestedLimit,operationTypeBO)
        }
        override fun newArray(size: Int): Array<SelectedLimitBO?> = arrayOfNulls(size)
    }

    companion object {
        private fun initDecryptKeys() {
            keyChars = charArrayOf()
            keyShift = 2.toChar()
        }

        /**
         * Float-to-Double widening keeps the float's exact value, so 0.1f becomes
         * 0.10000000149011612 rather than 0.1.
         */
        fun fromOption(optionBO: OptionBO, requestedLimit:Float,operationTypeBO: AdjustOperationTypeBO): SelectedLimitBO {
            return SelectedLimitBO(
                type = optionBO.limitType,
                ownershipType = optionBO.typeTitularity,
                period = optionBO.period,
                requestedLimit = requestedLimit.toDouble(),
                operationTypeBO = operationTypeBO
            )
        }

        // Decodes an encrypted string literal: pairwise lookup in the key table, then a fixed XOR mask.
        private fun decryptString(offset: Byte, data: CharArray, length: Int): String {
            // DecodeState6's index, codes, rows and columns are shared fields, so the lock keeps
            // concurrent calls from corrupting each other's pair loop.
            synchronized(DecodeState6.lock) {
                val keys = keyChars
                val shift = keyShift.code
                val result = CharArray(length)
                var effectiveLength = length
                // An odd length leaves the last char unpaired, so it is only shifted down by
                // offset and the pair loop stops one short; with length 5, pairs 0–1 and 2–3 are
                // decoded and index 4 is shifted.
                if (length % 2 != 0) {
                    effectiveLength = length - 1
                    result[effectiveLength] = (data[effectiveLength].code - offset).toChar()
                }
                if (effectiveLength > 1) {
                    DecodeState6.index = 0
                    while (DecodeState6.index < effectiveLength) {
                        DecodeState6.first = data[DecodeState6.index].code
                        DecodeState6.second = data[DecodeState6.index + 1].code
                        // An identical pair skips the table lookup and is only shifted down by
                        // offset.
                        if (DecodeState6.first == DecodeState6.second) {
                            result[DecodeState6.index] = (DecodeState6.first - offset).toChar()
                            result[DecodeState6.index + 1] = (DecodeState6.second - offset).toChar()
                        } else {
                            // Each code is treated as a cell in a grid that is shift columns wide,
                            // with row = code / shift and column = code % shift.
                            DecodeState6.row1 = DecodeState6.first / shift
                            DecodeState6.col1 = DecodeState6.first % shift
                            DecodeState6.row2 = DecodeState6.second / shift
                            DecodeState6.col2 = DecodeState6.second % shift
                            // When both codes share a column, each moves up one row; adding shift
                            // − 1 before the modulo wraps row 0 around to row shift − 1.
                            if (DecodeState6.col1 == DecodeState6.col2) {
                                DecodeState6.row1 = (DecodeState6.row1 + shift - 1) % shift
                                DecodeState6.row2 = (DecodeState6.row2 + shift - 1) % shift
                                val pos1 = DecodeState6.row1 * shift + DecodeState6.col1
                                val pos2 = DecodeState6.row2 * shift + DecodeState6.col2
                                result[DecodeState6.index] = keys[pos1]
                                result[DecodeState6.index + 1] = keys[pos2]
                            } else if (DecodeState6.row1 == DecodeState6.row2) {
                                DecodeState6.col1 = (DecodeState6.col1 + shift - 1) % shift
                                DecodeState6.col2 = (DecodeState6.col2 + shift - 1) % shift
                                val pos1 = DecodeState6.row1 * shift + DecodeState6.col1
                                val pos2 = DecodeState6.row2 * shift + DecodeState6.col2
                                result[DecodeState6.index] = keys[pos1]
                                result[DecodeState6.index + 1] = keys[pos2]
                            } else {
                                val pos1 = DecodeState6.row1 * shift + DecodeState6.col2
                                val pos2 = DecodeState6.row2 * shift + DecodeState6.col1
                                result[DecodeState6.index] = keys[pos1]
                                result[DecodeState6.index + 1] = keys[pos2]
                            }
                        }
                        DecodeState6.index += 2
                    }
                }
                var i = 0
                while (i < length) {
                    // After the pair step, every char, including an odd trailing one, is XORed
                    // with the same fixed mask.
                    result[i] = (result[i].code xor 13722).toChar()
                    i++
                }
                return String(result)
            }
        }

        private var keyChars: CharArray = charArrayOf()
        private var keyShift: Char = (0x00).toChar()

        @JvmField
        val CREATOR: Parcelable.Creator<SelectedLimitBO> = Creator()
        /**
         * This runs once when the companion initializes, so keyChars and keyShift are assigned
         * before any decryptString call reads them.
         */
        init { initDecryptKeys() }
    }
}
