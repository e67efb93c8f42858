/*
 * Carries the texts for a completion screen and can be passed between Android components inside a
 * Parcel. writeToParcel and Creator.createFromParcel must keep the same field order: four strings,
 * then the nullable level, then an int flag. Equality and hashing cover all six fields.
 */
package com.daldadex.iti.cards.gamification.presentation.vo

import android.os.Parcel
import android.os.Parcelable

class GamificationCompletedVO(
    val title: String,
    val reward: String,
    val nextStep: String,
    val button: String,
    val level: String?,
    val shouldShowFirstGameSuccess: Boolean
) : Parcelable {

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(reward)
        out.writeString(nextStep)
        out.writeString(button)
        out.writeString(level)
        // compareTo(false) gives 1 for true and 0 for false, and createFromParcel turns any
        // nonzero int back into true.
        out.writeInt(shouldShowFirstGameSuccess.compareTo(false))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GamificationCompletedVO) return false
        return title == other.title && reward == other.reward &&
                nextStep == other.nextStep && button == other.button &&
                level == other.level && shouldShowFirstGameSuccess == other.shouldShowFirstGameSuccess
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + reward.hashCode()
        result = 31 * result + nextStep.hashCode()
        result = 31 * result + button.hashCode()
        // A null level adds 0 before the next multiply.
        result = 31 * result + (level?.hashCode() ?: 0)
        result = 31 * result + if (shouldShowFirstGameSuccess) 1 else 0
        return result
    }

    override fun toString(): String {
        return "GamificationCompletedVO(title=$title, reward=$reward, nextStep=$nextStep, button=$button, level=$level, shouldShowFirstGameSuccess=$shouldShowFirstGameSuccess)"
    }

    class Creator : Parcelable.Creator<GamificationCompletedVO> {
        override fun createFromParcel(parcel: Parcel): GamificationCompletedVO {
            // Reads in write order. The first four strings use !!, so a missing one throws
            // NullPointerException, while level may stay null.
            return GamificationCompletedVO(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        /**
         * Slots start null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<GamificationCompletedVO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GamificationCompletedVO> = Creator()
    }
}
