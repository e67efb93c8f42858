/*
 * Holds the data for a successful charge request receipt and flattens it into an Android Parcel.
 * writeToParcel writes fields in a fixed order and createFromParcel reads them back in that same
 * order, so the two must change together. Each nullable non-string field is preceded by an int
 * flag: 0 when absent, 1 when present.
 */
package br.com.daldadex.it.model.domain.requestpayment

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.model.domain.performtransaction.PerformTransactionResponse

/**
 * Value Object com os dados do recibo de sucesso de uma solicitação de cobrança.
 */
class ChargeReceiptSuccessVO(
        var flowType: ChargeManagementScreenType = ChargeManagementScreenType.CHARGE_REQUEST_SENT_OPEN,
        var amount: String = "",
        var fullName: String = "",
        var nickName: String = "",
        var phoneFormatted: String = "",
        var dateFormatted: String = "",
        var quantityCharges: Int? = null,
        var splitTotalAmount: String = "",
        var messageInputted: String? = null,
        var performTransactionResponse: PerformTransactionResponse? = null
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum travels by name, and valueOf on the read side throws if the name matches no
        // constant.
        dest.writeString(flowType.name)
        dest.writeString(amount)
        dest.writeString(fullName)
        dest.writeString(nickName)
        dest.writeString(phoneFormatted)
        dest.writeString(dateFormatted)
        // For example, 3 writes 1 then 3, while null writes only 0, so the reader reads a second
        // int only after a nonzero flag.
        when (quantityCharges) {
            null -> {
                dest.writeInt(0)
            }
            else -> {
                dest.writeInt(1)
                dest.writeInt(quantityCharges ?: 0)
            }
        }
        dest.writeString(splitTotalAmount)
        dest.writeString(messageInputted)
        when (performTransactionResponse) {
            null -> {
                dest.writeInt(0)
            }
            else -> {
                dest.writeInt(1)
                // The nested response is written inline, right after its flag, and read back
                // through its own CREATOR.
                performTransactionResponse?.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<ChargeReceiptSuccessVO> {

        override fun createFromParcel(parcel: Parcel): ChargeReceiptSuccessVO {

            // Each readString()!! throws if the written string was null.
            return ChargeReceiptSuccessVO(
                    ChargeManagementScreenType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else PerformTransactionResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ChargeReceiptSuccessVO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChargeReceiptSuccessVO> = Creator()
    }
}
