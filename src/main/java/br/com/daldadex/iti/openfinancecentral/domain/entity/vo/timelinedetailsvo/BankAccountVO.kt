/*
 * Holds an optional branch and account number that can be written to and rebuilt from an Android
 * Parcel.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.vo.timelinedetailsvo

import android.os.Parcel
import android.os.Parcelable

data class BankAccountVO(
    val branch: String?,
    val accountNumber: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(branch)
        parcel.writeString(accountNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BankAccountVO> {
        override fun createFromParcel(parcel: Parcel): BankAccountVO {
            // Reads branch and then account number, matching the order writeToParcel wrote them.
            return BankAccountVO(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<BankAccountVO?> {
            return arrayOfNulls(size)
        }
    }
}
