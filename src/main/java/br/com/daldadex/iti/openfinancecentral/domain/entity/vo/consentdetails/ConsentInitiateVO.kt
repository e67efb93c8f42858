/*
 * Parcelable initiation data holding an initiating bank and an origin bank, both optional
 * ConsentBankVO values, then the transaction type and date strings. Here the nested objects come
 * first, each behind a 0/1 int flag, and the strings follow. The constructor reads the parcel in
 * that exact layout.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.vo.consentdetails

import android.os.Parcel
import android.os.Parcelable

data class ConsentInitiateVO(
    val bankInitiate: ConsentBankVO?,
    val bankBalanceOrigin: ConsentBankVO?,
    val transactionType: String?,
    val transactionDate: String?
): Parcelable {
    /**
     * Example: if bankInitiate is null and bankBalanceOrigin is present, the parcel holds 0, then
     * 1, then the origin bank's three strings, then the type and the date.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ConsentBankVO.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ConsentBankVO.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (bankInitiate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bankInitiate!!.writeToParcel(parcel, flags)
        }
        if (bankBalanceOrigin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bankBalanceOrigin!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(transactionType)
        parcel.writeString(transactionDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConsentInitiateVO> {

        override fun createFromParcel(parcel: Parcel): ConsentInitiateVO {
            return ConsentInitiateVO(parcel)
        }

        override fun newArray(size: Int): Array<ConsentInitiateVO?> {
            return arrayOfNulls(size)
        }
    }
}
