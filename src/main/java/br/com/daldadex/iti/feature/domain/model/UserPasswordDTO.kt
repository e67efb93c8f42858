package br.com.daldadex.iti.feature.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The password session of the registration: the id of the session the password was typed in.
 */
data class UserPasswordDTO(
    @SerializedName("id_sessao")
    var sessionId: String = ""
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserPasswordDTO> {
        override fun createFromParcel(parcel: Parcel): UserPasswordDTO = UserPasswordDTO(parcel)
        override fun newArray(size: Int): Array<UserPasswordDTO?> = arrayOfNulls(size)
    }
}
