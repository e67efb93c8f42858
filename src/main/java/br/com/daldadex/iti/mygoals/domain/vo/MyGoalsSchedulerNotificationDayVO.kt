/*
 * Holds one selectable day for scheduling a notification: an optional date string that defaults to
 * defaultDate(), plus a mutable selection flag. Both are written to a Parcel as date then flag and
 * read back in that order. Equality, hashing and toString are written by hand over the same two
 * fields.
 */
package br.com.daldadex.iti.mygoals.domain.vo

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultDate

data class MyGoalsSchedulerNotificationDayVO(
    val date: String? = defaultDate(),
    var selectedDate: Boolean = false
) : Parcelable {

    override fun describeContents() = 0

    /**
     * selectedDate is a var, so toggling it changes both equality and hashCode. An instance should
     * not be changed while it is stored in a hash-based set or used as a map key.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is MyGoalsSchedulerNotificationDayVO) {
            return false
        }

        if (date != other.date) {
            return false
        }

        if (selectedDate != other.selectedDate) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Example: a null date with selectedDate true gives 31 * 0 + 1 = 1.
        var result = date?.hashCode() ?: 0
        // The flag contributes 1 when set and 0 otherwise
        result = 31 * result + (if (selectedDate) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "MyGoalsSchedulerNotificationDayVO(date=$date, selectedDate=$selectedDate)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(date)
        out.writeInt(if (selectedDate) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyGoalsSchedulerNotificationDayVO> = object : Parcelable.Creator<MyGoalsSchedulerNotificationDayVO> {

            override fun createFromParcel(parcel: Parcel) = MyGoalsSchedulerNotificationDayVO(
                parcel.readString(),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<MyGoalsSchedulerNotificationDayVO?> = arrayOfNulls(size)
        }
    }
}
