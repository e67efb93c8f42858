/*
 * Holds a postal code check result (validity flag, button title and link, address, optional
 * undeliverable-address details) and flattens it into an Android Parcel; the Parcel constructor
 * must read fields in exactly the order writeToParcel writes them.
 */
package br.com.daldadex.iti.multiplecardtracking.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class CepValidationBO(
    val isPostalCodeValid: Boolean,
    val buttonTitle: String,
    val buttonLink: String,
    val address: TrackingAddressBO,
    val addressNotDeliverable: AddressNotDeliverableBO?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        TrackingAddressBO.createFromParcel(parcel),
        parcel.readInt()
            .let { flag -> if (flag == 0) null else AddressNotDeliverableBO.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt((if (isPostalCodeValid) 1 else 0))
        writeString(buttonTitle)
        writeString(buttonLink)
        address.writeToParcel(parcel, flags)
        // An int marker comes before the optional part: 0 means null with nothing after it, and 1
        // means the nested object follows, which the constructor reads back the same way.
        if (addressNotDeliverable == null) {
            writeInt(0)
        } else {
            writeInt(1)
            addressNotDeliverable.writeToParcel(parcel, flags)
        }
        // run returns its last expression, so Unit keeps the override's return type Unit.
        Unit
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CepValidationBO> {
        override fun createFromParcel(parcel: Parcel): CepValidationBO = CepValidationBO(parcel)
        override fun newArray(size: Int): Array<CepValidationBO?> = arrayOfNulls(size)
    }
}
