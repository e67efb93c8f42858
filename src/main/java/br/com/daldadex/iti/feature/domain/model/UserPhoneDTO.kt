package br.com.daldadex.iti.feature.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A phone of the onboarding user: area code (ddd) and number, as sent in "telefones".
 */
data class UserPhoneDTO(
    @SerializedName("ddd")
    var ddd: String = "",
    @SerializedName("numero")
    var number: String = ""
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ddd)
        parcel.writeString(number)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserPhoneDTO> {
        override fun createFromParcel(parcel: Parcel): UserPhoneDTO = UserPhoneDTO(parcel)
        override fun newArray(size: Int): Array<UserPhoneDTO?> = arrayOfNulls(size)
    }
}
