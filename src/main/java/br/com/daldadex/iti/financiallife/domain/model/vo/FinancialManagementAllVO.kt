/*
 * Bundles optional feature toggles, balance, error, banner and a view string into one Parcelable.
 * In the parcel, each nullable nested object comes after an int flag, 0 for absent and 1 for
 * present. createFromParcel checks that flag before handing off to the type's CREATOR. The view
 * string comes last and may be null.
 */
package br.com.daldadex.iti.financiallife.domain.model.vo

import android.os.Parcel
import android.os.Parcelable

data class FinancialManagementAllVO(
    val configs: FinancialManagementFeatureToggleVO?,
    val balance: AggregateBalanceVO?,
    val error: AggregateErrorVO?,
    val banner: BannerVO?,
    val view: String?
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FinancialManagementAllVO> {
        override fun createFromParcel(parcel: Parcel): FinancialManagementAllVO {
            return FinancialManagementAllVO(
                if (parcel.readInt() == 0) null else FinancialManagementFeatureToggleVO.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else AggregateBalanceVO.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else AggregateErrorVO.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BannerVO.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FinancialManagementAllVO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FinancialManagementAllVO> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: with only balance set, the parcel holds 0, 1, the balance fields, 0, 0, then
        // the view string.
        if (configs == null) {
          parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
          configs.writeToParcel(parcel, flags)
        }
        if (balance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            balance.writeToParcel(parcel, flags)
        }
        if (error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            error.writeToParcel(parcel, flags)
        }
        if (banner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            banner.writeToParcel(parcel, flags)
        }
        // No flag is needed here, because writeString and readString carry null themselves.
        parcel.writeString(view)
    }
}
