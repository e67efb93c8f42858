/*
 * Holds a user's Pix keys in five nullable lists, one each for CPF, CNPJ, email, phone and random
 * keys. The lists are filled from JSON through the Gson field names and passed between Android
 * components as a Parcelable. writeToParcel writes the lists in a fixed order, and CREATOR reads
 * them back in that same order, so a null list comes back null and an empty list comes back empty.
 * Any change to the order or layout must be made on both sides. isEmpty and countKeys treat a null
 * list as having no keys.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PixKeyListVO(
    @SerializedName("keysCPF") val keysCPF: List<PixKeyInfoVO>? = null,
    @SerializedName("keysCNPJ") val keysCNPJ: List<PixKeyInfoVO>? = null,
    @SerializedName("keysEmail") val keysEmail: List<PixKeyInfoVO>? = null,
    @SerializedName("keysPhone") val keysPhone: List<PixKeyInfoVO>? = null,
    @SerializedName("keysRandom") val keysRandom: List<PixKeyInfoVO>? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PixKeyListVO> = object : Parcelable.Creator<PixKeyListVO> {

            // Each argument reads a presence flag first; when it is not 0, it reads a size and
            // builds that many PixKeyInfoVO elements. Kotlin evaluates arguments left to right, so
            // the five reads match the write order.
            override fun createFromParcel(parcel: Parcel): PixKeyListVO {
                return PixKeyListVO(
                    parcel.run { if (readInt() == 0) null else List(readInt()) { PixKeyInfoVO.CREATOR.createFromParcel(this) } }, // CPF
                    parcel.run { if (readInt() == 0) null else List(readInt()) { PixKeyInfoVO.CREATOR.createFromParcel(this) } }, // CNPJ
                    parcel.run { if (readInt() == 0) null else List(readInt()) { PixKeyInfoVO.CREATOR.createFromParcel(this) } }, // Email
                    parcel.run { if (readInt() == 0) null else List(readInt()) { PixKeyInfoVO.CREATOR.createFromParcel(this) } }, // Telefone
                    parcel.run { if (readInt() == 0) null else List(readInt()) { PixKeyInfoVO.CREATOR.createFromParcel(this) } }  // Chave Aleatoria
                )
            }

            override fun newArray(size: Int): Array<PixKeyListVO?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * True only when every list is null or has no elements.
     */
    fun isEmpty(): Boolean =
        keysCPF.isNullOrEmpty() && keysCNPJ.isNullOrEmpty() &&
                keysEmail.isNullOrEmpty() && keysPhone.isNullOrEmpty() && keysRandom.isNullOrEmpty()

    /**
     * Adds the list sizes, with null counting as 0; for example 2 CPF keys, null CNPJ and 1 email
     * give 3.
     */
    fun countKeys(): Int =
        (keysCPF?.size ?: 0) + (keysCNPJ?.size ?: 0) + (keysEmail?.size ?: 0) + (keysPhone?.size
            ?: 0) + (keysRandom?.size ?: 0)

    override fun describeContents(): Int = 0

    /**
     * Example: with keysCPF null and two email keys, the parcel holds 0 for CPF, then the CNPJ
     * block, then 1, 2 and both email keys.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Each list is written as 0 when null; otherwise as 1, its size, and then each key
            // through its own writeToParcel with the same flags.
            keysCPF.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach { key -> key.writeToParcel(this, flags) }
                }
            }
            keysCNPJ.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach { key -> key.writeToParcel(this, flags) }
                }
            }
            keysEmail.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach { key -> key.writeToParcel(this, flags) }
                }
            }
            keysPhone.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach { key -> key.writeToParcel(this, flags) }
                }
            }
            keysRandom.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach { key -> key.writeToParcel(this, flags) }
                }
            }
        }
    }
}
