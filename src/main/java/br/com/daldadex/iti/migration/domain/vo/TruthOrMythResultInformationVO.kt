/*
 * Carries the description, icon and type of a truth-or-myth result and makes it Parcelable, so it
 * can be written to and rebuilt from a Parcel. It also has a lock-guarded XOR helper that uses a
 * key set when the companion is loaded.
 */
package br.com.daldadex.iti.migration.domain.vo

import android.os.Parcel
import android.os.Parcelable
import cipher.XorCipherState

data class TruthOrMythResultInformationVO(
    val description: String = "",
    val icon: String = "",
    val type: String = ""
) : Parcelable {
    companion object {
        private var xorLongKey: Long = 0

        /**
         * Runs once, when the companion is first loaded, so xorLongKey is set before decryptString
         * can use it.
         */
        init {
            initXorKey()
        }

        private fun initXorKey() {
            xorLongKey = 393407751995472561
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TruthOrMythResultInformationVO> = Creator()
    }

    override fun describeContents(): Int = 0

    /**
     * The write order (description, icon, type) must match the read order in createFromParcel, or
     * the fields come back swapped.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        out.writeString(icon)
        out.writeString(type)
    }

    class Creator : Parcelable.Creator<TruthOrMythResultInformationVO> {
        /**
         * Each readString() result is asserted non-null, so a Parcel holding a null string throws
         * NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel): TruthOrMythResultInformationVO = with(parcel) {
            TruthOrMythResultInformationVO(
                description = readString()!!,
                icon = readString()!!,
                type = readString()!!
            )
        }

        /**
         * Gives an array of nulls of the given size, which the Parcel fills in later.
         */
        override fun newArray(size: Int): Array<TruthOrMythResultInformationVO?> {
            return arrayOfNulls(size)
        }
    }

/**
 * Holds XorCipherState.lock while it sets the shared key and walks the shared index, so concurrent
 * calls can't corrupt each other's state.
 */
private  fun decryptString(key: Int, data: CharArray): String {
        synchronized(XorCipherState.lock) {

            XorCipherState.key = key
            val tCDataArray = CharArray(data.size)

            XorCipherState.index = 0
            while (XorCipherState.index < data.size) {

                // The mask grows with the position: at index 0 the index-times-key term is 0, and
                // at index 2 with key 3 it is 6; the result keeps only its low 16 bits.
                tCDataArray[XorCipherState.index] = (data[XorCipherState.index].code.toLong() xor (XorCipherState.index * XorCipherState.key).toLong() xor xorLongKey).toInt().toChar()
                XorCipherState.index++
            }
            return String(tCDataArray)
        }
    }

}
