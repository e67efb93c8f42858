/*
 * Groups a list of LimitDTO entries under a period string and a time-range string, filled from
 * JSON by Gson and passed as an Android Parcel. writeToParcel writes the two strings, then the
 * list size, then each limit. The Parcel constructor reads them back in that order through
 * LimitDTO.CREATOR.
 */
package br.com.daldadex.iti.limits.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class LimitPeriodDTO(
    @SerializedName("period")
    private val period: String,
    @SerializedName("time_range")
    private val timeRange: String,
    @SerializedName("limits")
    private val limits: List<LimitDTO>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { count ->
            ArrayList<LimitDTO>(count).apply {
                // Each pass reads one whole LimitDTO. A count of 0 gives an empty list and reads
                // nothing more.
                repeat(count) {
                    add(LimitDTO.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(period)
        parcel.writeString(timeRange)
        parcel.writeInt(limits.size)
        limits.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LimitPeriodDTO) return false

        if (period != other.period) return false
        if (timeRange != other.timeRange) return false
        if (limits != other.limits) return false

        return true
    }

    /**
     * With field hashes p, t and l, the result is 31*(31*p + t) + l. For p=1 and t=2 that is 31*33
     * + l = 1023 + l, and overflow wraps around.
     */
    override fun hashCode(): Int {
        var result = period.hashCode()
        result = 31 * result + timeRange.hashCode()
        result = 31 * result + limits.hashCode()
        return result
    }

    override fun toString(): String =
        "LimitPeriodDTO(period=$period, timeRange=$timeRange, limits=$limits)"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LimitPeriodDTO> {
            override fun createFromParcel(parcel: Parcel): LimitPeriodDTO = LimitPeriodDTO(parcel)

            override fun newArray(size: Int): Array<LimitPeriodDTO?> = arrayOfNulls(size)
        }
    }
}
