/*
 * Models the result of performing a transaction as read from JSON, and carries it across a Parcel.
 * writeToParcel emits every field in a fixed sequence, and CREATOR.createFromParcel reads that
 * same sequence back, so the two must change together because a Parcel stores no field names.
 * Nested holders go through SourceHolderVO's own Parcelable code, and parties go through
 * PerformTransactionParty.writeToParcel and readFromParcel. The smaller nested objects are
 * flattened to their strings. Each nullable nested object is preceded by a 1/0 int flag, so the
 * reader knows whether to read it.
 */
package br.com.daldadex.it.model.domain.performtransaction

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.model.domain.common.SourceHolderVO
import br.com.daldadex.iti.pix.core.domain.entity.QrCodeDetails
import com.daldadex.iti.data.recharge.RechargeDetailsResponse
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default (an empty string, null, false or an empty nested object), so the
 * class can be built from any subset of its fields.
 */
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
    @SerializedName("transaction") val transaction: PerformTransactionInfo = PerformTransactionInfo(),
    @SerializedName("pix_transaction") val pixTransaction: PerformPixTransaction = PerformPixTransaction(),
    @SerializedName("receiver") val receiver: PerformTransactionParty = PerformTransactionParty(),
    @SerializedName("payer") val payer: PerformTransactionParty = PerformTransactionParty(),
    @SerializedName("processing_date") val processingDate: String = "",
    @SerializedName("timestamp") val timestamp: String = "",
    @SerializedName("transaction_time") val transactionTime: String = "",
    @SerializedName("auth_code") val authCode: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("status") val status: String = "",
    @SerializedName("payer_message") val payerMessage: String? = null,
    @SerializedName("is_pix") val isPix: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    // Writes in constructor-parameter order; createFromParcel passes its reads positionally, so
    // inserting a field here without a matching read at the same position shifts every later
    // value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionId)
        parcel.writeString(transactionCode)
        // Written even when null; the reader keeps null here rather than turning it into an empty
        // string.
        parcel.writeString(observation)
        // Both holders rely on SourceHolderVO.writeToParcel and SourceHolderVO.CREATOR agreeing on
        // their own order.
        sourceHolder.writeToParcel(parcel, flags)
        destinationHolder.writeToParcel(parcel, flags)
        // Presence flag: 1 followed by the recharge details, or 0 alone; the reader checks
        // readInt() != 0 before reading them.
        parcel.writeInt(if (rechargeDetails != null) 1 else 0)
        rechargeDetails?.writeToParcel(parcel, flags)
        // Header, payment and transaction are flattened to their strings and rebuilt by their
        // constructors on read; transaction.id comes back non-null through orEmpty, while
        // reasonCode may stay null.
        parcel.writeString(header.title)
        // Parties go in the order source, destination, receiver, payer, each through
        // PerformTransactionParty's own method; the reader calls readFromParcel for them in the
        // same order.
        source.writeToParcel(parcel)
        destination.writeToParcel(parcel)
        parcel.writeString(payment.identifier)
        parcel.writeString(transaction.id)
        parcel.writeString(transaction.reasonCode)
        // pixTransaction is split into two strings plus its QR code details; writeParcelable
        // accepts a null value, and the reader loads it with QrCodeDetails' class loader.
        parcel.writeString(pixTransaction.paymentId)
        parcel.writeString(pixTransaction.transactionCode)
        parcel.writeParcelable(pixTransaction.qrCodeDetails, flags)
        receiver.writeToParcel(parcel)
        payer.writeToParcel(parcel)
        // Six strings, processingDate through status, in the same order as the six orEmpty reads
        // in createFromParcel.
        listOf(processingDate, timestamp, transactionTime, authCode, description, status).forEach(parcel::writeString)
        parcel.writeString(payerMessage)
        // The Boolean is stored as an int: true is 1 and false is 0, and any nonzero value reads
        // back as true.
        parcel.writeInt(if (isPix) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PerformTransactionResponse> =
            object : Parcelable.Creator<PerformTransactionResponse> {
                // Kotlin evaluates these arguments left to right, so each read takes the next
                // value in write order. Because the arguments are positional, they must also
                // follow the constructor's parameter order; for example, the seventh argument
                // rebuilds header from the string written for header.title.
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
                    PerformTransactionInfo(parcel.readString().orEmpty(), parcel.readString()),
                    PerformPixTransaction(
                        parcel.readString().orEmpty(),
                        parcel.readString().orEmpty(),
                        parcel.readParcelable(QrCodeDetails::class.java.classLoader)
                    ),
                    PerformTransactionParty.readFromParcel(parcel),
                    PerformTransactionParty.readFromParcel(parcel),
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readString(),
                    parcel.readInt() != 0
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
    @SerializedName("amount") val amount: Double = 0.0,
    @SerializedName("trade_name") val tradeName: String? = null,
    @SerializedName("pix_key") val pixKey: String? = null,
    @SerializedName("key") val key: String? = null,
    @SerializedName("pix_key_info") val pixKeyInfo: PerformPixKeyInfo? = null,
    @SerializedName("account") val account: PerformTransactionAccount = PerformTransactionAccount()
) {
    val document: String get() = documentNumber

    /** The party's person type code (PersonType.id, "F" or "J"): its entity type; null when it has none. */
    val personType: String? get() = entityType.ifEmpty { null }

    /**
     * PerformTransactionParty is not itself Parcelable: the response writes it inline with this
     * method and reads it with readFromParcel, whose reads follow this sequence field for field.
     */
    fun writeToParcel(parcel: Parcel) {
        parcel.writeString(entityType)
        parcel.writeString(documentNumber)
        parcel.writeString(name)
        parcel.writeString(companyName)
        parcel.writeString(displayName)
        parcel.writeString(alternativeName)
        parcel.writeString(bankAccount)
        // Area code and amount are written as primitives (int, double), so readFromParcel must use
        // readInt and readDouble at these positions.
        parcel.writeInt(phoneAreaCode)
        parcel.writeString(phoneNumber)
        parcel.writeDouble(amount)
        parcel.writeString(tradeName)
        parcel.writeString(pixKey)
        parcel.writeString(key)
        // A 1/0 flag for pixKeyInfo; when it is 1, value (possibly null) and then type follow, and
        // the reader rebuilds PerformPixKeyInfo only after a nonzero flag.
        parcel.writeInt(if (pixKeyInfo != null) 1 else 0)
        pixKeyInfo?.let {
            parcel.writeString(it.value)
            parcel.writeString(it.type)
        }
        // The account travels as one five-item string list in the order typeLabel, bankName,
        // agency, type, number, and readFromParcel takes items 0 to 4 in that order. Null items
        // stay in the list, so a null bankName, for example, comes back as null at index 1.
        parcel.writeStringList(listOf(account.typeLabel, account.bankName, account.agency, account.type, account.number))
    }

    companion object {
        /**
         * Reads back what writeToParcel wrote; non-null String fields get orEmpty, and nullable
         * ones keep null.
         */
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
            parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) PerformPixKeyInfo(parcel.readString(), parcel.readString().orEmpty()) else null,
            parcel.createStringArrayList().orEmpty().let { PerformTransactionAccount(it[0], it[1], it[2], it[3], it[4]) }
        )
    }
}

/** A Pix transaction's own data: the payment's id, its code and the QR code it paid, when one. */
class PerformPixTransaction(
    @SerializedName("payment_id") val paymentId: String = "",
    @SerializedName("transaction_code") val transactionCode: String = "",
    @SerializedName("qr_code_details") val qrCodeDetails: QrCodeDetails? = null
)

/** The Pix key a party was paid by: its value and its type (a TimelinePixTypeKey name). */
class PerformPixKeyInfo(
    @SerializedName("value") val value: String? = null,
    @SerializedName("type") val type: String = ""
)

/** A party's bank account as a receipt shows it. */
class PerformTransactionAccount(
    @SerializedName("type_label") val typeLabel: String? = null,
    @SerializedName("bank_name") val bankName: String? = null,
    @SerializedName("agency") val agency: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("number") val number: String? = null
)
