/*
 * Parcels by hand, so the six writes in writeToParcel must match the six constructor arguments
 * that CREATOR reads, field for field and in order. If two are swapped, cnpj and companyName, for
 * example, would come back exchanged with no error.
 */
package br.com.daldadex.iti.portability.domain.vo.start

import android.os.Parcel
import android.os.Parcelable

data class SalaryPortabilityCompanyV0(
    val cnpj: String,
    val companyName: String,
    val bankName: String,
    val bankCode: String,
    val agency: String,
    val employerId: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The order is cnpj, companyName, bankName, bankCode, agency, employerId.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cnpj)
        parcel.writeString(companyName)
        parcel.writeString(bankName)
        parcel.writeString(bankCode)
        parcel.writeString(agency)
        parcel.writeString(employerId)
    }

    companion object CREATOR : Parcelable.Creator<SalaryPortabilityCompanyV0> {
        /**
         * Each !! holds because every field is a non-null String when parcelled.
         */
        override fun createFromParcel(parcel: Parcel) = SalaryPortabilityCompanyV0(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<SalaryPortabilityCompanyV0?> = arrayOfNulls(size)
    }
}
