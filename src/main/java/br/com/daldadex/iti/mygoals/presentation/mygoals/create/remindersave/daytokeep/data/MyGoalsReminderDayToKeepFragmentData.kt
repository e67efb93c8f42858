/*
 * Carries this screen's arguments as a Parcelable: whether the user has an account balance, plus
 * two optional goals. Each nullable field is written as a presence flag followed by its value, and
 * CREATOR reads them back in the same order.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.create.remindersave.daytokeep.data

import android.os.Parcel
import android.os.Parcelable

import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsGoalV0

data class MyGoalsReminderDayToKeepFragmentData(
    val userHasAccountBalance: Boolean?,
    val tempGoal: MyGoalsGoalV0?,
    val savedGoal: MyGoalsGoalV0? = null
) : Parcelable {
    /**
     * Example: userHasAccountBalance false, tempGoal null and savedGoal set writes 1, 0, 0, 1,
     * then savedGoal's own fields. A change to this write order needs the same change in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (userHasAccountBalance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (userHasAccountBalance == true) 1 else 0)
        }
        if (tempGoal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tempGoal.writeToParcel(parcel, flags)
        }
        if (savedGoal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            savedGoal.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MyGoalsReminderDayToKeepFragmentData> {
        override fun createFromParcel(parcel: Parcel) : MyGoalsReminderDayToKeepFragmentData {
            // Arguments are evaluated left to right, so each readInt lines up with the flag
            // written for that field.
            return MyGoalsReminderDayToKeepFragmentData(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else MyGoalsGoalV0.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MyGoalsGoalV0.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MyGoalsReminderDayToKeepFragmentData?> = arrayOfNulls(size)
    }
}
