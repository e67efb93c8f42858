/*
 * Holds one goal's name, target date, amount, sticker, starting amount, tracking id and optional
 * scheduler, and carries them through an Android Parcel. writeToParcel writes the fields in a
 * fixed order and CREATOR reads them back in that same order, so the two must change together.
 */
package br.com.daldadex.iti.mygoals.domain.vo

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.mygoals.domain.entity.StickerEntity
import br.com.daldadex.iti.mygoals.presentation.extensions.toStickerEntity
import java.math.BigDecimal

data class MyGoalsGoalDataVO(
        var name: String = "",
        var goalTargetDate: String = "",
        var value: BigDecimal = BigDecimal.ZERO,
        var sticker: StickerEntity = "".toStickerEntity(),
        var initialValue: BigDecimal = BigDecimal.ZERO,
        var trackingId: String = "",
        var goalScheduler: GoalSchedulersVO? = GoalSchedulersVO()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyGoalsGoalDataVO> {
            override fun createFromParcel(parcel: Parcel) = MyGoalsGoalDataVO(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as BigDecimal,
                    StickerEntity.CREATOR.createFromParcel(parcel),
                    parcel.readSerializable() as BigDecimal,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else GoalSchedulersVO.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<MyGoalsGoalDataVO?>(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(goalTargetDate)
        parcel.writeSerializable(value)
        // The sticker is written inline with no presence flag, matching the direct
        // StickerEntity.CREATOR read.
        sticker.writeToParcel(parcel, flags)
        parcel.writeSerializable(initialValue)
        parcel.writeString(trackingId)
        if (goalScheduler == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            goalScheduler!!.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0, so no special contents such as file descriptors are flagged.
     */
    override fun describeContents() = 0
}
