/*
 * Holds an error code together with the financial institutions it concerns, and carries them
 * across Android components as a Parcelable. writeToParcel writes the code, then the institution
 * count, then each institution inline. Creator.readFromParcel reads the same three parts in the
 * same order and rebuilds each institution through FinancialInstitutionVO.CREATOR.
 */
package br.com.daldadex.iti.financiallife.domain.model.vo

import android.os.Parcel
import android.os.Parcelable

class AggregateErrorVO(
    val errorCode: String,
    val financialInstitutions: List<FinancialInstitutionVO>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AggregateErrorVO) return false

        if (errorCode != other.errorCode) return false
        if (financialInstitutions != other.financialInstitutions) return false

        return true
    }

    @Suppress("MagicNumber")
    override fun hashCode(): Int {
        var result = errorCode.hashCode()
        // Combines the code and the list with the 31 multiplier, in the same order equals compares
        // them.
        result = 31 * result + financialInstitutions.hashCode()
        return result
    }

    override fun toString(): String {
        return "AggregateErrorVO(" +
            "errorCode=$errorCode, " +
            "financialInstitutions=$financialInstitutions" +
            ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorCode)
        // The count must come before the items, because the institutions are written with no
        // separator or end marker.
        parcel.writeInt(financialInstitutions.size)
        financialInstitutions.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<AggregateErrorVO> {

        override fun createFromParcel(parcel: Parcel): AggregateErrorVO {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<AggregateErrorVO?> {
            return newTypedArray(size)
        }

        fun readFromParcel(parcel: Parcel): AggregateErrorVO {
            // The cast demands a non-null code. A null string in the parcel makes it throw instead
            // of producing an object.
            val errorCode = parcel.readString() as String
            val financialInstitutionCount = parcel.readInt()
            val bffFinancialInstitutions: MutableList<FinancialInstitutionVO> = ArrayList(financialInstitutionCount)
            repeat(financialInstitutionCount) {
                bffFinancialInstitutions.add(FinancialInstitutionVO.CREATOR.createFromParcel(parcel))
            }

            return AggregateErrorVO(
                errorCode,
                bffFinancialInstitutions,
            )
        }

        fun newTypedArray(size: Int): Array<AggregateErrorVO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AggregateErrorVO> = Creator()
    }
}
