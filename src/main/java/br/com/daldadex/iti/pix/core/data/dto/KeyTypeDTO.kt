/*
 * Lists the pix key types that Gson reads from their uppercase JSON names, and parcels a type as
 * its constant name.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class KeyTypeDTO : Parcelable {
    @SerializedName("CPF")
    CPF,
    @SerializedName("CNPJ")
    CNPJ,
    @SerializedName("EMAIL")
    EMAIL,
    @SerializedName("PHONE")
    PHONE,
    @SerializedName("EVP")
    EVP;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<KeyTypeDTO> {
        /**
         * readString()!! throws if the parcel holds null, and valueOf throws if it holds a name
         * that is not among these five constants.
         */
        override fun createFromParcel(parcel: Parcel): KeyTypeDTO = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<KeyTypeDTO?> = arrayOfNulls(size)
    }
}
