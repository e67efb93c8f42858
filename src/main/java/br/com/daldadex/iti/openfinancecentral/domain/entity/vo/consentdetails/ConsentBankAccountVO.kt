/*
 * Holds an optional branch and account number, both null by default, and makes them parcelable.
 * CREATOR rebuilds an instance by reading the two strings in the order writeToParcel wrote them.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.vo.consentdetails

import android.os.Parcel
import android.os.Parcelable

data class ConsentBankAccountVO(
    val branch: String? = null,
    val accountNumber: String? = null
): Parcelable {
    /**
     * The order must match writeToParcel, branch first and then accountNumber. If it does not, the
     * two values swap.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(branch)
        parcel.writeString(accountNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConsentBankAccountVO> {

        override fun createFromParcel(parcel: Parcel): ConsentBankAccountVO {
            return ConsentBankAccountVO(parcel)
        }

        override fun newArray(size: Int): Array<ConsentBankAccountVO?> {
            return arrayOfNulls(size)
        }
    }
}
