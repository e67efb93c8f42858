/*
 * Lists two operation kinds, each with a JSON name and a value equal to its constant name. A
 * constant is parcelled by writing its name and restored through valueOf.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class OperationDTO(val value: String) : Parcelable {
    @SerializedName("PORTABILITY")
    PORTABILITY("PORTABILITY"),
    @SerializedName("OWNERSHIP")
    OWNERSHIP("OWNERSHIP");

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OperationDTO> {
        /**
         * Reading fails with an exception if the string is null or matches no constant.
         */
        override fun createFromParcel(parcel: Parcel): OperationDTO =
            OperationDTO.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<OperationDTO?> = arrayOfNulls(size)
    }
}
