/*
 * Holds a parent's name for Gson and for parcels, where the name is the only string written.
 */
package br.com.daldadex.iti.feature.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A parent of the onboarding user (the mother's name), as sent in "parentes".
 */
data class UserParentDTO(
    @SerializedName("nome")
    var name: String = ""
) : Parcelable {

    /**
     * A null name read from the parcel becomes empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    /**
     * Rebuilds the parent from a parcel; newArray returns an array of nulls of the given size.
     */
    companion object CREATOR : Parcelable.Creator<UserParentDTO> {
        override fun createFromParcel(parcel: Parcel): UserParentDTO = UserParentDTO(parcel)
        override fun newArray(size: Int): Array<UserParentDTO?> = arrayOfNulls(size)
    }
}
