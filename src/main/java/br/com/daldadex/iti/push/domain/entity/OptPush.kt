/*
 * Holds one device's push opt-in identifiers: the platform code, the device hash and the group
 * code. Gson maps them through the snake_case names, and the Parcelable code writes them into a
 * Parcel. Equality, hashing and toString all cover the three fields. The Creator rebuilds an
 * instance by reading the three strings in the same order that writeToParcel writes them, so the
 * two methods must change together. The group code's default is not a literal: the companion's
 * decodeString computes it, and every decode runs under a shared lock.
 */
package br.com.daldadex.iti.push.domain.entity

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import crypto.DecodeState

/**
 * Every parameter has a default, so callers may omit any of them. A missing platformCode or
 * deviceHash becomes an empty string. An omitted groupCode is recomputed through decodeString on
 * each such construction.
 */
class OptPush(

        @SerializedName("codigo_plataforma_aplicativo")
        private val platformCode: String = "",

        @SerializedName("hash_dispositivo")
        private val deviceHash: String = "",

        @SerializedName("codigo_grupo")
        private val groupCode: String = decodeString((58 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toByte(), charArrayOf(), View.combineMeasuredStates(0, 0) + 3).intern()

) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OptPush) {
            return false
        }
        if (platformCode != other.platformCode) {
            return false
        }
        if (deviceHash != other.deviceHash) {
            return false
        }
        if (groupCode != other.groupCode) {
            return false
        }
        return true
    }

    /**
     * Uses the usual 31-multiplier fold in field order, so it stays consistent with equals. For
     * example, hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
        val platformHash = platformCode.hashCode()
        val deviceHashCode = deviceHash.hashCode()
        return (platformHash * 31 + deviceHashCode) * 31 + groupCode.hashCode()
    }

    override fun toString(): String {
        return "OptPush(platformCode=$platformCode, deviceHash=$deviceHash, groupCode=$groupCode)"
    }

    /**
     * The write order is platformCode, deviceHash, groupCode, and readOptPush reads in exactly
     * this order. The flags argument is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(platformCode)
        parcel.writeString(deviceHash)
        parcel.writeString(groupCode)
    }

    companion object {
        /**
         * decodeString reads cells of this table at index row*key+col, so it is treated as a grid
         * whose width is the cipherKey code.
         */
        private val cipherTable: CharArray = charArrayOf()
        private val cipherKey: Char = '\u0002'

        @JvmField
        val CREATOR: Parcelable.Creator<OptPush> = OptPush.Creator()

        // Decodes an obfuscated string: digraph substitution over the cipher table, then an XOR mask.
        private fun decodeString(byte: Byte, chars: CharArray, length: Int): String {
            // The whole decode holds DecodeState.lock because the loop index, the character pair
            // and the row and column scratch values live in the shared DecodeState. Two decodes
            // running at once would overwrite each other's values.
            return synchronized(DecodeState.lock) {

                val table: CharArray = cipherTable
                val key: Int = cipherKey.code

                val result = CharArray(length)
                var dataLength = length

                // For an odd length, the last char is handled alone by subtracting byte. This
                // leaves an even count for the pairwise loop; for example, length 5 leaves 4
                // chars, which form two pairs.
                if (length % 2 != 0) {
                    dataLength--
                    result[dataLength] = (chars[dataLength].code - byte).toChar()
                }

                if (dataLength > 1) {
                    DecodeState.index = 0
                    while (DecodeState.index < dataLength) {
                        DecodeState.charA = chars[DecodeState.index]
                        DecodeState.charB = chars[DecodeState.index + 1]

                        // A pair of identical chars skips the table and is shifted by byte, like
                        // the odd trailing char.
                        if (DecodeState.charA == DecodeState.charB) {
                            result[DecodeState.index] = (DecodeState.charA.code - byte).toChar()
                            result[DecodeState.index + 1] = (DecodeState.charB.code - byte).toChar()

                        } else {
                            // Each char code is split into a row and a column of a key-wide grid.
                            // For example, with a width of 5, code 13 gives row 2 and column 3.
                            DecodeState.row1 = DecodeState.charA.code / key
                            DecodeState.col1 = DecodeState.charA.code % key
                            DecodeState.row2 = DecodeState.charB.code / key
                            DecodeState.col2 = DecodeState.charB.code % key

                            // When both chars share a column, each row steps back by one. Adding
                            // key-1 before the modulo wraps the value, so row 0 becomes key-1.
                            if (DecodeState.col1 == DecodeState.col2) {
                                DecodeState.row1 = ((DecodeState.row1 + key - 1) % key)
                                DecodeState.row2 = ((DecodeState.row2 + key - 1) % key)

                                val first = (DecodeState.row1 * key + DecodeState.col1)
                                val second = (DecodeState.row2 * key + DecodeState.col2)

                                result[DecodeState.index] = table[first]
                                result[DecodeState.index + 1] = table[second]

                            } else if (DecodeState.row1 == DecodeState.row2) {
                                DecodeState.col1 = ((DecodeState.col1 + key - 1) % key)
                                DecodeState.col2 = ((DecodeState.col2 + key - 1) % key)

                                val first = (DecodeState.row1 * key + DecodeState.col1)
                                val second = (DecodeState.row2 * key + DecodeState.col2)

                                result[DecodeState.index] = table[first]
                                result[DecodeState.index + 1] = table[second]

                            } else {
                                val first = (DecodeState.row1 * key + DecodeState.col2)
                                val second = (DecodeState.row2 * key + DecodeState.col1)

                                result[DecodeState.index] = table[first]
                                result[DecodeState.index + 1] = table[second]
                            }
                        }

                        DecodeState.index += 2
                    }
                }
                // The last pass XORs every char with the same mask, including the odd trailing
                // char, before the String is built.
                for (i in 0 until length) {
                    result[i] = (result[i].code xor 0x359a).toChar()
                }
                String(result)
            }
        }
    }

    class Creator : Parcelable.Creator<OptPush> {
        override fun createFromParcel(parcel: Parcel): OptPush {
            return readOptPush(parcel)
        }

        override fun newArray(size: Int): Array<OptPush?> {
            return newOptPushArray(size)
        }

        fun readOptPush(parcel: Parcel): OptPush {
            // The non-null assertions rely on writeToParcel having written three non-null strings
            // at this position.
            return OptPush(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        fun newOptPushArray(size: Int): Array<OptPush?> {
            // The array starts with every slot null, for the Parcel machinery to fill.
            return arrayOfNulls(size)
        }
    }
}
