/*
 * Parcels four string fields describing a financial institution, writing and reading them by
 * position in the order name, internalId, externalId, initials.
 */
package br.com.daldadex.iti.financiallife.domain.model.vo

import android.os.Parcel
import android.os.Parcelable

data class FinancialInstitutionVO(
    val name: String,
    val internalId: String,
    val externalId: String,
    val initials: String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(internalId)
        parcel.writeString(externalId)
        parcel.writeString(initials)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FinancialInstitutionVO> {
        override fun createFromParcel(parcel: Parcel): FinancialInstitutionVO {
            // Arguments are read in write order. Because all four are strings, a mismatch would
            // not fail; it would put values in the wrong fields. A stored null string makes !!
            // throw.
            return FinancialInstitutionVO(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FinancialInstitutionVO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FinancialInstitutionVO> = Creator()
    }
}
