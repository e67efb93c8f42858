/*
 * Builds the terms request body from a product code and a platform string, and makes it
 * Parcelable. If no platform is passed, the default is produced at construction by the companion's
 * decode, with a length, start offset and mask computed from platform calls. The Parcel stores
 * productCode first and then platform, and both the constructor and writeToParcel keep that order.
 */
package br.com.daldadex.iti.feature.domain.model.terms

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.KeyEvent
import com.google.gson.annotations.SerializedName
import crypto.DecodeState2

data class LoanOriginationGenericTermsRequest (
    @SerializedName("productCode")
    val productCode: Int,
    @SerializedName("platform")
    val platform: String = decode(
        -16777209 - Color.rgb(0, 0, 0),
        TextUtils.indexOf("", '0') + 1,
        (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
    ).intern()
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productCode)
        parcel.writeString(platform)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoanOriginationGenericTermsRequest> {
        private val ENCODED_CHARS = charArrayOf('A', '\ua7ca', '\u4f4c', '\uf6de', '\u9e5f', '\u45dd', '\ued5c')
        private const val DECODE_KEY = -5559870714792335484L

        // Decodes an obfuscated string constant from ENCODED_CHARS.
        private fun decode(length: Int, offset: Int, mask: Char): String {
            // The loop counter lives in the shared DecodeState2.index, so holding the lock stops
            // concurrent calls from overwriting each other's position.
            synchronized(DecodeState2.lock) {
                val chars = CharArray(length)
                DecodeState2.index = 0
                while (DecodeState2.index < length) {
                    // Each output char is the source char at index plus offset, XORed with index
                    // times DECODE_KEY and with the mask, then cut to 16 bits. At index 0 the key
                    // term is 0, so the first char is just ENCODED_CHARS[offset] xor mask. offset
                    // plus length must stay within ENCODED_CHARS, or the array read throws.
                    chars[DecodeState2.index] = (ENCODED_CHARS[DecodeState2.index + offset].code.toLong()
                            xor (DecodeState2.index.toLong() * DECODE_KEY)
                            xor mask.code.toLong()).toInt().toChar()
                    DecodeState2.index++
                }
                return String(chars)
            }
        }

        override fun createFromParcel(parcel: Parcel): LoanOriginationGenericTermsRequest {
            return LoanOriginationGenericTermsRequest(parcel)
        }

        override fun newArray(size: Int): Array<LoanOriginationGenericTermsRequest?> {
            return arrayOfNulls(size)
        }
    }
}
