/*
 * Holds a key's name and its KeyTypeDTO, and carries them across Android components inside a
 * Parcel. writeToParcel writes the name and then the type, and CREATOR reads them back in that
 * same order through readFromParcel, so the two sides must change together. Equality, hashing and
 * the text form all use both fields.
 */
package com.daldadex.iti.common.data.pixkey.model

import android.os.Parcel
import android.os.Parcelable
import com.daldadex.iti.common.domain.pixkey.model.KeyTypeDTO
import crypto.DecodeState6

/**
 * The deprecation has an empty message, so the warning at each use site suggests no replacement.
 */
@Deprecated(message = "")
class KeyInfoDTO(
    private val name: String,
    private val type: KeyTypeDTO
) : Parcelable {

    // Decodes an obfuscated string: pairs of characters are looked up in a
    // square substitution table, then every character is XOR-ed with a fixed mask.
    private fun decryptString(offset: Byte, encoded: CharArray, length: Int): String {
        return synchronized(DecodeState6.lock) {
            val table = charTable
            val key = charKey.code
            val result = CharArray(length)
            var i: Int
            if (length % 2 != 0) {
                i = length - 1
                result[i] = (encoded[i].code - offset).toChar()
            } else i = length
            if (i > 1) {
                DecodeState6.index = 0
                while (DecodeState6.index < i) {
                    DecodeState6.charA = encoded[DecodeState6.index].code
                    DecodeState6.charB = encoded[DecodeState6.index + 1].code
                    if (DecodeState6.charA == DecodeState6.charB) {
                        result[DecodeState6.index] = (DecodeState6.charA - offset).toChar()
                        result[DecodeState6.index + 1] = (DecodeState6.charB - offset).toChar()
                    } else {
                        DecodeState6.rowA = DecodeState6.charA / key
                        DecodeState6.colA = DecodeState6.charA % key
                        DecodeState6.rowB = DecodeState6.charB / key
                        DecodeState6.colB = DecodeState6.charB % key
                        if (DecodeState6.colA == DecodeState6.colB) {
                            DecodeState6.rowA = (DecodeState6.rowA + key - 1) % key
                            DecodeState6.rowB = (DecodeState6.rowB + key - 1) % key
                            val iA = DecodeState6.rowA * key + DecodeState6.colA
                            val iB = DecodeState6.rowB * key + DecodeState6.colB
                            result[DecodeState6.index] = table[iA]
                            result[DecodeState6.index + 1] = table[iB]
                        } else if (DecodeState6.rowA == DecodeState6.rowB) {
                            DecodeState6.colA = (DecodeState6.colA + key - 1) % key
                            DecodeState6.colB = (DecodeState6.colB + key - 1) % key
                            val iA = DecodeState6.rowA * key + DecodeState6.colA
                            val iB = DecodeState6.rowB * key + DecodeState6.colB
                            result[DecodeState6.index] = table[iA]
                            result[DecodeState6.index + 1] = table[iB]
                        } else {
                            val iA = DecodeState6.rowA * key + DecodeState6.colB
                            val iB = DecodeState6.rowB * key + DecodeState6.colA
                            result[DecodeState6.index] = table[iA]
                            result[DecodeState6.index + 1] = table[iB]
                        }
                    }
                    DecodeState6.index += 2
                }
            }
            for (idx in 0 until length) result[idx] = (result[idx].code xor 0x359a).toChar()
            String(result)
        }
    }

    companion object {
        private var charTable: CharArray = CharArray(0)
        private var charKey: Char = 0.toChar()

        @JvmField
        val CREATOR = object : Parcelable.Creator<KeyInfoDTO> {
            override fun createFromParcel(parcel: Parcel): KeyInfoDTO {
                return readFromParcel(parcel)
            }

            override fun newArray(size: Int): Array<KeyInfoDTO?> {
                return createArray(size)
            }

            // Reads the string first and then the nested parcelable, matching the write order. The
            // !! assertions throw NullPointerException if the parcel holds null in either place.
            // writeToParcel never writes null there, because both fields are non-null.
            fun readFromParcel(parcel: Parcel): KeyInfoDTO {
                return KeyInfoDTO(
                    name = parcel.readString()!!,
                    type = parcel.readParcelable<KeyTypeDTO>(KeyInfoDTO::class.java.classLoader)!!
                )
            }

            fun createArray(size: Int): Array<KeyInfoDTO?> {
                // Returns an array of nulls that the Parcel machinery fills in.
                return arrayOfNulls(size)
            }
        }

        init {
            initDecryptTables()
        }

        private fun initDecryptTables() {
            charTable = charArrayOf()
            charKey = 2.toChar()
        }
    }

    override fun describeContents(): Int {
        // Zero declares that the parcel content holds no file descriptors.
        return 0
    }

    /**
     * Two instances are equal exactly when both name and type are equal. This must stay in step
     * with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyInfoDTO) return false

        if (name != other.name) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash combines both fields: 31 * name.hashCode() + type.hashCode(). Equal instances
        // therefore hash the same.
        var result = name.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "KeyInfoDTO(name=$name, type=$type)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order here is the order readFromParcel expects.
        parcel.writeString(name)
        parcel.writeParcelable(type, flags)
    }
}
