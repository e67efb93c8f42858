/*
 * Moves a contract's product code, status, overdue payment type and optional bank slip across
 * Android Parcel boundaries. writeToParcel writes an int, then the two enum names as strings, then
 * a presence flag followed by the bank slip's own fields. Creator.createFromParcel must read them
 * back in exactly that order, so any change to one side has to be mirrored in the other.
 */
package br.com.daldadex.iti.feature.ui.automaticDebit

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.feature.customviews.bankslip.BankSlipVO
import br.com.daldadex.iti.feature.data.model.response.ContractStatus
import br.com.daldadex.iti.feature.data.model.enum_.OverduePaymentType

data class ContractAutomaticDebitOfficialVO(
    private val productCode: Int,
    val status: ContractStatus,
    private val overduePaymentType: OverduePaymentType,
    val bankSlip: BankSlipVO?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productCode)
        parcel.writeString(status.name)
        parcel.writeString(overduePaymentType.name)
        // A 0 flag marks a null bank slip; 1 means BankSlipVO's fields follow directly, with no
        // length prefix.
        if (bankSlip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bankSlip.writeToParcel(parcel, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ContractAutomaticDebitOfficialVO> = Creator()
    }

    class Creator : Parcelable.Creator<ContractAutomaticDebitOfficialVO> {

        override fun createFromParcel(parcel: Parcel): ContractAutomaticDebitOfficialVO {

            val productCode = parcel.readInt()
            // valueOf throws if the stored name matches no ContractStatus constant, for example
            // after an entry is renamed.
            val status = ContractStatus.valueOf(parcel.readString()!!)
            val overduePaymentType = OverduePaymentType.valueOf(parcel.readString()!!)
            val bankSlip = if (parcel.readInt() == 0) null else BankSlipVO.CREATOR.createFromParcel(parcel)

            return ContractAutomaticDebitOfficialVO(
                productCode,
                status,
                overduePaymentType,
                bankSlip
            )
        }

        override fun newArray(size: Int): Array<ContractAutomaticDebitOfficialVO?> {
            return arrayOfNulls(size)
        }
    }
}
