/*
 * Presents a Pix payment receipt built from one PerformTransactionResponse, which is the only
 * state it holds. Every property is a getter that reads the response when it is accessed, so
 * nothing is cached. The isPix flag decides whether document strings are shown raw or are
 * formatted and masked. The build methods turn payer, receiver and QR code data into the detail
 * objects used by TimelineReceiptView. Parceling writes only the response, and CREATOR rebuilds
 * the receipt by wrapping a response read back from the parcel.
 */
package br.com.daldadex.it.model.presentation.payment.receipt

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.model.domain.core.PersonType
import br.com.daldadex.it.model.domain.performtransaction.PerformTransactionResponse
import br.com.daldadex.it.model.domain.timeline.TimelinePixTypeKey
import br.com.daldadex.it.model.presentation.timeline.TimelineItemPIX
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsAccountInfo
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemPixQRCodeDetailsInfo
import br.com.daldadex.iti.pix.core.data.dto.AdditionalInfoDTO
import br.com.daldadex.iti.pix.core.data.dto.QrCodeType
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineReceiptView
import com.daldadex.iti.core.extensions.formatDate
import com.daldadex.iti.core.extensions.formatDocument
import com.daldadex.iti.core.extensions.formatTimestamp
import com.daldadex.iti.core.extensions.isValidDocument
import com.daldadex.iti.core.extensions.maskDocument

class PaymentReceiptPix(private val response: PerformTransactionResponse) : PaymentReceipt(response), Parcelable {
    override val paymentId: String
        get() = response.pixTransaction.paymentId

    override val processingDate: String
        get() = response.processingDate

    override val formattedDate: String
        get() = transactionResponse.timestamp.formatTimestamp(showTime = true)

    /**
     * Both branches return the receiver document's isValidDocument result, so the Pix flag has no
     * effect on this value.
     */
    override val isDocumentValid: Boolean
        get() = if (isPixTransaction && response.receiver.document.isValidDocument()) {
            true
        } else response.receiver.document.isValidDocument()

    /**
     * Pix transactions keep the receiver document exactly as received, and other transactions run
     * it through formatDocument.
     */
    override val documentNumberFormatted: String
        get() = if (isPixTransaction) {
            response.receiver.document
        } else {
            response.receiver.document.formatDocument()
        }

    override val authCode: String
        get() = response.authCode

    override val description: String
        get() = response.description

    override val debtorName: String?
        get() = response.pixTransaction.qrCodeDetails?.debtor?.name

    /**
     * The Pix rule from documentNumberFormatted applies here too, but non-Pix documents are masked
     * rather than formatted.
     */
    override val documentNumber: String
        get() = if (!isPixTransaction) response.receiver.document.maskDocument() else response.receiver.document

    val isPixTransaction: Boolean
        get() = response.isPix

    /**
     * A blank key counts as absent here. A pixKey of "" gives false, while pixKey below still
     * returns "" because only null falls back to the key field.
     */
    override val hasPixKey: Boolean
        get() = response.receiver.pixKey?.isNotBlank() == true

    override val pixKey: String?
        get() = response.receiver.pixKey ?: response.receiver.key

    // A Pix transaction whose receiver document is not valid is always treated as a legal entity
    override val isLegalEntity: Boolean
        get() = if (isPixTransaction && !response.receiver.document.isValidDocument()) {
            true
        } else {
            response.receiver.personType == PersonType.PJ_PERSON.id
        }

    override val statusText: String
        get() = response.status

    override val destinationAccountType: TimelineReceiptView.DestinationAccountType
        get() = TimelineReceiptView.DestinationAccountType.DESTINATION_PIX

    override val detailsAccountType: TimelineReceiptView.DetailsTransactionAccountType
        get() = TimelineReceiptView.DetailsTransactionAccountType.PIX_QRCODE_DETAILS

    override val debtorDocument: String?
        get() = response.pixTransaction.qrCodeDetails?.debtor?.document

    /**
     * The destination properties all read from the payer, not the receiver, and they follow the
     * same Pix-raw and non-Pix-masked or formatted rule.
     */
    override val destinationKey: String?
        get() = if (!isPixTransaction) response.payer.document.maskDocument() else response.payer.document

    override val destinationName: String?
        get() = response.payer.tradeName ?: response.payer.name

    override val destinationDocument: String?
        get() = if (!isPixTransaction) response.payer.document.formatDocument() else response.payer.document

    /**
     * Payers of the PF person type always show their name. Any other person type prefers tradeName
     * and uses name only when tradeName is null.
     */
    override val destinationDisplayName: String?
        get() {
            return if (response.payer.personType == PersonType.PF_PERSON.id) {
                response.payer.name
            } else {
                response.payer.tradeName ?: response.payer.name
            }
        }

    /**
     * Applies the receiver's legal-entity rule to the payer: a Pix payer with an invalid document
     * counts as PJ, otherwise personType decides.
     */
    override val isDestinationLegalEntity: Boolean
        get() = if (isPixTransaction && !response.payer.document.isValidDocument()) {
            true
        } else {
            response.payer.personType == PersonType.PJ_PERSON.id
        }

    override val hasDestinationDocument: Boolean
        get() = response.payer.document.isValidDocument()

    override val transactionCode: String
        get() = response.pixTransaction.transactionCode

    override val transactionTime: String
        get() = response.transactionTime

    /**
     * This is null when the receiver has no pixKeyInfo. For a non-Pix transaction an unknown type
     * string makes valueOf throw, and runCatching turns that into null. For example, type "XYZ"
     * sends a null key type to formatPixKey.
     */
    override val pixTimelineLabel: String?
        get() = response.receiver.pixKeyInfo?.let {
            if (isPixTransaction) {
                it.value
            } else {
                TimelineItemPIX.formatPixKey(
                    it.value,
                    it.type.runCatching { TimelinePixTypeKey.valueOf(this) }.getOrNull(),
                    false
                )
            }
        }

    override val qrCodeStatus: String?
        get() = response.pixTransaction.qrCodeDetails?.formattedChangeLimit

    override val qrCodeDescription: String?
        get() = response.pixTransaction.qrCodeDetails?.txId

    override val qrCodeMessage: String?
        get() = response.pixTransaction.qrCodeDetails?.chargeRequestedInfoFromPayer

    override val qrCodeReference: String?
        get() = response.pixTransaction.qrCodeDetails?.formattedChangeAmount

    /**
     * When there is no payer message, the QR code's scheduled date is shown in its place.
     */
    override val payerMessage: String?
        get() = response.payerMessage ?: response.pixTransaction.qrCodeDetails?.scheduledDate

    override val additionalInfo: List<AdditionalInfoDTO>?
        get() = response.pixTransaction.qrCodeDetails?.additionalInfo

    /**
     * A null bank name becomes "" and the other payer account fields are passed through unchanged.
     */
    override fun buildSourceAccountInfo(context: Context): TimelineItemDetailsAccountInfo {
        return TimelineItemDetailsAccountInfo(
            accountTypeLabel = transactionResponse.payer.account.typeLabel,
            bankName = transactionResponse.payer.account.bankName ?: "",
            agencyNumber = transactionResponse.payer.account.agency,
            accountType = transactionResponse.payer.account.type,
            accountNumber = transactionResponse.payer.account.number
        )
    }

    /**
     * hasPixDetails is true only when both the key value and the key type are non-empty. In that
     * case agency, account type and number are blanked, so only the type label and bank name
     * remain.
     */
    override fun buildDestinationAccountInfo(context: Context): TimelineItemDetailsAccountInfo {
        val hasPixDetails =
            !transactionResponse.receiver.pixKeyInfo?.value.isNullOrEmpty() &&
                !transactionResponse.receiver.pixKeyInfo?.type.isNullOrEmpty()

        return TimelineItemDetailsAccountInfo(
            accountTypeLabel = transactionResponse.receiver.account.typeLabel,
            bankName = transactionResponse.receiver.account.bankName ?: "",
            agencyNumber = if (hasPixDetails) "" else transactionResponse.receiver.account.agency,
            accountType = if (hasPixDetails) "" else transactionResponse.receiver.account.type,
            accountNumber = if (hasPixDetails) "" else transactionResponse.receiver.account.number
        )
    }

    /**
     * Without QR code details, message, amount and due date stay null and the four adjustment
     * amounts default to 0.0.
     */
    override fun buildQrCodeDetails(context: Context): TimelineItemPixQRCodeDetailsInfo {
        val qrDetails = response.pixTransaction.qrCodeDetails

        return TimelineItemPixQRCodeDetailsInfo(
            debtorMessage = qrDetails?.message,
            finalAmount = qrDetails?.amount,
            dueDate = qrDetails?.dueDate?.formatDate(),
            discountAmount = qrDetails?.discount ?: 0.0,
            interestAmount = qrDetails?.interestAmount ?: 0.0,
            fineAmount = qrDetails?.fineAmount ?: 0.0,
            reductionAmount = qrDetails?.reductionAmount ?: 0.0,
            isWithdrawType = QrCodeType.parse(qrDetails?.modalityType) == QrCodeType.QRCODE_PIX_E_WITHDRAW
                    || QrCodeType.parse(response.pixTransaction.qrCodeDetails?.modalityType) == QrCodeType.QRCODE_PIX_D_WITHDRAW,
            isChangeType = QrCodeType.parse(response.pixTransaction.qrCodeDetails?.modalityType) == QrCodeType.QRCODE_PIX_D_CHANGE
        )
    }

    override val sourceAccountType: TimelineReceiptView.SourceAccountType
        get() {
            val qrDetails = response.pixTransaction.qrCodeDetails

            // No withdrawal in the QR code, or no QR code details at all, falls back to SOURCE_PIX.
            return if (qrDetails?.withdraw != null) {
                TimelineReceiptView.SourceAccountType.PIX_WITHDRAW
            } else {
                TimelineReceiptView.SourceAccountType.SOURCE_PIX
            }
        }

    /**
     * Only the response is written, so createFromParcel must read exactly the layout that
     * PerformTransactionResponse writes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        response.writeToParcel(parcel, flags)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * These remaining members return fixed values that do not depend on the response.
     */
    override val subtitle: String
        get() = ""

    override val placeholder: String
        get() = ""

    override val fallbackText: String
        get() = ""

    override val isSupported: Boolean
        get() = true

    override fun isRefundable(): Boolean = false

    override val isShareable: Boolean
        get() = true

    override val isReversible: Boolean
        get() = false

    override val isVisible: Boolean
        get() = true

    override val isAvailable: Boolean
        get() = false

    override val isPixModalityProxy: Boolean
        get() = false

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up when it
     * unparcels this class.
     */
    companion object CREATOR : Parcelable.Creator<PaymentReceiptPix> {
        override fun createFromParcel(parcel: Parcel): PaymentReceiptPix {
            // Rebuilding goes through PerformTransactionResponse.CREATOR, which mirrors
            // writeToParcel, so the receipt round-trips through its response alone.
            return PaymentReceiptPix(PerformTransactionResponse.CREATOR.createFromParcel(parcel))
        }

        /**
         * The slots start as null, as Parcelable.Creator arrays require.
         */
        override fun newArray(size: Int): Array<PaymentReceiptPix?> {
            return arrayOfNulls(size)
        }
    }
}
