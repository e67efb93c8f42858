/*
 * Holds a loan contract's full management data and carries it through an Android Parcel.
 * writeToParcel writes the contract, then the service count and each service's enum name, then the
 * payment options, the finance course and the automatic debit, with each nested object writing its
 * own fields. readFromParcel reads the same pieces back in exactly that order, because a Parcel
 * stores values by position, with no field names.
 */
package br.com.daldadex.iti.feature.domain.model.contract

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Data class para serialização de todas as informações do contrato
 *
 * @property contract as informações do contrato
 * @property services as informações dos serviços disponiveis
 * @property paymentOptions as opções de pagamento a cerca do emprestimo feito
 * @property financeCourse as informações do curso financeiro do emprestimo
 * @property automaticDebit as informações se existe debito automatico agendado
 *
 */
data class LoanOriginationContractManagement(
    @SerializedName("contract")
    val contract: LoanOriginationContract,
    @SerializedName("services")
    val services: List<LoanOriginationService>,
    @SerializedName("paymentOptions")
    val paymentOptions: LoanOriginationPaymentOptions,
    @SerializedName("financeCourse")
    val financeCourse: LoanOriginationFinanceCourse,
    @SerializedName("automaticDebit")
    val automaticDebit: LoanOriginationContractAutomaticDebitResponse
) : Parcelable {
    /**
     * Named CREATOR so that Android's Parcelable machinery can find it and rebuild instances from
     * a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<LoanOriginationContractManagement> {
        override fun createFromParcel(parcel: Parcel): LoanOriginationContractManagement {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<LoanOriginationContractManagement?> {
            return arrayOfNulls(size)
        }

        private fun readFromParcel(parcel: Parcel): LoanOriginationContractManagement {
            val loanOriginationContract =
                LoanOriginationContract.CREATOR.createFromParcel(parcel)
            // The count written before the services sets the list's capacity and the number of
            // loop turns. For example, a count of 2 means two name strings follow, and a count of
            // 0 gives an empty list with no strings read.
            val loanOriginationServiceSize = parcel.readInt()
            val loanOriginationServiceList = ArrayList<LoanOriginationService>(loanOriginationServiceSize)
            for (i in 0 until loanOriginationServiceSize) {
                loanOriginationServiceList.add(
                    LoanOriginationService.valueOf(parcel.readString()!!)
                )
            }
            val loanOriginationPaymentOptions =
                LoanOriginationPaymentOptions.CREATOR.createFromParcel(parcel)
            val loanOriginationFinanceCourse =
                LoanOriginationFinanceCourse.CREATOR.createFromParcel(parcel)
            val loanOriginationContractAutomaticDebitResponse =
                LoanOriginationContractAutomaticDebitResponse.CREATOR.createFromParcel(parcel)
            return LoanOriginationContractManagement(
                loanOriginationContract,
                loanOriginationServiceList,
                loanOriginationPaymentOptions,
                loanOriginationFinanceCourse,
                loanOriginationContractAutomaticDebitResponse
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Any change to this write order must also be made in readFromParcel, or every later field
        // will be read wrongly.
        contract.writeToParcel(parcel, flags)
        parcel.writeInt(services.size)
        services.forEach {
            // The service is written by name, not by ordinal, to match the valueOf lookup on read.
            parcel.writeString(it.name)
        }
        paymentOptions.writeToParcel(parcel, flags)
        financeCourse.writeToParcel(parcel, flags)
        automaticDebit.writeToParcel(parcel, flags)
    }


}
