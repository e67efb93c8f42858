/*
 * Groups Pix keys into five optional lists by key type and makes the whole set Parcelable. Writing
 * and reading both go through the lists in the fixed order CPF, CNPJ, email, phone, random, using
 * writeKeys and readKeys. Changing the order on one side misaligns every later list.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PixKeyListBO(
    @SerializedName("keysCPF") val keysCPF: List<PixKeyBO>? = null,
    @SerializedName("keysCNPJ") val keysCNPJ: List<PixKeyBO>? = null,
    @SerializedName("keysEmail") val keysEmail: List<PixKeyBO>? = null,
    @SerializedName("keysPhone") val keysPhone: List<PixKeyBO>? = null,
    @SerializedName("keysRandom") val keysRandom: List<PixKeyBO>? = null
) : Parcelable {

    /**
     * Kotlin evaluates named arguments in the order written, so these reads follow the same order
     * as writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        keysCPF = readKeys(parcel),
        keysCNPJ = readKeys(parcel),
        keysEmail = readKeys(parcel),
        keysPhone = readKeys(parcel),
        keysRandom = readKeys(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writeKeys(parcel, flags, keysCPF)
        writeKeys(parcel, flags, keysCNPJ)
        writeKeys(parcel, flags, keysEmail)
        writeKeys(parcel, flags, keysPhone)
        writeKeys(parcel, flags, keysRandom)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PixKeyListBO> {

        override fun createFromParcel(parcel: Parcel): PixKeyListBO = PixKeyListBO(parcel)

        override fun newArray(size: Int): Array<PixKeyListBO?> = arrayOfNulls(size)

        /**
         * This lives in the companion because the secondary constructor calls it before any
         * instance exists.
         */
        private fun readKeys(parcel: Parcel): List<PixKeyBO>? {
            val present = parcel.readInt()
            // A flag of 0 means the list was null, and no size follows. An empty list is written
            // as flag 1 with size 0, so it reads back as empty, not null.
            if (present == 0) return null
            val size = parcel.readInt()
            // For example, flag 1, size 2 and then two keys give a two-item list. Each PixKeyBO
            // read takes up its own fields before the next one starts.
            return buildList(size) { for (i in 0 until size) add(PixKeyBO.CREATOR.createFromParcel(parcel)) }
        }
    }

    // Each list is written as a presence flag, followed by its size and items when present.
    private fun writeKeys(parcel: Parcel, flags: Int, keys: List<PixKeyBO>?) {
        if (keys == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(keys.size)
            keys.forEach { it.writeToParcel(parcel, flags) }
        }
    }
}
