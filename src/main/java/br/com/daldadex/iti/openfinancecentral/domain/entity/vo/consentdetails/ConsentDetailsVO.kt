/*
 * The top-level parcelable consent details. They hold two strings, then four optional nested
 * values: schedule, destiny, initiate and transfers. writeToParcel writes an int flag before each
 * nested value, 0 for null and 1 for present, followed by that value's own fields. The private
 * constructor reads everything back in exactly this order through each nested CREATOR. Reordering
 * one side without the other shifts every later read out of line.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.vo.consentdetails

import android.os.Parcel
import android.os.Parcelable

data class ConsentDetailsVO(
    val consentId: String?,
    val amount: String?,
    val schedule: ConsentScheduleVO?,
    val destiny: ConsentDestinyVO?,
    val initiate: ConsentInitiateVO?,
    var transfers: ConsentTransfersVO?
): Parcelable {
    /**
     * Each readInt takes one flag. On a non-zero flag, the nested reader takes its own fields
     * before the next flag is read.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ConsentScheduleVO.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ConsentDestinyVO.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ConsentInitiateVO.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ConsentTransfersVO.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(consentId)
        parcel.writeString(amount)
        if (schedule == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            schedule!!.writeToParcel(parcel, flags)
        }
        if (destiny == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            destiny!!.writeToParcel(parcel, flags)
        }
        if (initiate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            initiate!!.writeToParcel(parcel, flags)
        }
        // transfers is a var, so it is copied to a local first. This lets the compiler smart-cast
        // it to non-null before writeToParcel is called.
        val currentTransfers = transfers
        if (currentTransfers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currentTransfers.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConsentDetailsVO> {

        override fun createFromParcel(parcel: Parcel): ConsentDetailsVO {
            return ConsentDetailsVO(parcel)
        }

        override fun newArray(size: Int): Array<ConsentDetailsVO?> {
            return arrayOfNulls(size)
        }
    }
}
