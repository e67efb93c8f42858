/*
 * Holds goal fields as a JSON body and carries them between Android components inside a Parcel.
 * Every field but goalTargetDate may be null. writeToParcel and CREATOR.createFromParcel handle
 * the five fields in one shared order, so the two must change together.
 */
package br.com.daldadex.iti.mygoals.data.dto.body

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class MyGoalsUpdateData(
    @SerializedName("goal_id")
    private val goalId: String?,

    @SerializedName("goal_name")
    private val name: String?,

    @SerializedName("goal_target_value")
    private val targetValue: BigDecimal?,

    @SerializedName("goal_image_id")
    private val image: String?,

    @SerializedName("goal_target_date")
    private var goalTargetDate: String
) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyGoalsUpdateData) return false

        if (goalId != other.goalId) return false
        if (name != other.name) return false
        if (targetValue != other.targetValue) return false
        if (image != other.image) return false
        if (goalTargetDate != other.goalTargetDate) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0 before the next multiply by 31, so goalTargetDate is the only
        // field that always adds its own hash.
        var result = goalId?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (targetValue?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + goalTargetDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "MyGoalsUpdateData(" +
                "goalId=" + goalId +
                ", name=" + name +
                ", targetValue=" + targetValue +
                ", image=" + image +
                ", goalTargetDate=" + goalTargetDate +
                ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(goalId)
        out.writeString(name)
        // targetValue may be null here, and the BigDecimal? cast on the read side accepts a null
        // result.
        out.writeSerializable(targetValue)
        out.writeString(image)
        out.writeString(goalTargetDate)
    }

    companion object CREATOR : Parcelable.Creator<MyGoalsUpdateData> {
        /**
         * Reads in writeToParcel's order, and the final !! throws if the goalTargetDate slot reads
         * back null.
         */
        override fun createFromParcel(parcel: Parcel) =
            MyGoalsUpdateData(
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readString(),
                parcel.readString()!!
            )

        override fun newArray(size: Int) = arrayOfNulls<MyGoalsUpdateData>(size)
    }
}
