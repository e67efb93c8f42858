/*
 * Holds one screen section's button title, description, info, nested components, order and title,
 * and moves it across Android Parcels. writeToParcel writes the fields in a fixed sequence, and
 * the Creator reads them back in that same sequence. Nested InnerScreenComponentBO items are
 * written after a count, using their own writeToParcel. They are read back that many times through
 * InnerScreenComponentBO.CREATOR. The companion also holds a static long key, set when the
 * companion initializes, which decryptString combines with CipherState3's shared key and index
 * under its lock.
 */
package br.com.daldadex.iti.limits.domain.model

import android.os.Parcel
import android.os.Parcelable
import decoding.CipherState3

data class ScreenComponentBO(
    val buttonTitle: String,
    private val description: String,
    val info: String,
    val innerComponents: List<InnerScreenComponentBO>,
    val order: Int,
    val title: String
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buttonTitle)
        parcel.writeString(description)
        parcel.writeString(info)
        // The count prefix tells createFromParcel how many nested records to read; an empty list
        // writes only 0, followed directly by order.
        parcel.writeInt(innerComponents.size)
        innerComponents.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(order)
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ScreenComponentBO> {
        /**
         * Reads must mirror writeToParcel slot for slot; each !! throws if a string slot holds
         * null.
         */
        override fun createFromParcel(parcel: Parcel): ScreenComponentBO {
            val buttonTitle = parcel.readString()!!
            val description = parcel.readString()!!
            val info = parcel.readString()!!
            val size = parcel.readInt()
            val innerComponents = ArrayList<InnerScreenComponentBO>(size)
            repeat(size) { innerComponents.add(InnerScreenComponentBO.CREATOR.createFromParcel(parcel)) }
            val order = parcel.readInt()
            val title = parcel.readString()!!
            return ScreenComponentBO(buttonTitle, description, info, innerComponents, order, title)
        }
        override fun newArray(size: Int): Array<ScreenComponentBO?> = arrayOfNulls(size)
    }

    companion object {
        private fun initDecryptKey() { decryptKey = 8677379766954398370L.toLong() }

        // Decodes an encrypted string literal by XOR with the position-dependent key and the static key.
        private fun decryptString(key: Int, data: CharArray): String {
            // CipherState3's key and index are shared fields, so the lock keeps concurrent calls
            // from overwriting each other's loop position.
            synchronized(CipherState3.lock) {
                CipherState3.key = key
                val result = CharArray(data.size)
                CipherState3.index = 0
                while (CipherState3.index < data.size) {
                    // Each output char is the input char XOR (index × key) XOR the static key, cut
                    // back to a char; at index 0 the middle term is 0, so only the static key
                    // applies.
                    result[CipherState3.index] = (data[CipherState3.index].code.toLong() xor (CipherState3.index.toLong() * CipherState3.key.toLong()) xor decryptKey.toLong()).toChar()
                    CipherState3.index++
                }
                return String(result)
            }
        }

        private var decryptKey: Long = 0L

        @JvmField
        val CREATOR: Parcelable.Creator<ScreenComponentBO> = Creator()
        init { initDecryptKey() }
    }
}
