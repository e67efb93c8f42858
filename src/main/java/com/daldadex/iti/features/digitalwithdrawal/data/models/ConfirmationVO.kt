/*
 * Parcelable summary of a withdrawal awaiting confirmation: the amount, the QR code and the taxes,
 * each nullable. The nullable amount and taxes are each preceded by an int presence flag.
 * createFromParcel reads the fields back in exactly the order writeToParcel wrote them.
 */
package com.daldadex.iti.features.digitalwithdrawal.data.models

import android.os.Parcel
import android.os.Parcelable

import com.daldadex.iti.features.digitalwithdrawal.domain.business.WithdrawalTaxesBO
import kotlinx.parcelize.parcelableCreator

data class ConfirmationVO(val amount: Double?,
                          val qrCode: String?,
                          val taxes: WithdrawalTaxesBO?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, an amount of 50.0, a QR code and null taxes are written as int 1, double 50.0,
     * the string, then int 0. When taxes is present, its own fields follow its flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if (amount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(amount)
            }
            writeString(qrCode)
            if (taxes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                taxes.writeToParcel(this, flags)
            }
        }
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android requires.
     */
    companion object CREATOR : Parcelable.Creator<ConfirmationVO> {

        override fun createFromParcel(parcel: Parcel): ConfirmationVO {
            val flag1 = parcel.readInt() != 0
            val newAmount = if (flag1) parcel.readDouble() else null
            val newQrCode = parcel.readString()
            val flag2 = parcel.readInt() != 0
            val newTaxes = if (flag2) parcelableCreator<WithdrawalTaxesBO>().createFromParcel(parcel) else null
            return ConfirmationVO(newAmount, newQrCode, newTaxes)
        }

        override fun newArray(size: Int): Array<ConfirmationVO?> {
            return arrayOfNulls(size)
        }
    }
}
