/*
 * Holds one goal as a JSON body and lets it travel between Android components inside a Parcel.
 * Gson maps each private field to the snake_case key in its SerializedName. writeToParcel and
 * CREATOR.createFromParcel handle the same fields in one fixed order, so a field added or moved
 * must change in both. The optional scheduler list is handed to GoalSchedulersResponse's own
 * writeToParcel and CREATOR. equals, hashCode and toString are written by hand and replace the
 * ones the data class would generate.
 */
package br.com.daldadex.iti.mygoals.data.dto.body

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.mygoals.data.dto.response.GoalSchedulersResponse
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class MyGoalsGoalData (
    @SerializedName("goal_name")
    private val name: String,

    @SerializedName("goal_target_value")
    private val value: BigDecimal,

    @SerializedName("goal_image_id")
    private val image: String,

    @SerializedName("goal_initial_deposit_value")
    private val initialValue: BigDecimal,

    @SerializedName("goal_target_date")
    private val goalTargetDate: String,

    @SerializedName("tracking_id")
    private val trackingId: String,

    @SerializedName("goal_schedulers")
    private val schedulersData: List<GoalSchedulersResponse>?
    ) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyGoalsGoalData) return false

        if (name != other.name) return false
        if (value != other.value) return false
        if (image != other.image) return false
        if (initialValue != other.initialValue) return false
        if (goalTargetDate != other.goalTargetDate) return false
        if (trackingId != other.trackingId) return false
        // List equality compares elements in order, so the same schedulers in a different order
        // make two goals unequal, and a null list equals only null.
        if (schedulersData != other.schedulersData) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + initialValue.hashCode()
        result = 31 * result + goalTargetDate.hashCode()
        result = 31 * result + trackingId.hashCode()
        // A null list adds 0 while an empty list adds 1, its List hashCode, so null and empty
        // usually hash differently.
        result = 31 * result + (schedulersData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MyGoalsGoalData(" +
                "name=" + name +
                ", value=" + value +
                ", image=" + image +
                ", initialValue=" + initialValue +
                ", goalTargetDate=" + goalTargetDate +
                ", trackingId=" + trackingId +
                ", schedulersData=" + schedulersData +
                ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        // BigDecimal goes through Java serialization, which is why the reader casts
        // readSerializable back to BigDecimal.
        out.writeSerializable(value)
        out.writeString(image)
        out.writeSerializable(initialValue)
        out.writeString(goalTargetDate)
        out.writeString(trackingId)

        // A leading 0/1 flag marks whether the scheduler list is present
        if (schedulersData == null) {
            out.writeInt(0)
        } else {
            // For two schedulers the tail is 1, 2, then each scheduler's fields in list order; an
            // empty list writes 1, 0.
            out.writeInt(1)
            out.writeInt(schedulersData.size)
            for (s in schedulersData) {
                s.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MyGoalsGoalData> {

        override fun createFromParcel(parcel: Parcel): MyGoalsGoalData {
            // Each !! throws NullPointerException if a string slot reads back null; writeToParcel
            // fills these slots from non-null fields.
            val goalName = parcel.readString()!!
            val targetValue = parcel.readSerializable() as BigDecimal
            val imageId= parcel.readString()!!
            val initialDepositValue = parcel.readSerializable() as BigDecimal
            val goalTargetDate = parcel.readString()!!
            val trackingId = parcel.readString()!!

            return MyGoalsGoalData (
                goalName,
                targetValue,
                imageId,
                initialDepositValue,
                goalTargetDate,
                trackingId,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Each repeat must consume exactly one scheduler's data, or every later read
                    // from this parcel goes out of step.
                    val size = parcel.readInt()
                    val schedulers = ArrayList<GoalSchedulersResponse>(size)
                    repeat(size) {
                        val scheduler = GoalSchedulersResponse.CREATOR.createFromParcel(parcel)
                        schedulers.add(scheduler)
                    }
                    schedulers
                }
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<MyGoalsGoalData>(size)
    }
}
