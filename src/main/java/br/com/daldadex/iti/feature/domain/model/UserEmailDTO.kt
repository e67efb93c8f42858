/*
 * Wraps one e-mail address for Gson and for parcels, where the address is the only string written.
 */
package br.com.daldadex.iti.feature.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An e-mail of the onboarding user, as sent in "emails".
 */
data class UserEmailDTO(
    @SerializedName("email")
    var address: String = ""
) : Parcelable {

    /**
     * A null read from the parcel becomes an empty address.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
    }

    override fun describeContents(): Int = 0

    /**
     * Rebuilds the e-mail from a parcel; newArray returns an array of nulls of the given size.
     */
    companion object CREATOR : Parcelable.Creator<UserEmailDTO> {
        override fun createFromParcel(parcel: Parcel): UserEmailDTO = UserEmailDTO(parcel)
        override fun newArray(size: Int): Array<UserEmailDTO?> = arrayOfNulls(size)
    }
}
