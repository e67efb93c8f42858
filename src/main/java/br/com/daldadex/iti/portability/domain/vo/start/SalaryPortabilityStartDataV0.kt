/*
 * Holds the data for starting salary portability: bank items, a bond flag, a list of companies and
 * the accepted documents. Each list is parcelled as its size followed by each element's own parcel
 * form. readStartData reads them back in the same order through each element type's CREATOR. The
 * data class supplies equals, toString and copy, and hashCode is written out by hand over the same
 * four fields.
 */
package br.com.daldadex.iti.portability.domain.vo.start

import android.os.Parcel
import android.os.Parcelable

data class SalaryPortabilityStartDataV0(
    val bankData: List<SalaryPortabilityBankListItemV0>,
    val hasBond: Boolean,
    val boundList: List<SalaryPortabilityCompanyV0>,
    val documents: List<SalaryPortabilityDocumentV0>
) : Parcelable {
    override fun describeContents(): Int = 0

    // hasBond contributes 1 or 0 to the hash
    override fun hashCode(): Int {
        var result = bankData.hashCode()
        result = 31 * result + (if (hasBond) 1 else 0)
        result = 31 * result + boundList.hashCode()
        result = 31 * result + documents.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Elements have no separators, so the size written first is what tells the reader how many
        // to read.
        parcel.writeInt(bankData.size)
        bankData.forEach { it.writeToParcel(parcel, flags) }

        // Written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (hasBond) 1 else 0)

        parcel.writeInt(boundList.size)
        boundList.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeInt(documents.size)
        documents.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<SalaryPortabilityStartDataV0> {

        override fun createFromParcel(parcel: Parcel): SalaryPortabilityStartDataV0 {
            return readStartData(parcel)
        }

        override fun newArray(size: Int): Array<SalaryPortabilityStartDataV0?> {
            return newStartDataArray(size)
        }

        /**
         * Reads in the exact write order. For example, two banks, no bond, no companies and one
         * document give the ints 2, then two bank items, then 0, 0, 1, then one document.
         */
        fun readStartData(parcel: Parcel): SalaryPortabilityStartDataV0 {
            val bankCount = parcel.readInt()
            // A size of 0 gives an empty list, and a negative size makes List throw
            // IllegalArgumentException.
            val bankData = List(bankCount) {
                SalaryPortabilityBankListItemV0.CREATOR.createFromParcel(parcel)
            }

            val hasBond = parcel.readInt() != 0

            val boundCount = parcel.readInt()
            // Built as MutableList but exposed through the property's read-only List type.
            val boundList = MutableList(boundCount) {
                SalaryPortabilityCompanyV0.CREATOR.createFromParcel(parcel)
            }
            val count = parcel.readInt()
            val documents = MutableList(count) {
                SalaryPortabilityDocumentV0.CREATOR.createFromParcel(parcel)
            }

            return SalaryPortabilityStartDataV0(
                bankData = bankData,
                hasBond = hasBond,
                boundList = boundList,
                documents = documents
            )
        }

        fun newStartDataArray(size: Int): Array<SalaryPortabilityStartDataV0?> =
            arrayOfNulls(size)
    }
}
