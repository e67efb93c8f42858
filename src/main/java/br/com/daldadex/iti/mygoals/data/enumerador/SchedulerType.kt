/*
 * Lists the scheduler kinds, with Gson mapping the JSON strings onto the constants, and parcels a
 * constant as its enum name.
 */
package br.com.daldadex.iti.mygoals.data.enumerador

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class SchedulerType(val type: String) : Parcelable {

    @SerializedName("NOTIFICATION")
    NOTIFICATION("NOTIFICATION"),

    @SerializedName("CASHIN_SCHEDULER")
    CASHINSCHEDULER("CASHIN_SCHEDULER");

    companion object CREATOR : Parcelable.Creator<SchedulerType> {
        fun readFromParcel(parcel: Parcel): SchedulerType = with(parcel) {
            SchedulerType.valueOf(parcel.readString()!!)
        }

        override fun createFromParcel(parcel: Parcel): SchedulerType = readFromParcel(parcel)

        override fun newArray(size: Int): Array<SchedulerType?> = arrayOfNulls(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This writes name rather than type because readFromParcel rebuilds the constant with
        // valueOf, which expects the constant name. For CASHINSCHEDULER the two differ, so writing
        // type would make valueOf throw IllegalArgumentException.
        out.writeString(name)
    }

    override fun describeContents(): Int = 0

}
