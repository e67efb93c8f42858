/*
 * Models a loan terms request that carries a product code and a platform string. Gson uses the
 * serialized names for JSON, and the class is passed between Android components as a Parcelable.
 * When no platform is given, the companion builds a default by running a table decoder over a
 * private byte array while holding the shared DecodeState3 lock. Parceling writes the int and then
 * the string, and reading must follow the same order.
 */
package com.daldadex.iti.features.loan.domain.model

import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import crypto.DecodeState3

data class GenericTermsRequest(

    @SerializedName("productCode")
    val productCode: Int,

    @SerializedName("platform")
    val platform: String = decodeDefaultPlatform()

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(productCode)
        dest.writeString(platform)
    }

    companion object CREATOR : Parcelable.Creator<GenericTermsRequest> {

        // Offsets used to decode the encoded default platform string
        private const val CHAR_OFFSET = -1907253788
        private const val START_OFFSET = -1117937158
        private const val LENGTH_OFFSET = 53
        private val encodedBytes: ByteArray? = byteArrayOf(-87, -88, -81, -36, -92, -33, 0)
        private val encodedShorts: ShortArray? = null

        /**
         * Reads values in the order writeToParcel wrote them, and the !! throws
         * NullPointerException if the parcel holds a null string.
         */
        override fun createFromParcel(parcel: Parcel): GenericTermsRequest {
            return GenericTermsRequest(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GenericTermsRequest?> {
            return arrayOfNulls(size)
        }

        /**
         * This default for platform runs on every construction that leaves it out, and intern()
         * returns the pooled copy so equal results share one instance.
         */
        private fun decodeDefaultPlatform(): String =
            (decode(
                (-64 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toShort(),
                -46 - TextUtils.getOffsetBefore("", 0),
                SystemClock.elapsedRealtimeNanos().compareTo(0L) + 1907253852,
                1117937158 - View.MeasureSpec.getMode(0),
                (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 111).toByte()
            ) as java.lang.String).intern()

        // Decodes a string from the encoded data, walking it backwards and chaining each char on the previous one
        private fun decode(offset: Short, lengthBase: Int, charBase: Int, start: Int, key: Byte): String {
            // DecodeState3 fields hold the cursor, key and previous char, so two decodes running
            // without the lock would corrupt each other's walk.
            synchronized(DecodeState3.lock) {
                val builder = StringBuilder()
                var length = lengthBase + LENGTH_OFFSET
                // A computed length of -1 means the real length is read from the table at
                // START_OFFSET + start, and the read cursor then starts one slot later.
                val lengthStored = length == -1
                if (lengthStored) {
                    length = if (encodedBytes != null) {
                        (encodedBytes[START_OFFSET + start] + LENGTH_OFFSET).toByte().toInt()
                    } else {
                        (encodedShorts!![START_OFFSET + start] + LENGTH_OFFSET).toShort().toInt()
                    }
                }
                // A length of zero or less skips the loop and returns an empty string.
                if (length > 0) {
                    // The cursor starts at the far end and moves down one slot per char, so length
                    // chars take length - 1 table reads; for length 3 it reads position and then
                    // position - 1.
                    DecodeState3.position = start + length - 2 + START_OFFSET + (if (lengthStored) 1 else 0)
                    DecodeState3.key = key.toInt()
                    DecodeState3.currentChar = (charBase + CHAR_OFFSET).toChar()
                    builder.append(DecodeState3.currentChar)
                    DecodeState3.previousChar = DecodeState3.currentChar
                    DecodeState3.index = 1
                    while (DecodeState3.index < length) {
                        val mixed = if (encodedBytes != null) {
                            (encodedBytes[DecodeState3.position--] + offset).toByte().toInt()
                        } else {
                            (encodedShorts!![DecodeState3.position--] + offset).toShort().toInt()
                        }
                        // Each char is the previous char's code plus the offset-shifted table
                        // value xor key, so one wrong entry shifts every later char.
                        DecodeState3.currentChar =
                            (DecodeState3.previousChar.code + (mixed xor DecodeState3.key)).toChar()
                        builder.append(DecodeState3.currentChar)
                        DecodeState3.previousChar = DecodeState3.currentChar
                        DecodeState3.index++
                    }
                }
                return builder.toString()
            }
        }
    }

}
