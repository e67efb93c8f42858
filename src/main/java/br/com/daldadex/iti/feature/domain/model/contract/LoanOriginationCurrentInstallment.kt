package br.com.daldadex.iti.feature.domain.model.contract

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Data class para serialização o agendamento corrente do emprestimo do cliente
 *
 * @property number indice de pagamento
 * @property value valor da prestação
 * @property dueDate data de vencimento
 * @property hasBankSlip se a prestação possui boleto
 * @property bankSlipAvailableDays se o boleto é disponivel, ver a quantos dias ele é disponivel
 * @property digitableLine a linha digitável do boleto
 *
 */
data class LoanOriginationCurrentInstallment(
    @SerializedName("number")
    val number: Int,
    @SerializedName("value")
    val value: Double,
    @SerializedName("dueDate")
    val dueDate: String,
    @SerializedName("hasBankSlip")
    val hasBankSlip: Boolean,
    @SerializedName("bankSlipAvailableDays")
    val bankSlipAvailableDays: Int?,
    @SerializedName("digitableLine")
    val digitableLine: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LoanOriginationCurrentInstallment> {
        override fun createFromParcel(parcel: Parcel): LoanOriginationCurrentInstallment {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<LoanOriginationCurrentInstallment?> {
            return arrayOfNulls(size)
        }

        private fun readFromParcel(parcel: Parcel): LoanOriginationCurrentInstallment {
            val number = parcel.readInt()
            val value = parcel.readDouble()
            val dueDate = parcel.readString()!!
            val hasBankSlip = parcel.readInt() != 0
            val bankSlipAvailableDays = if (parcel.readInt() == 0) null else parcel.readInt()
            val digitableLine = parcel.readString()
            return LoanOriginationCurrentInstallment(
                number, value, dueDate, hasBankSlip, bankSlipAvailableDays, digitableLine
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(number)
        parcel.writeDouble(value)
        parcel.writeString(dueDate)
        parcel.writeInt(if (hasBankSlip) 1 else 0)
        if (bankSlipAvailableDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bankSlipAvailableDays)
        }
        parcel.writeString(digitableLine)
    }
}
