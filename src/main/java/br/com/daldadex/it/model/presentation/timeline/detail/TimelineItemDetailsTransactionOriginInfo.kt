/*
 * Holds an icon text and a description text as a Parcelable value that can be written to and read
 * back from a Parcel. Equality and hashing use both strings. writeToParcel and Creator must use
 * the same field order. toString gets its labels from decodeString, which relies on the
 * companion's init having set decodeKey.
 */
package br.com.daldadex.it.model.presentation.timeline.detail

import android.os.Parcel
import android.os.Parcelable
import android.view.ViewConfiguration
import decoding.StringDecryptor

class TimelineItemDetailsTransactionOriginInfo(val textIcon: String = "", val textDescription: String = "") :
    Parcelable {

    /**
     * Each label comes from decodeString, using an offset built from a ViewConfiguration value.
     * The labels are interned and then joined with the two fields and a closing parenthesis.
     */
    override fun toString(): String =
        decodeString((ViewConfiguration.getTapTimeout() shr 16) + 1, charArrayOf()).intern() + textIcon +
            decodeString((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1, charArrayOf()).intern() +
            textDescription + ")"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimelineItemDetailsTransactionOriginInfo) return false

        val authPushMatchInfo = other as TimelineItemDetailsTransactionOriginInfo?

        if (if (textIcon != authPushMatchInfo!!.textIcon)
                false
            else
                textDescription == authPushMatchInfo.textDescription
        ) {
            return true
        }
        return false
    }

    /**
     * Stays consistent with equals. For example, if the hashes are 1 and 2, the result is 1*31+2 =
     * 33.
     */
    override fun hashCode(): Int = textIcon.hashCode() * 31 + textDescription.hashCode()

    override fun describeContents(): Int = 0

    /**
     * Writes icon then description. createFromParcel reads in this same order, so changing only
     * one side would swap the fields.
     */
    override fun writeToParcel(out: Parcel, p1: Int) = out.run {
        writeString(textIcon)
        writeString(textDescription)
    }

    class Creator : Parcelable.Creator<TimelineItemDetailsTransactionOriginInfo> {
        override fun createFromParcel(src: Parcel): TimelineItemDetailsTransactionOriginInfo =
            src.run {
                TimelineItemDetailsTransactionOriginInfo(
                    readString()!!,
                    readString()!!
                )
            }

        override fun newArray(size: Int): Array<TimelineItemDetailsTransactionOriginInfo?> =
            arrayOfNulls(size)
    }

    companion object {
        private var decodeKey: Long = 0L

        init {
            initDecodeKey()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemDetailsTransactionOriginInfo> = Creator()

        private fun initDecodeKey() {
            decodeKey = 2144142155295485809L
        }

        // Decodes an obfuscated string literal; the first four chars of the decoded buffer are a header.
        private fun decodeString(offset: Int, chars: CharArray): String {
            // index and position are shared fields on StringDecryptor, so the lock keeps
            // concurrent decodes from interfering with each other's loop.
            synchronized(StringDecryptor.lock) {
                val decoded = StringDecryptor.transform(decodeKey, chars, offset)
                StringDecryptor.index = 4
                while (StringDecryptor.index < decoded.size) {
                    StringDecryptor.position = StringDecryptor.index - 4
                    // At index 6, the mask character is decoded[2] and position is 2.
                    decoded[StringDecryptor.index] = (decoded[StringDecryptor.index].code.toLong() xor
                        decoded[StringDecryptor.index % 4].code.toLong() xor
                        (StringDecryptor.position * decodeKey)).toInt().toChar()
                    StringDecryptor.index++
                }
                return String(decoded, 4, decoded.size - 4)
            }
        }
    }
}
