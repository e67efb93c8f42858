/*
 * Wraps a list of feature names as a Parcelable, parceling it as a single string list that Creator
 * rebuilds into a new ArrayList.
 */
package br.com.daldadex.iti.financiallife.domain.model.vo

import android.os.Parcel
import android.os.Parcelable

data class FinancialManagementFeatureToggleVO(
    val features: List<String>
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(features)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FinancialManagementFeatureToggleVO> {
        override fun createFromParcel(parcel: Parcel): FinancialManagementFeatureToggleVO {
            // !! throws a NullPointerException if createStringArrayList returns null at this
            // position.
            return FinancialManagementFeatureToggleVO(parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<FinancialManagementFeatureToggleVO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FinancialManagementFeatureToggleVO> = Creator()
    }
}
