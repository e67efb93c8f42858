/*
 * Lists the steps of address entry, and writes each step to a Parcel as its constant name.
 */
package br.com.daldadex.iti.contratacao.presentation.model

import android.os.Parcel
import android.os.Parcelable

@Suppress("unused")
enum class AddressStep : Parcelable {

    STREET,
    NEIGHBORHOOD,
    NUMBER,
    COMPLEMENT,
    REFERENCE;

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddressStep> {

            // valueOf throws if the stored name matches no constant, for example after a constant
            // is renamed.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<AddressStep>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}
