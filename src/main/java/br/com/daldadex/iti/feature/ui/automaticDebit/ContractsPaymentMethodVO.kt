/*
 * Wraps a ContractsPaymentVO for parceling and writes nothing of its own, so the parcel holds only
 * the inner object's data.
 */
package br.com.daldadex.iti.feature.ui.automaticDebit

import android.os.Parcel
import android.os.Parcelable

data class ContractsPaymentMethodVO(
    val data: ContractsPaymentVO
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No null flag is written, because data is non-null and createFromParcel always reads it.
        data.writeToParcel(parcel, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ContractsPaymentMethodVO> = Creator()
    }

    class Creator : Parcelable.Creator<ContractsPaymentMethodVO> {

        override fun createFromParcel(parcel: Parcel): ContractsPaymentMethodVO {
            // Reading through ContractsPaymentVO.CREATOR keeps this read in step with the write
            // done by writeToParcel.
            return ContractsPaymentMethodVO(
                ContractsPaymentVO.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ContractsPaymentMethodVO?> {
            return arrayOfNulls(size)
        }
    }
}
