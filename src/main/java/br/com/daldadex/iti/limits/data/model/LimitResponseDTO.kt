/*
 * Holds a pair of limit periods that Gson maps from the by_day and by_night keys, and stores them
 * in an Android Parcel. The two nested periods are written inline one after the other, with no
 * marker between them.
 */
package br.com.daldadex.iti.limits.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LimitResponseDTO(
    @SerializedName("by_day")
    val byDay: LimitPeriodDTO,
    @SerializedName("by_night")
    val byNight: LimitPeriodDTO
    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Day is written before night. createFromParcel reads in that same order, so changing one
        // side alone would swap the two periods.
        byDay.writeToParcel(parcel,flags)
        byNight.writeToParcel(parcel,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LimitResponseDTO> {
        override fun createFromParcel(parcel: Parcel): LimitResponseDTO {
            return LimitResponseDTO(
                LimitPeriodDTO.CREATOR.createFromParcel(parcel),
                LimitPeriodDTO.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<LimitResponseDTO?> {
            return arrayOfNulls(size)
        }
    }

}
