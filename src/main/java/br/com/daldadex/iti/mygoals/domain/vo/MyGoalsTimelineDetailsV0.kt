/*
 * A Parcelable value describing one timeline entry as five display strings: title, subtitle, date,
 * amount and type, with the amount kept as text. writeToParcel emits them in that order, and
 * CREATOR rebuilds the object by reading them back by position, so both lists must change
 * together.
 */
package br.com.daldadex.iti.mygoals.domain.vo

import android.os.Parcel
import android.os.Parcelable

class MyGoalsTimelineDetailsV0(
    val title: String,
    val subTitle: String,
    val date: String,
    val amount: String,
    val type: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.title)
        out.writeString(this.subTitle)
        out.writeString(this.date)
        out.writeString(this.amount)
        out.writeString(this.type)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<br.com.daldadex.iti.mygoals.domain.vo.MyGoalsTimelineDetailsV0> = object : android.os.Parcelable.Creator<br.com.daldadex.iti.mygoals.domain.vo.MyGoalsTimelineDetailsV0> {
            override fun createFromParcel(parcel: android.os.Parcel): br.com.daldadex.iti.mygoals.domain.vo.MyGoalsTimelineDetailsV0 {
                // Arguments are read in write order. Each !! throws NullPointerException if a null
                // string is read, which writeToParcel cannot produce because every field is
                // non-null.
                return br.com.daldadex.iti.mygoals.domain.vo.MyGoalsTimelineDetailsV0(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<br.com.daldadex.iti.mygoals.domain.vo.MyGoalsTimelineDetailsV0?> {
                return arrayOfNulls(size)
            }
        }
    }
}
