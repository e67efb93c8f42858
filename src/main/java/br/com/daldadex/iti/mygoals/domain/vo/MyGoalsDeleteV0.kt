/*
 * Carries a goal identifier and a goal name across an Android Parcel, writing and reading the two
 * strings in the same order.
 */
package br.com.daldadex.iti.mygoals.domain.vo

import android.os.Parcel
import android.os.Parcelable

class MyGoalsDeleteV0(
    val goalId: String,
    val goalName: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goalId)
        parcel.writeString(goalName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyGoalsDeleteV0> {
        override fun createFromParcel(parcel: Parcel): MyGoalsDeleteV0? {
            // Both strings must be present, because a null from readString fails with a
            // NullPointerException at the !!.
            return MyGoalsDeleteV0(
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MyGoalsDeleteV0?> {
            return arrayOfNulls(size)
        }
    }

}
