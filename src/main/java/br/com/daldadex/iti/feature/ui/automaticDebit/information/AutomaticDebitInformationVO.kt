/*
 * Carries the automatic debit information screen's data as a Parcelable. It writes its fields by
 * hand and reads them back through the companion object named CREATOR, in the same order. Enums
 * travel as their names.
 */
package br.com.daldadex.iti.feature.ui.automaticDebit.information

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.feature.data.model.response.ContractStatus
import br.com.daldadex.iti.feature.data.model.response.InformationType

/**
 * What the automatic debit information screen shows and sends: the chosen account option
 * (contractNumber), the contract's status and id, and the information lines of the account.
 */
data class AutomaticDebitInformationVO(
    val contractNumber: String?,
    val contractStatus: ContractStatus,
    val contractId: String,
    val automaticDebitDataList: List<InformationType>
) : Parcelable {

    /**
     * Order must match createFromParcel. A null contractNumber is written as null, and the list is
     * written as enum names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contractNumber)
        parcel.writeString(contractStatus.name)
        parcel.writeString(contractId)
        parcel.writeStringList(automaticDebitDataList.map { it.name })
    }

    override fun describeContents(): Int = 0

    /**
     * A companion object named CREATOR gives the class the static CREATOR field that Android
     * needs.
     */
    companion object CREATOR : Parcelable.Creator<AutomaticDebitInformationVO> {
        /**
         * A missing contractId or status name throws through !!. A null name list becomes an empty
         * list, and each name must match an InformationType constant, or valueOf throws.
         */
        override fun createFromParcel(parcel: Parcel): AutomaticDebitInformationVO =
            AutomaticDebitInformationVO(
                parcel.readString(),
                ContractStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.createStringArrayList().orEmpty().map { InformationType.valueOf(it) }
            )

        override fun newArray(size: Int): Array<AutomaticDebitInformationVO?> = arrayOfNulls(size)
    }
}
