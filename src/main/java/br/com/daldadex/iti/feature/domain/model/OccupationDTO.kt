/*
 * Carries a user's occupation between JSON, through the Gson names, and Android parcels. The
 * parcel is written and read by hand in one fixed order: id, then description, then the flag as an
 * int.
 */
package br.com.daldadex.iti.feature.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The professional occupation of the onboarding user.
 */
data class OccupationDTO(
    @SerializedName("id_ocupacao")
    var id: String? = null,
    @SerializedName("description")
    var occupationDescription: String? = null,
    @SerializedName("is_cbo")
    var isCbo: Boolean = false
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them, and any nonzero int reads back as
     * true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(occupationDescription)
        // The Boolean travels as an int: isCbo true writes 1 and false writes 0.
        parcel.writeInt(if (isCbo) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OccupationDTO> {
        override fun createFromParcel(parcel: Parcel): OccupationDTO = OccupationDTO(parcel)
        override fun newArray(size: Int): Array<OccupationDTO?> = arrayOfNulls(size)
    }
}
