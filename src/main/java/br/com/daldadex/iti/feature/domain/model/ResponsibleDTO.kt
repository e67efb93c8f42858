package br.com.daldadex.iti.feature.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The legal guardian of a minor user: the guardian's document number.
 */
data class ResponsibleDTO(
    @SerializedName("cpf")
    var documentNumber: String = ""
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(documentNumber)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ResponsibleDTO> {
        override fun createFromParcel(parcel: Parcel): ResponsibleDTO = ResponsibleDTO(parcel)
        override fun newArray(size: Int): Array<ResponsibleDTO?> = arrayOfNulls(size)
    }
}
