/*
 * Carries one scheduler entry of a goal as Gson reads it from JSON, and lets it move between
 * Android components as a Parcelable. A parcel holds no field names, so writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order and with the same presence
 * flags. equals, hashCode and toString use all seven fields, and treat null like any other value.
 */
package br.com.daldadex.iti.mygoals.data.dto.response

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.mygoals.data.enumerador.SchedulerType
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class GoalSchedulersResponse(
    @field:SerializedName("id")
    val schedulerId: String?,
    @field:SerializedName("type")
    val schedulerType: SchedulerType?,
    @field:SerializedName("day")
    val schedulerDay: String?,
    @field:SerializedName("is_scheduled")
    val isSchedules: Boolean?,
    @field:SerializedName("date_created")
    val dateCreated: String?,
    @field:SerializedName("amount")
    val amount: BigDecimal?,
    @field:SerializedName("status")
    val schedulerStatus: SchedulerStatus?
) : Parcelable {

    // Nullable values are preceded by a 0/1 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null itself, so the three String fields need no presence flag.
        parcel.writeString(schedulerId)
        if (schedulerType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // SchedulerType writes its own bytes, which are read back through
            // SchedulerType.CREATOR below.
            schedulerType.writeToParcel(parcel, flags)
        }
        parcel.writeString(schedulerDay)
        if (isSchedules == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean takes two ints: true writes 1 then 1, false writes 1 then 0, and null
            // writes only 0.
            parcel.writeInt(if (isSchedules) 1 else 0)
        }
        parcel.writeString(dateCreated)
        // The amount is written as a Serializable, so a null amount round-trips without a flag.
        parcel.writeSerializable(amount)
        if (schedulerStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Only the enum name is stored. Reading it needs a SchedulerStatus constant with
            // exactly that name, or valueOf throws IllegalArgumentException.
            parcel.writeString(schedulerStatus.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoalSchedulersResponse) return false

        if (schedulerId != other.schedulerId) return false
        if (schedulerType != other.schedulerType) return false
        if (schedulerDay != other.schedulerDay) return false
        if (isSchedules != other.isSchedules) return false
        if (dateCreated != other.dateCreated) return false
        // BigDecimal equality includes scale, so amounts 1.0 and 1.00 are not equal here.
        if (amount != other.amount) return false
        if (schedulerStatus != other.schedulerStatus) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0 and each step multiplies by 31, so an instance with all fields
        // null hashes to 0.
        var result = schedulerId?.hashCode() ?: 0
        result = 31 * result + (schedulerType?.hashCode() ?: 0)
        result = 31 * result + (schedulerDay?.hashCode() ?: 0)
        result = 31 * result + (isSchedules?.hashCode() ?: 0)
        result = 31 * result + (dateCreated?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (schedulerStatus?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GoalSchedulersResponse(schedulerId=$schedulerId, schedulerType=$schedulerType, " +
                "schedulerDay=$schedulerDay, isSchedules=$isSchedules, dateCreated=$dateCreated, " +
                "amount=$amount, schedulerStatus=$schedulerStatus)"
    }

    companion object CREATOR : Parcelable.Creator<GoalSchedulersResponse> {
        override fun createFromParcel(parcel: Parcel): GoalSchedulersResponse {
            val schedulerId = parcel.readString()
            // Each read mirrors a write above, in the same order. A flag of 0 means the value was
            // null, and nothing else follows for that field.
            val schedulerType = if (parcel.readInt() == 0) null
            else SchedulerType.CREATOR.createFromParcel(parcel) as SchedulerType
            val schedulerDay = parcel.readString()
            // Reads the presence flag, then the stored 1 or 0 as the value.
            val isSchedules = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val dateCreated = parcel.readString()
            val amount = parcel.readSerializable() as BigDecimal?
            val schedulerStatus = if (parcel.readInt() == 0) null
            else SchedulerStatus.valueOf(parcel.readString()!!)
            return GoalSchedulersResponse(
                schedulerId,
                schedulerType,
                schedulerDay,
                isSchedules,
                dateCreated,
                amount,
                schedulerStatus
            )
        }

        override fun newArray(size: Int): Array<GoalSchedulersResponse?> {
            return arrayOfNulls(size)
        }
    }
}
