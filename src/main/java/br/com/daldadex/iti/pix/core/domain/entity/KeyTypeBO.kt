/*
 * Lists the domain's pix key types and parcels a type as its constant name. A name not among these
 * five, such as EVP, makes createFromParcel throw from valueOf.
 */
package br.com.daldadex.iti.pix.core.domain.entity

import android.os.Parcel
import android.os.Parcelable

enum class KeyTypeBO : Parcelable {
    CPF,
    CNPJ,
    EMAIL,
    PHONE,
    RANDOM;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<KeyTypeBO> {
        override fun createFromParcel(parcel: Parcel): KeyTypeBO = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<KeyTypeBO?> = arrayOfNulls(size)
    }
}
