package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.pix.core.domain.entity.PaymentTransactionType
import br.com.daldadex.iti.pix.core.domain.entity.QrCodeData
import com.google.gson.annotations.SerializedName

/** A payment being prepared: who receives it, how much, by which means (pix key, QR code, account). */
data class PaymentDTO(
    @SerializedName("transaction_type") var transactionType: PaymentTransactionType = PaymentTransactionType.UNKNOW,
    @SerializedName("amount") var amount: Double? = null,
    @SerializedName("bank_account") var bankAccount: BankAccountVO? = null,
    @SerializedName("recipient_name") var recipientName: String? = null,
    @SerializedName("recipient_document") var recipientDocument: String? = null,
    @SerializedName("nickname") var nickname: String? = null,
    @SerializedName("entity_type") var entityType: String? = null,
    @SerializedName("pj_info") var pjInfo: PJInfo? = null,
    @SerializedName("payment_details") var paymentDetails: PaymentDetailsDTO? = null,
    @SerializedName("recharge") var recharge: PaymentRechargeDTO? = null,
    @SerializedName("pix_key_value") var pixKeyValue: String? = null,
    @SerializedName("pix_key_type") var pixKeyType: String? = null,
    @SerializedName("document_key") var documentKey: DocumentKey? = null,
    @SerializedName("entry_mode") var entryMode: PaymentEntryMode? = null,
    @SerializedName("qrcode_type") var qrCodeType: QrCodeType? = null,
    @SerializedName("user_message") var userMessage: String? = null,
    @SerializedName("id") var id: String? = null,
    @SerializedName("initials") var initials: String? = null,
    @SerializedName("payment_order") var paymentOrder: PaymentOrderDTO? = null,
    @SerializedName("sender_code") var senderCode: String? = null,
    @SerializedName("sender_code_type") var senderCodeType: String? = null,
    @SerializedName("payment_methods") var paymentMethods: List<PaymentMethodVO>? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("message_editable") var messageEditable: Boolean = false,
    @SerializedName("save_contact_allowed") var isSaveContactAllowed: Boolean = false,
    @SerializedName("payee_name") var payeeName: String? = null
) : Parcelable {

    /** The validated transaction of this payment, set once the payment validation succeeds. */
    var transactionPayment: Parcelable? = null

    /** How many card transfers the user may make, and has made. */
    var amountTransfersWithCardLimit: Int? = null
    var amountTransfersWithCardUse: Int? = null

    /** The chargeback this payment answers, when it is one. */
    var chargebackCode: String? = null

    /** What the payment confirmation sends along with the payment (kept while the payment is built, not parcelled). */
    var endToEndId: String? = null
    var isPayer: Boolean = false
    var scheduledDate: String? = null
    var quantity: Int? = null
    var isBillPayment: Boolean = false
    var gwCustomerId: String? = null
    var sourceEntityType: String? = null
    var address: AddressDTO? = null
    var qrCodeData: QrCodeData? = null

    /** Whether the payment is scheduled for a later day (it has a scheduled date). */
    val isScheduled: Boolean
        get() = !scheduledDate.isNullOrEmpty()

    /** Which TED/TEF the account form started (0 TED, 1 TEF, 2 TED to the user's own bank). */
    var tedTefType: Int? = null

    /** The Pix QR code's payload (EMV) this payment was read from, asked again when it is rescheduled. */
    var qrCodeValue: String? = null

    /** The flow id the transfer flow is opened with. */
    var params: String? = null

    /** What the app's transaction use case reads of a payment (not parcelled): a merchant's (POS/P2M) payment,
     *  whether to keep the beneficiary, a transfer to the user's own account, the installments, the transaction id. */
    var isMerchantPayment: Boolean = false
    var shouldSaveBeneficiary: Boolean = false
    var isSelfTransfer: Boolean = false
    var installments: Int? = null
    var transactionId: Int? = null

    /** What the app's transfer value screen reads (not parcelled): whether the payment has a value already, and
     *  whether the transfer is held to the account's transfer limits. */
    val hasAmount: Boolean
        get() = (amount ?: 0.0) > 0.0
    var isLimited: Boolean = true

    /** What the confirmation header reads (not parcelled): whether the recipient's phone shows unmasked, and a retail
     *  automation payment's installments (value of each, how many). */
    var isPhoneVisible: Boolean = true
    var automationValue: Double? = null
    var automationQuantity: Int? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionType.name)
        parcel.writeValue(amount)
        parcel.writeParcelable(bankAccount, flags)
        parcel.writeString(recipientName)
        parcel.writeString(recipientDocument)
        parcel.writeString(nickname)
        parcel.writeString(entityType)
        parcel.writeParcelable(pjInfo, flags)
        parcel.writeParcelable(paymentDetails, flags)
        parcel.writeParcelable(recharge, flags)
        parcel.writeString(pixKeyValue)
        parcel.writeString(pixKeyType)
        parcel.writeParcelable(documentKey, flags)
        parcel.writeString(entryMode?.name)
        parcel.writeString(qrCodeType?.name)
        parcel.writeString(userMessage)
        parcel.writeString(id)
        parcel.writeString(initials)
        parcel.writeParcelable(paymentOrder, flags)
        parcel.writeString(senderCode)
        parcel.writeString(senderCodeType)
        parcel.writeValue(paymentMethods)
        parcel.writeString(description)
        parcel.writeInt(if (messageEditable) 1 else 0)
        parcel.writeInt(if (isSaveContactAllowed) 1 else 0)
        parcel.writeString(payeeName)
        parcel.writeValue(tedTefType)
        parcel.writeString(qrCodeValue)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaymentDTO> {
        private val loader = PaymentDTO::class.java.classLoader

        @Suppress("DEPRECATION")
        override fun createFromParcel(parcel: Parcel) = PaymentDTO(
            transactionType = PaymentTransactionType.valueOf(parcel.readString()!!),
            amount = parcel.readValue(loader) as Double?,
            bankAccount = parcel.readParcelable(loader),
            recipientName = parcel.readString(),
            recipientDocument = parcel.readString(),
            nickname = parcel.readString(),
            entityType = parcel.readString(),
            pjInfo = parcel.readParcelable(loader),
            paymentDetails = parcel.readParcelable(loader),
            recharge = parcel.readParcelable(loader),
            pixKeyValue = parcel.readString(),
            pixKeyType = parcel.readString(),
            documentKey = parcel.readParcelable(loader),
            entryMode = parcel.readString()?.let { PaymentEntryMode.valueOf(it) },
            qrCodeType = parcel.readString()?.let { QrCodeType.valueOf(it) },
            userMessage = parcel.readString(),
            id = parcel.readString(),
            initials = parcel.readString(),
            paymentOrder = parcel.readParcelable(loader),
            senderCode = parcel.readString(),
            senderCodeType = parcel.readString(),
            paymentMethods = (parcel.readValue(loader) as List<*>?)?.filterIsInstance<PaymentMethodVO>(),
            description = parcel.readString(),
            messageEditable = parcel.readInt() != 0,
            isSaveContactAllowed = parcel.readInt() != 0,
            payeeName = parcel.readString()
        ).apply {
            tedTefType = parcel.readValue(loader) as Int?
            qrCodeValue = parcel.readString()
        }

        override fun newArray(size: Int): Array<PaymentDTO?> = arrayOfNulls(size)
    }
}
