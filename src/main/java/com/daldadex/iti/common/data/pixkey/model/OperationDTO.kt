/*
 * Enum of the operation kinds PORTABILITY and OWNERSHIP. Gson maps it from JSON through
 * @SerializedName, and it can also pass through a Parcel. Parcelling writes the constant's name
 * and reads it back with valueOf.
 */
package com.daldadex.iti.common.data.pixkey.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * For both constants, value holds the same text as the constant's name.
 */
enum class OperationDTO(val value: String) : Parcelable {
    /**
     * Gson uses this string, not the Kotlin name, when it reads or writes the constant.
     */
    @SerializedName("PORTABILITY")
    PORTABILITY("PORTABILITY"),

    @SerializedName("OWNERSHIP")
    OWNERSHIP("OWNERSHIP");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes name rather than value. readFromParcel depends on this, because valueOf resolves
        // names.
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OperationDTO> {
            override fun createFromParcel(parcel: Parcel): OperationDTO {
                return readFromParcel(parcel)
            }

            override fun newArray(size: Int): Array<OperationDTO?> {
                return createArray(size)
            }

            fun readFromParcel(parcel: Parcel): OperationDTO {
                // valueOf throws IllegalArgumentException for an unknown name. The !! throws if
                // the parcel holds null at this position.
                return valueOf(parcel.readString()!!)
            }

            fun createArray(size: Int): Array<OperationDTO?> {
                return arrayOfNulls(size)
            }
        }
    }

}
