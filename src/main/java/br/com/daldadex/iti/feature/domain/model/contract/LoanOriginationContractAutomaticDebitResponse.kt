package br.com.daldadex.iti.feature.domain.model.contract

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Data class para serialização do agendamento de débito automático
 *
 * @property isChecked define se debito automatico está ativado ou não
 * @property status define se existe ou não algum agendamento de débito automático
 * @property overduePaymentType o tipo de pagamento de prestação em atraso
 */
data class LoanOriginationContractAutomaticDebitResponse(
    @SerializedName("isChecked")
    val isChecked: Boolean,
    @SerializedName("status")
    val status: LoanOriginationAutomaticDebitStatus,
    @SerializedName("overduePaymentType")
    val overduePaymentType: LoanOriginationAutomaticDebitOverduePaymentType
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LoanOriginationContractAutomaticDebitResponse> {
        override fun createFromParcel(parcel: Parcel): LoanOriginationContractAutomaticDebitResponse {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<LoanOriginationContractAutomaticDebitResponse?> {
            return arrayOfNulls(size)
        }

        private fun readFromParcel(parcel: Parcel): LoanOriginationContractAutomaticDebitResponse {
            return LoanOriginationContractAutomaticDebitResponse(
                parcel.readInt() != 0,
                LoanOriginationAutomaticDebitStatus.valueOf(parcel.readString()!!),
                LoanOriginationAutomaticDebitOverduePaymentType.valueOf(parcel.readString()!!)
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeString(status.name)
        parcel.writeString(overduePaymentType.name)
    }
}
