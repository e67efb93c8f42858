/*
 * Holds the editable fields of a goal update and flattens them into a Parcel so they can travel
 * between Android components. writeToParcel and createFromParcel walk the fields in the same fixed
 * order. BigDecimal values are sent as Serializable, and the optional scheduler is preceded by a
 * presence flag.
 */
package br.com.daldadex.iti.mygoals.domain.vo

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class MyGoalsUpdateVO (
    var goalId: String?,
    var name: String?,
    var balance: BigDecimal?,
    var image: String?,
    var goalTargetDate: String?,
    var targetValue: BigDecimal,
    var goalScheduler: GoalSchedulersVO?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goalId)
        parcel.writeString(name)
        parcel.writeSerializable(balance)
        parcel.writeString(image)
        parcel.writeString(goalTargetDate)
        parcel.writeSerializable(targetValue)

        // The local copy lets the compiler smart-cast the mutable property after the null check.
        val scheduler = goalScheduler
        if (scheduler == null)
            // 0 marks an absent scheduler and 1 means its fields follow. createFromParcel reads
            // this int before deciding whether to call GoalSchedulersVO.CREATOR.
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            scheduler.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyGoalsUpdateVO> {
        override fun createFromParcel(parcel: Parcel): MyGoalsUpdateVO {
            return MyGoalsUpdateVO(
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal,
                if (parcel.readInt() == 0) null else GoalSchedulersVO.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MyGoalsUpdateVO?> {
            return arrayOfNulls(size)
        }
    }
}
