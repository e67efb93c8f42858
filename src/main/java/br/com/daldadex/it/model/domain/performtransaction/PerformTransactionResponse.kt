package br.com.daldadex.it.model.domain.performtransaction

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.model.domain.common.SourceHolderVO
import com.daldadex.iti.data.recharge.RechargeDetailsResponse
import com.google.gson.annotations.SerializedName

class PerformTransactionResponse(
    @SerializedName("transaction_id") val transactionId: String = "",
    @SerializedName("transaction_code") val transactionCode: String = "",
    @SerializedName("observation") val observation: String? = null,
    @SerializedName("source_holder") val sourceHolder: SourceHolderVO = SourceHolderVO(),
    @SerializedName("destination_holder") val destinationHolder: SourceHolderVO = SourceHolderVO(),
    @SerializedName("recharge_details") val rechargeDetails: RechargeDetailsResponse? = null,
    @SerializedName("header") val header: PerformTransactionHeader = PerformTransactionHeader(),
    @SerializedName("source") val source: PerformTransactionParty = PerformTransactionParty(),
    @SerializedName("destination") val destination: PerformTransactionParty = PerformTransactionParty(),
    @SerializedName("payment") val payment: PerformTransactionPayment = PerformTransactionPayment(),
    @SerializedName("transaction") val transaction: PerformTransactionInfo = PerformTransactionInfo()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionId)
        parcel.writeString(transactionCode)
        parcel.writeString(observation)
        sourceHolder.writeToParcel(parcel, flags)
        destinationHolder.writeToParcel(parcel, flags)
        parcel.writeInt(if (rechargeDetails != null) 1 else 0)
        rechargeDetails?.writeToParcel(parcel, flags)
        parcel.writeString(header.title)
        source.writeToParcel(parcel)
        destination.writeToParcel(parcel)
        parcel.writeString(payment.identifier)
        parcel.writeString(transaction.id)
        parcel.writeString(transaction.reasonCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PerformTransactionResponse> =
            object : Parcelable.Creator<PerformTransactionResponse> {
                override fun createFromParcel(parcel: Parcel) = PerformTransactionResponse(
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readString(),
                    SourceHolderVO.CREATOR.createFromParcel(parcel),
                    SourceHolderVO.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) RechargeDetailsResponse.createFromParcel(parcel) else null,
                    PerformTransactionHeader(parcel.readString()),
                    PerformTransactionParty.readFromParcel(parcel),
                    PerformTransactionParty.readFromParcel(parcel),
                    PerformTransactionPayment(parcel.readString()),
                    PerformTransactionInfo(parcel.readString().orEmpty(), parcel.readString())
                )

                override fun newArray(size: Int): Array<PerformTransactionResponse?> = arrayOfNulls(size)
            }
    }
}

/** The heading the server gives a transaction's receipt. */
class PerformTransactionHeader(@SerializedName("title") val title: String? = null)

/** The payment a transaction settled, by its identifier. */
class PerformTransactionPayment(@SerializedName("identifier") val identifier: String? = null)

/** The transaction itself: its id and, for a transfer to another bank, the reason code the user picked. */
class PerformTransactionInfo(
    @SerializedName("id") val id: String = "",
    @SerializedName("reason_code") val reasonCode: String? = null
)

/**
 * A party of a transaction as the receipts read it: its person type ("F"/"J"), document, names, phone and, for
 * the destination, the account it was paid to and the amount it got.
 */
class PerformTransactionParty(
    @SerializedName("entity_type") val entityType: String = "",
    @SerializedName("document_number") val documentNumber: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("company_name") val companyName: String? = null,
    @SerializedName("display_name") val displayName: String? = null,
    @SerializedName("alternative_name") val alternativeName: String? = null,
    @SerializedName("bank_account") val bankAccount: String? = null,
    @SerializedName("phone_area_code") val phoneAreaCode: Int = 0,
    @SerializedName("phone_number") val phoneNumber: String = "",
    @SerializedName("amount") val amount: Double = 0.0
) {
    val document: String get() = documentNumber

    fun writeToParcel(parcel: Parcel) {
        parcel.writeString(entityType)
        parcel.writeString(documentNumber)
        parcel.writeString(name)
        parcel.writeString(companyName)
        parcel.writeString(displayName)
        parcel.writeString(alternativeName)
        parcel.writeString(bankAccount)
        parcel.writeInt(phoneAreaCode)
        parcel.writeString(phoneNumber)
        parcel.writeDouble(amount)
    }

    companion object {
        fun readFromParcel(parcel: Parcel) = PerformTransactionParty(
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString().orEmpty(),
            parcel.readDouble()
        )
    }
}
