/*
 * Names the goal to delete by its goal id and tracking id, which Gson maps under goal_id and
 * tracking_id. For parcels, both strings are written and read back in that same order. Two objects
 * are equal only when both ids match, and hashCode mixes the same two fields.
 */
package br.com.daldadex.iti.mygoals.data.dto.body

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class MyGoalsDeleteData(
    @SerializedName("goal_id")
    private val goalId: String,
    @SerializedName("tracking_id")
    private val trackingId: String
) : Parcelable {
    /**
     * Reads goalId and then trackingId, matching the order in writeToParcel. If either string is
     * null in the parcel, the !! throws.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MyGoalsDeleteData) return false

        return if (goalId != other.goalId) {
            false
        } else trackingId == other.trackingId
    }

    override fun hashCode(): Int {
        // This gives the same result as starting with goalId's hash and then applying 31 * result
        // + trackingId's hash. It stays consistent with equals.
        return goalId.hashCode() * 31 + trackingId.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(goalId)
        dest.writeString(trackingId)
    }

    override fun toString(): String {
        return "MyGoalsDeleteData(goalId=$goalId, trackingId=$trackingId)"
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyGoalsDeleteData> {
            override fun createFromParcel(parcel: Parcel): MyGoalsDeleteData {
                return MyGoalsDeleteData(parcel)
            }

            override fun newArray(size: Int): Array<MyGoalsDeleteData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
