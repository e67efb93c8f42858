/*
 * Bundles a contract with its services, finance course, payment options and automatic debit
 * settings, and moves them through an Android Parcel. writeToParcel and the Parcel constructor
 * must handle the parts in the same order: contract, services, finance course, payment options,
 * automatic debit. Each nested part is read through its own CREATOR.
 */
package br.com.daldadex.iti.feature.ui.contractmanagement.vo

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.feature.data.model.enum_.ContractManagementService
import br.com.daldadex.iti.feature.ui.automaticDebit.AutomaticDebitVO

data class ContractManagementVO(
    val contract: ContractVO,
    val services: List<ContractManagementService>,
    val financeCourse: FinanceCourseVO,
    val paymentOptions: PaymentOptionsVO,
    val automaticDebit: AutomaticDebitVO
) : Parcelable {

    /**
     * If a name read back matches no ContractManagementService constant, valueOf throws
     * IllegalArgumentException. A null string fails the !! check.
     */
    constructor(parcel: Parcel) : this(
        ContractVO.CREATOR.createFromParcel(parcel),
        // services are written as a count followed by each enum name
        List(parcel.readInt()) { ContractManagementService.valueOf(parcel.readString()!!) },
        FinanceCourseVO.CREATOR.createFromParcel(parcel),
        PaymentOptionsVO.CREATOR.createFromParcel(parcel),
        AutomaticDebitVO.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        contract.writeToParcel(parcel, flags)
        // writeStringList writes the list size and then each string, which matches the
        // count-then-readString loop in the Parcel constructor; two services give the int 2
        // followed by two names.
        services.map { it.name }.run { parcel.writeStringList(this) }
        financeCourse.writeToParcel(parcel, flags)
        paymentOptions.writeToParcel(parcel, flags)
        automaticDebit.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContractManagementVO> {
            override fun createFromParcel(parcel: Parcel): ContractManagementVO = ContractManagementVO(parcel)

            override fun newArray(size: Int): Array<ContractManagementVO?> = arrayOfNulls(size)
        }
    }

}
