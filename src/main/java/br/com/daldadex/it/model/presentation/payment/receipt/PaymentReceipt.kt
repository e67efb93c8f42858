/*
 * Gives every payment kind one base class in which each member other than the response is open and
 * has a default body, so a subclass overrides only what its receipt needs. All defaults are
 * constants except four that read the wrapped response: transactionCode, transactionId(),
 * getTransactionId() and getObservation(). No default calls another member, so members that look
 * alike never follow each other. This covers a property and a function of the same name, and the
 * several share and cancel flags: overriding one leaves the rest at their defaults.
 */
package br.com.daldadex.it.model.presentation.payment.receipt

import android.content.Context
import br.com.daldadex.it.model.domain.performtransaction.PerformTransactionResponse
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsAccountInfo
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemPixQRCodeDetailsInfo
import br.com.daldadex.iti.pix.core.data.dto.AdditionalInfoDTO
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineReceiptView

/**
 * The receipt of a payment the app has just made, over the server's [transactionResponse]: the lines each
 * kind of payment shows (source, destination, amounts, codes) as the receipt view reads them. A line a kind
 * doesn't override is empty (blank text, false flag, no account type); the transaction's id and code come
 * from the response.
 */
abstract class PaymentReceipt(protected val transactionResponse: PerformTransactionResponse) {

    /**
     * These texts are typed String? yet default to an empty string, so a caller must handle both
     * null, which a subclass may return, and blank.
     */
    open val title: String? get() = ""
    open val titleSuffix: String? get() = ""
    open val subtitle: String? get() = ""
    open val description: String? get() = ""
    open val footer: String? get() = ""
    open val note: String? get() = ""
    open val barcode: String? get() = ""
    open val barcodeNumber: String? get() = ""
    /**
     * The custom getter reads the response on every access instead of storing it; a subclass that
     * overrides it drops the response's code from this receipt.
     */
    open val transactionCode: String? get() = transactionResponse.transactionCode

    open val recipientName: String? get() = ""
    open val sourceName: String? get() = ""
    open val destinationDocument: String? get() = ""
    open val formattedValue: String? get() = ""
    open val formattedAccount: String? get() = ""
    open val formattedSourceValue: String? get() = ""
    open val formattedSourceDate: String? get() = ""

    /**
     * The account-type properties default to null, meaning no type; the same-named functions
     * further down are separate members with their own null defaults.
     */
    open val sourceAccountType: TimelineReceiptView.SourceAccountType? get() = null
    open val destinationAccountType: TimelineReceiptView.DestinationAccountType? get() = null
    open val detailsAccountType: TimelineReceiptView.DetailsTransactionAccountType? get() = null

    /**
     * Person and account flags all default to false, and the Pf and Pj flags are independent, so a
     * subclass can leave both false and nothing stops both being true.
     */
    open val isPfDestination: Boolean get() = false
    open val isPjDestination: Boolean get() = false
    open val isPjDestinationHolder: Boolean get() = false
    open val isPjPerson: Boolean get() = false
    open val isPfSourceAccount: Boolean get() = false
    open val isPjSourceAccount: Boolean get() = false
    /**
     * isShareable here and isSharable() and showShareButton() below are three separate members;
     * overriding one does not change the others.
     */
    open val isShareable: Boolean get() = false
    open val isAllowed: Boolean get() = false
    open val isRestricted: Boolean get() = false
    open val isVisible: Boolean get() = false
    open val isCancelable: Boolean get() = false
    open val isMini: Boolean get() = false

    open val header: String? get() = ""
    open val secondaryText: String? get() = ""
    open val paymentIdentifier: String? get() = ""
    open val formattedPhoneNumber: String? get() = ""
    open val destinationName: String? get() = ""
    open val destinationFormattedName: String? get() = ""
    open val sourceFormattedDocument: String? get() = ""
    open val sourceDisplayName: String? get() = ""
    open val sourceFormattedName: String? get() = ""
    open val sourceDescription: String? get() = ""
    open val sourceAccountName: String? get() = ""

    open val isSourcePersonPf: Boolean get() = false
    open val isSourcePfAccount: Boolean get() = false
    open val isSourcePjAccount: Boolean get() = false
    open val isSourcePjPerson: Boolean get() = false
    open val isDestinationPfPerson: Boolean get() = false
    open val isDestinationPfAccount: Boolean get() = false
    open val isDestinationPjPerson: Boolean get() = false
    open val isDestinationPjAccount: Boolean get() = false
    open val isEnabled: Boolean get() = false
    open val isExpandable: Boolean get() = false

    open val paymentId: String? get() = ""
    open val processingDate: String? get() = ""
    open val formattedDate: String? get() = ""
    open val transactionTime: String? get() = ""
    open val authCode: String? get() = ""
    open val statusText: String? get() = ""
    open val documentNumber: String? get() = ""
    open val documentNumberFormatted: String? get() = ""
    open val pixKey: String? get() = ""
    open val pixTimelineLabel: String? get() = ""
    open val debtorName: String? get() = ""
    open val debtorDocument: String? get() = ""
    open val destinationKey: String? get() = ""
    open val destinationDisplayName: String? get() = ""
    open val qrCodeStatus: String? get() = ""
    open val qrCodeDescription: String? get() = ""
    open val qrCodeMessage: String? get() = ""
    open val qrCodeReference: String? get() = ""
    open val payerMessage: String? get() = ""
    open val placeholder: String? get() = ""
    open val fallbackText: String? get() = ""
    /**
     * Unlike the text defaults, this list defaults to null rather than empty, so a caller must
     * null-check it before iterating.
     */
    open val additionalInfo: List<AdditionalInfoDTO>? get() = null

    open val isDocumentValid: Boolean get() = false
    /**
     * hasPixKey as a property and hasPixKey() as a function coexist, as Kotlin allows; they are
     * distinct members and may disagree.
     */
    open val hasPixKey: Boolean get() = false
    open val isLegalEntity: Boolean get() = false
    open val isDestinationLegalEntity: Boolean get() = false
    open val hasDestinationDocument: Boolean get() = false
    open val isSupported: Boolean get() = false
    open val isReversible: Boolean get() = false
    open val isAvailable: Boolean get() = false
    open val isPixModalityProxy: Boolean get() = false

    /**
     * Each call builds a new empty details object, so no instance is shared across calls; the
     * context goes unused in the default.
     */
    open fun createQrCodeDetails(context: Context): TimelineItemPixQRCodeDetailsInfo = TimelineItemPixQRCodeDetailsInfo()
    open fun pixQRCodeDetailsInfo(context: Context): TimelineItemPixQRCodeDetailsInfo = TimelineItemPixQRCodeDetailsInfo()

    /**
     * Same default as getTransactionId(): both read the id straight from the response, and
     * overriding one leaves the other still returning the response's id.
     */
    open fun transactionId(): String = transactionResponse.transactionId
    open fun sourceAccountType(): TimelineReceiptView.SourceAccountType? = null
    open fun destinationAccountType(): TimelineReceiptView.DestinationAccountType? = null
    open fun detailsTransactionAccountType(): TimelineReceiptView.DetailsTransactionAccountType? = null

    open fun isSourcePhysicalPerson(): Boolean = false
    open fun isDestinationPhysicalPerson(): Boolean = false
    open fun sourcePhone(): String = ""
    open fun destinationPhone(): String = ""
    open fun sourceName(): String = ""
    open fun sourceDocument(): String = ""
    open fun sourceBankName(): String = ""
    open fun sourceAgency(): String = ""
    open fun sourceAccount(): String = ""
    open fun destinationName(): String = ""
    open fun destinationDocument(): String = ""
    open fun destinationBankName(): String = ""
    open fun destinationAgency(): String = ""
    open fun destinationAccount(): String = ""
    open fun description(): String = ""
    open fun pixKey(): String = ""
    open fun carrier(): String = ""
    open fun expireIn(): String = ""
    open fun nsu(): String = ""

    /**
     * The has* flags default to false even when the matching text getter is overridden, so a
     * subclass that fills in a value must also turn its flag on for the two to agree.
     */
    open fun hasCarrier(): Boolean = false
    open fun hasExpireIn(): Boolean = false
    open fun hasNsu(): Boolean = false
    open fun hasSourceDocument(): Boolean = false
    open fun hasSourceAccount(): Boolean = false
    open fun hasDestinationName(): Boolean = false
    open fun hasDestinationDocument(): Boolean = false
    open fun hasDestinationAccount(): Boolean = false
    open fun hasDescription(): Boolean = false
    open fun hasPixKey(): Boolean = false
    open fun showShareButton(): Boolean = false
    open fun isScheduled(): Boolean = false
    open fun isRefundable(): Boolean = false

    open fun buildQrCodeDetailsInfo(context: Context): TimelineItemPixQRCodeDetailsInfo = TimelineItemPixQRCodeDetailsInfo()
    open fun detailsInfo(context: Context): TimelineItemPixQRCodeDetailsInfo = TimelineItemPixQRCodeDetailsInfo()

    open fun getTransactionId(): String = transactionResponse.transactionId
    open fun getDetailsTransactionAccountType(): TimelineReceiptView.DetailsTransactionAccountType? = null
    open fun getAmountFormatted(): String = ""
    open fun getAmountDestinationFormatted(): String = ""
    open fun getReasonCode(): String = ""
    open fun getHolderDocument(): String = ""
    open fun getSourceDocument(): String = ""
    /**
     * A null observation in the response becomes an empty string, so this getter never returns
     * null unless a subclass overrides it.
     */
    open fun getObservation(): String = transactionResponse.observation.orEmpty()
    open fun getTertiaryText(): String = ""
    open fun getBankName(): String = ""
    open fun isEntityPf(): Boolean = false
    open fun isEntityPj(): Boolean = false
    open fun isPjDestinationAccount(): Boolean = false
    open fun hasPjSourceAccount(): Boolean = false
    open fun hasBankName(): Boolean = false
    open fun hasDetails(): Boolean = false
    open fun isSharable(): Boolean = false
    open fun canRepeat(): Boolean = false
    open fun canCancel(): Boolean = false
    open fun canReceipt(): Boolean = false

    /**
     * The account-info builders return a fresh empty instance on each call; the context is passed
     * for subclasses and ignored here.
     */
    open fun buildSourceAccountInfo(context: Context): TimelineItemDetailsAccountInfo = TimelineItemDetailsAccountInfo()
    open fun buildDestinationAccountInfo(context: Context): TimelineItemDetailsAccountInfo = TimelineItemDetailsAccountInfo()
    open fun buildQrCodeDetails(context: Context): TimelineItemPixQRCodeDetailsInfo = TimelineItemPixQRCodeDetailsInfo()
}
