/*
 * Writes a goal scheduler record into an Android Parcel and reads it back. writeToParcel emits the
 * fields in a fixed order, and CREATOR.createFromParcel reads them in that same order, so the two
 * methods must change together.
 */
package br.com.daldadex.iti.mygoals.domain.vo

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.mygoals.data.dto.response.SchedulerStatus
import br.com.daldadex.iti.mygoals.data.enumerador.SchedulerType
import java.math.BigDecimal

data class GoalSchedulersVO(
    var schedulerId: String? = null,
    var schedulerType: SchedulerType? = SchedulerType.NOTIFICATION,
    var schedulerDay: String? = null,
    var isSchedules: Boolean? = null,
    var dateCreated: String? = null,
    var automaticDebitValue: BigDecimal? = null,
    var schedulerStatus: SchedulerStatus? = null,
) : Parcelable {

    // Nullable non-string fields are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(schedulerId)
        // Copied to a local so the null check can smart-cast it, which the mutable property itself
        // does not allow.
        val type = schedulerType
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            type.writeToParcel(parcel, flags)
        }
        parcel.writeString(schedulerDay)
        val schedules = isSchedules
        if (schedules == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (schedules) 1 else 0)
        }
        parcel.writeString(dateCreated)
        // BigDecimal is Serializable, and a null value is written and read back as null, so this
        // field needs no presence flag.
        parcel.writeSerializable(automaticDebitValue)
        val status = schedulerStatus
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The status travels as its enum constant name and is rebuilt with valueOf when read.
            parcel.writeString(status.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoalSchedulersVO> {
        override fun createFromParcel(parcel: Parcel): GoalSchedulersVO {
            val schedulerId = parcel.readString()
            // Each read mirrors one write in writeToParcel. A flag of 0 means the field was null
            // and nothing more follows for it.
            val schedulerType = if (parcel.readInt() == 0) null else SchedulerType.CREATOR.createFromParcel(parcel)
            val schedulerDay = parcel.readString()
            // The Boolean takes two ints: the presence flag, then 1 for true or 0 for false. For
            // example, true is stored as 1 then 1.
            val isSchedules = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val dateCreated = parcel.readString()
            val automaticDebitValue = parcel.readSerializable() as BigDecimal?
            val schedulerStatus = if (parcel.readInt() == 0) null else SchedulerStatus.valueOf(parcel.readString()!!)
            return GoalSchedulersVO(
                schedulerId,
                schedulerType,
                schedulerDay,
                isSchedules,
                dateCreated,
                automaticDebitValue,
                schedulerStatus
            )
        }

        override fun newArray(size: Int): Array<GoalSchedulersVO?> {
            return arrayOfNulls(size)
        }
    }
}
