/*
 * Parcels by hand. writeToParcel and CREATOR must write and read the four strings in the same
 * order, or the fields land in the wrong places.
 */
package br.com.daldadex.iti.portability.domain.vo.start

import android.os.Parcel
import android.os.Parcelable

data class SalaryPortabilityBankListItemV0(
    val bankName: String,
    val bankCode: String,
    val bankBranch: String,
    val bankAbbreviate: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The order here is bankName, bankCode, bankBranch, bankAbbreviate, and createFromParcel reads
     * them back in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankName)
        parcel.writeString(bankCode)
        parcel.writeString(bankBranch)
        parcel.writeString(bankAbbreviate)
    }

    companion object CREATOR : Parcelable.Creator<SalaryPortabilityBankListItemV0> {
        /**
         * readString()!! would throw on null. That never happens, because all four fields are
         * non-null Strings when written.
         */
        override fun createFromParcel(parcel: Parcel) = SalaryPortabilityBankListItemV0(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<SalaryPortabilityBankListItemV0?> = arrayOfNulls(size)
    }
}
