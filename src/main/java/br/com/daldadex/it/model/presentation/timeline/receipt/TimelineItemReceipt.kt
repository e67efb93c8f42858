/*
 * Supplies the shared base for receipt presentation built from a TimelineItem, implementing the
 * Receipt interface so that subclasses can specialise it per item kind. The item given to the
 * constructor is the only state, and every getter reads it again on each call, with no caching and
 * no required call order. Concrete getters take names, documents, dates and bank account fields
 * from the item's counterpartyInfo and data.accountInfo, turning nulls into empty strings; other
 * Receipt methods either forward to the interface defaults or return fixed empty or false values.
 * Because timelineItem is an open property, a subclass that overrides it changes the source for
 * every base getter. A private companion decoder, run under a shared lock, builds the prefix that
 * getFormattedAmount strips. A long tail of open members gives subclasses neutral defaults to
 * override.
 */
package br.com.daldadex.it.model.presentation.timeline.receipt

import br.com.daldadex.iti.sdk.customviews.timeline.TimelineReceiptView.SourceAccountType
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineReceiptView.DetailsTransactionAccountType
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineReceiptView.DestinationAccountType
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineReceiptView
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemPixQRCodeDetailsInfo
import br.com.daldadex.it.model.domain.common.InstitutionMapper
import br.com.daldadex.it.model.domain.core.PersonType
import br.com.daldadex.it.model.presentation.Receipt
import br.com.daldadex.it.model.presentation.timeline.TimelineItem
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsAccountInfo
import br.com.daldadex.iti.pix.core.data.dto.AdditionalInfoDTO
import android.content.Context
import com.daldadex.iti.core.extensions.formatTimestamp
import crypto.DecodeState2

/**
 * Timeline Item Receipt
 *
 * This type acts as a strategy type for individual [TimelineItem] types presentation data
 */
abstract class TimelineItemReceipt(protected open val timelineItem: TimelineItem) : Receipt {


    /** Who received the money (the other side of a payment sent). */
    open fun getRecipientName(): String = timelineItem.counterpartyInfo.counterpartyName.orEmpty()

    /** Who sent the money (the other side of a payment received). */
    open fun getSenderName(): String = timelineItem.counterpartyInfo.counterpartyName.orEmpty()

    /**
     * Returns commonTransactionIdentifier from the item's account info as is; a subclass that
     * needs a different identifier must override this open method.
     */
    open fun getTransactionId(): String {
        return timelineItem.data.accountInfo.commonTransactionIdentifier
    }

    /**
     * Forwards to the Receipt interface's default implementation, so the result is whatever
     * Receipt defines until a subclass of this class overrides it; the other super-calling
     * overrides below follow the same pattern.
     */
    override fun getHeading(): String {
        return super.getHeading()
    }

    override fun getSubheading(): String {
        return super.getSubheading()
    }

    override fun getFooter(): String {
        return super.getFooter()
    }

    override fun getAdditionalInfo(): List<AdditionalInfoDTO> {
        return super.getAdditionalInfo()
    }

    /**
     * The Context goes unchanged to Receipt's default. The no-argument getIconResId further down
     * is a separate overload that this method never consults.
     */
    override fun getIconResId(context: Context): Int? {
        return super.getIconResId(context)
    }

    override fun getStatusLabel(): String {
        return super.getStatusLabel()
    }

    override fun getTimeLabel(): String {
        return super.getTimeLabel()
    }

    override fun getCounterpartyLabel(): String {
        return super.getCounterpartyLabel()
    }

    /**
     * A null title or category from the item becomes an empty string through orEmpty, so callers
     * never receive null from these two methods.
     */
    override fun getTitle(): String = timelineItem.getTitle().orEmpty()

    override fun getCaption(): String = ""

    override fun getCategory(): String = timelineItem.getCategory().orEmpty()

    /**
     * From here through isHighlighted, every method that does not call super returns a fixed
     * neutral value, an empty string for text and false for flags, whatever the item contains.
     */
    override fun getPlaceholder(): String {
        return ""
    }

    override fun getSecondaryText(): String {
        return ""
    }

    override fun isEnabled(): Boolean {
        return false
    }

    override fun isVisible(): Boolean {
        return false
    }

    /**
     * isCancelable and isShareable keep Receipt's defaults, unlike the neighbouring flags, which
     * are fixed to false here.
     */
    override fun isCancelable(): Boolean {
        return super.isCancelable()
    }

    override fun isShareable(): Boolean {
        return super.isShareable()
    }

    override fun getNote(): String {
        return ""
    }

    /**
     * Returns an empty string without reading the Context; a subclass must override it to give the
     * row any content description.
     */
    override fun getContentDescription(context: Context): String {
        return ""
    }

    override fun hasAdditionalInfo(): Boolean {
        return false
    }

    override fun isHighlighted(): Boolean {
        return false
    }

    override fun getAmountLabel(): String {
        return super.getAmountLabel()
    }

    override fun getReceiptCode(): String {
        return super.getReceiptCode()
    }

    override fun getPaymentMethod(): String {
        return super.getPaymentMethod()
    }

    /**
     * A null bankName yields an empty string. Unlike the account-info builders below, this method
     * makes no InstitutionMapper lookup.
     */
    override fun getBankName(): String {
        return timelineItem.data.accountInfo.bankName ?: ""
    }

    /**
     * Formatting is delegated to the formatTimestamp extension, so the output pattern comes from
     * that function and not from this class.
     */
    override fun getFormattedDate(): String {
        return formatTimestamp(timelineItem.data.transactionDate)
    }

    /**
     * Converts the item's value with toString and strips a two-character prefix that decodeString
     * builds from offset 53. removePrefix leaves the text unchanged when it does not start with
     * that prefix, so such a value string is returned exactly as toString produced it. Each call
     * decodes the prefix again under the companion lock.
     */
    override fun getFormattedAmount(): String {
        return timelineItem.value.toString().removePrefix(decodeString(2, 53, 36037.toChar()))
    }

    /**
     * Picks by timelineItemType. PF_PERSON gives the counterparty name; PJ_PERSON gives the
     * trading name, falling back to the plain name and then to an empty string. For example, a PJ
     * item with a null trading name and a set name returns the name. The when has no else branch,
     * so it compiles only while PersonType has exactly these two cases.
     */
    override fun getPersonName(): String {
        return when (timelineItem.timelineItemType) {
            PersonType.PF_PERSON -> timelineItem.counterpartyInfo.counterpartyName ?: ""
            PersonType.PJ_PERSON -> timelineItem.counterpartyInfo.counterpartyTradingName
                    ?: (timelineItem.counterpartyInfo.counterpartyName ?: "")
        }
    }

    /**
     * Switches on counterpartyType, not on timelineItemType as getPersonName does, so the two
     * methods can take different branches for the same item. PF returns payerNumber. PJ prefers
     * receiverNumber and falls back to payerNumber, then to an empty string. For example, a PJ
     * counterparty with a null receiverNumber and a set payerNumber returns the payerNumber.
     */
    override fun getCounterpartyDocument(): String {
        return when (timelineItem.counterpartyType) {
            PersonType.PF_PERSON -> timelineItem.counterpartyInfo.payerNumber ?: ""
            PersonType.PJ_PERSON -> timelineItem.counterpartyInfo.receiverNumber
                    ?: (timelineItem.counterpartyInfo.payerNumber ?: "")
        }
    }

    /**
     * Uses toString() on the item's description rather than orEmpty, so the text for a missing
     * description depends on what the item's getDescription returns.
     */
    override fun getDescription(): String {
        return timelineItem.getDescription().toString()
    }

    override fun getKeyValue(): String {
        return super.getKeyValue()
    }

    /**
     * Builds the origin account from the item's origin fields and maps each null to an empty
     * string. The bank name comes first from originBankName, then from InstitutionMapper using the
     * raw originBankNumber (which may be null), and only after that becomes empty. The Context is
     * needed only for that lookup.
     */
    override fun getOriginAccountInfo(context: Context): TimelineItemDetailsAccountInfo {
        val bankNumber = timelineItem.data.accountInfo.originBankNumber ?: ""
        val bankName = timelineItem.data.accountInfo.originBankName
                ?: InstitutionMapper.getInstitutionName(context, timelineItem.data.accountInfo.originBankNumber)
                ?: ""
        val branch = timelineItem.data.accountInfo.originAgencyNumber ?: ""
        val number = timelineItem.data.accountInfo.originAccountNumber ?: ""
        val dv = timelineItem.data.accountInfo.originAccountDigit ?: ""

        // The arguments are positional: bank number, bank name, branch, account number and check
        // digit must stay in the order that TimelineItemDetailsAccountInfo declares its
        // parameters. Because they are all strings, a swapped order would still compile.
        return TimelineItemDetailsAccountInfo(
            bankNumber,
            bankName,
            branch,
            number,
            dv
        )
    }

    /**
     * Mirrors getOriginAccountInfo with the destination fields. For example, when
     * destinationBankName is null the name is looked up through InstitutionMapper from
     * destinationBankNumber, and if that lookup also returns null the name is an empty string.
     */
    override fun getDestinationAccountInfo(context: Context): TimelineItemDetailsAccountInfo {
        val bankNumber = timelineItem.data.accountInfo.destinationBankNumber ?: ""
        val bankName = timelineItem.data.accountInfo.destinationBankName ?: InstitutionMapper.getInstitutionName(context, timelineItem.data.accountInfo.destinationBankNumber)
        ?: ""
        val branch = timelineItem.data.accountInfo.destinationAgencyNumber ?: ""
        val number = timelineItem.data.accountInfo.destinationAccountNumber ?: ""
        val dv = timelineItem.data.accountInfo.destinationAccountDigit ?: ""

        return TimelineItemDetailsAccountInfo(
            bankNumber,
            bankName,
            branch,
            number,
            dv
        )
    }

    /**
     * Holds decode helpers shared by every instance. decodeString is private, so only this class's
     * own methods, such as getFormattedAmount, can call it.
     */
    companion object {
        private val encodedChars = charArrayOf()
        /**
         * Multiplied by the loop index at each position, so position 0 gets no mask from it, and
         * later positions use the Long product, which wraps on overflow.
         */
        private const val decodeKey = -8179866826384763942L

        // Rebuilds an embedded string from encodedChars, starting at offset, xor-ed with the index key and the given char.
        private fun decodeString(length: Int, offset: Int, key: Char): String {
            // DecodeState2.index is shared mutable state used as the loop counter, so the whole
            // decode runs under DecodeState2.lock. Without the lock, two threads decoding at once
            // would reset and advance the same index and corrupt each other's output.
            synchronized(DecodeState2.lock) {
                val chars = CharArray(length)
                // The reset is needed because the index keeps its final value from the previous
                // call.
                DecodeState2.index = 0
                while (DecodeState2.index < length) {
                    // Reads encodedChars from offset onward, so offset plus length must not exceed
                    // the array size, or an index exception is thrown. Each char code is xor-ed
                    // with index times decodeKey and with key's code, then narrowed to Int and
                    // then to Char, which keeps only the low 16 bits. At index 0 the product is 0,
                    // so the first result is the stored char xor key.
                    chars[DecodeState2.index] = (encodedChars[DecodeState2.index + offset].code.toLong()
                            xor (DecodeState2.index.toLong() * decodeKey)
                            xor key.code.toLong()).toInt().toChar()
                    DecodeState2.index++
                }
                // Returning from inside synchronized releases the lock on exit, and the lock is
                // also released when the array access throws.
                return String(chars)
            }
        }
    }

    // ---- members the subclasses override (neutral defaults)
    open fun getIsPjPerson(): Boolean = false
    /**
     * These defaults return an empty string, false or null, depending on the declared type. None
     * of them is read by this class's own methods, so overriding one changes only what outside
     * callers see.
     */
    open fun getPrimaryText(): String = ""
    open fun getIsPjAccount(): Boolean = false
    open fun getTypeLabel(): String? = null
    open fun getIsPfPerson(): Boolean = false
    open fun getSupportText(): String? = null
    open fun getIsPjPersonType(): Boolean = false
    open fun getFormattedValue(): String = ""
    open fun getTimestamp(): String = ""
    open fun getBranchName(): String = ""
    /**
     * Returns null by default, so callers must treat a missing details object as having no QR code
     * details; the Context is available to subclasses that build one.
     */
    open fun createDetailsInfo(context: Context): TimelineItemPixQRCodeDetailsInfo? = null
    open fun getTitle2(): String = ""
    open fun getAmount(): Double? = null
    open fun getCount(): Int? = null
    open fun getNoteText(): String = ""
    open fun getFooterText(): String? = null
    open fun getHeaderText(): String = ""
    open fun getLabelText(): String = ""
    open fun getHint(): String = ""
    open fun getPrefix(): String = ""
    open fun getSuffix(): String? = null
    open fun getIsEditable(): Boolean = false
    open fun getIsVisible2(): Boolean = false
    open fun getIsExpanded(): Boolean = false
    open fun getIsHighlighted(): Boolean = false
    open fun getIsCancelable3(): Boolean = false
    open fun getIsSelectable(): Boolean = false
    open fun getIsDismissible(): Boolean = false
    open fun getIsVisible3(): Boolean = false
    open fun getSubtitle(): String = ""
    open fun getFormattedDocument(): String = ""
    open fun getSecondaryText2(): String? = null
    open fun getExtraInfo(): String? = null
    open fun isFavorite(): Boolean = false
    open fun isShareable2(): Boolean = false
    open fun getIndex(): Int? = null
    open fun getReferenceText(): String = ""
    open fun getNote2(): String? = null
    /**
     * The account-type defaults return null, so every account-type decision is left to subclasses.
     */
    open fun getDetailsAccountType(): TimelineReceiptView.DetailsTransactionAccountType? = null
    open fun getTimeText(): String = ""
    open fun getTitle3(): String = ""
    open fun isEditable(): Boolean = false
    open fun isCancellable(): Boolean = false
    open fun canShowDetails(): Boolean = false
    open fun isPfPerson(): Boolean = false
    open fun isPjPerson(): Boolean = false
    open fun isNotPjPerson(): Boolean = false
    open fun isPfPersonType(): Boolean = false
    open fun isPjBillPaymentDebit(): Boolean = false
    open fun isBillPaymentDebit(): Boolean = false
    open fun getDestinationAccountType(): TimelineReceiptView.DestinationAccountType? = null
    open fun getSourceAccountType(): TimelineReceiptView.SourceAccountType? = null
    open fun getPaymentReasonDescription(): String = ""
    open fun getPixQrCodeDetails(context: Context): TimelineItemPixQRCodeDetailsInfo? = null
    open fun getAmountValue(): Double? = null
    open fun getLabel(): String? = null
    open fun isSelectable(): Boolean = false
    open fun isShareable3(): Boolean = false
    open fun hasDetailsFlag(): Boolean = false
    open fun isDisplayable(): Boolean = false
    open fun getDetailsTransactionAccountType(): TimelineReceiptView.DetailsTransactionAccountType? = null
    open fun getPixDetailsInfo(context: Context): TimelineItemPixQRCodeDetailsInfo? = null
    open fun hasDetails(): Boolean = false
    open fun getSecondaryTitle(): String? = null
    open fun getDisplayValue(): String? = null
    open fun isAllowed(): Boolean = false
    open fun getBadgeCount(): Int? = null
    open fun getDateText(): String? = null
    open fun getFooter2(): String? = null
    open fun getNote3(): String? = null
    open fun getIconText(): String? = null
    open fun getHeader(): String = ""
    open fun isPjPersonType(): Boolean = false
    open fun isBillPaymentCreditCard(): Boolean = false
    open fun isBillPaymentCreditCardPj(): Boolean = false
    open fun getBarcodeValue(): String = ""
    /**
     * The open properties below start with constant defaults. A subclass that overrides one
     * replaces the value for its callers, and the base class itself never reads them.
     */
    open val description2: String = ""
    open val paymentTypeName: String = ""
    open val transactionId2: String = ""
    open val installments: Int? = null
    open val discountPending: Boolean = false
    open val extraInfo: Boolean = false
    open val tertiaryText: String = ""
    open val secondaryText4: String = ""
    open val flag: Boolean = false
    open val visible4: Boolean = false
    open val placeholderText: String = ""
    open val transferDescription: String = ""
    open val transferredDate: String = ""
    open val pjSourcePerson: Boolean = false
    open val pfSourcePerson: Boolean = false
    open val pjDestinationPerson: Boolean = false
    open val pfDestinationPerson: Boolean = false
    open val pjSourceAccount: Boolean = false
    open val pfSourceAccount: Boolean = false
    open val pjDestinationAccount: Boolean = false
    open val pfDestinationAccount: Boolean = false
    open val branchCode: String = ""
    open val agencyDigit: String = ""
    /**
     * This no-argument overload is separate from getIconResId(context). The Context version
     * delegates to Receipt and never calls this one, so overriding only this overload leaves that
     * result unchanged.
     */
    open fun getIconResId(): Int? = null
    open fun getTransactionAccountType(): TimelineReceiptView.DetailsTransactionAccountType? = null
    open fun getAccountNumber(): String = ""
    open fun getFormattedName(): String = ""
    open fun getFormattedDocumentNumber(): String = ""
    open val isPersonPF: Boolean = false
    open val formattedPixKey: String = ""
    open val pixKeyTypeName: String = ""
    open val sourceName: String = ""
    open val hasAmount: Boolean = false
    open val personTypeLabel: String = ""
    open val trailingLabel: String = ""
    open val originAmountText: String = ""
    open val maskedSupportText: String = ""
    open val visualDepth: Int? = null
    open val isTappable: Boolean = false
    open val isRefundable: Boolean = false
    open val additionalInfo: String = ""
    open val isRefundEnabled: Boolean = false
    open val formattedAmountText: String? = null
    open val formattedValueText: String? = null
    open val holderName: String = ""
    open val isPJ: Boolean = false
    open val isPJDestination: Boolean = false
    open val isPFOrigin: Boolean = false
    open fun getQrCodeDetails(context: Context): TimelineItemPixQRCodeDetailsInfo? = null
    open val formattedKeyDate: String = ""
    open val pixFormattedTime: String? = null
    open fun identifier(): String = ""
    open fun formattedPrimaryText(): String = ""
    open fun primaryTextDigits(): String? = null
    open fun completeName(): String = ""
    open fun preferredName(): String? = null
    open fun description(): String = ""
    open fun formattedDocument(): String = ""
    open fun originText(context: Context): String = ""
    open fun note(): String? = null
    open fun isSourcePf(): Boolean = false
    open fun isSourcePjAccount(): Boolean = false
    open fun isSourcePj(): Boolean = false
    open fun isDestinationPj(): Boolean = false
    open fun extraAmount(): Double? = null
    open fun pixQrCodeDetailsInfo(context: Context): TimelineItemPixQRCodeDetailsInfo? = null
    open fun auxiliaryText(): String = ""
    open fun showsAuthenticationCode(): Boolean = false
    open fun referenceCode(): String = ""
    open fun footerText(): String? = null
    open fun showsHeader(): Boolean = false
    open fun authenticationCode(): String? = null
    open fun subtitle(): String = ""
    open fun showsNote(): Boolean = false
    open fun headerText(): String = ""
    open fun hasIdentifier(): Boolean = false
    open fun showsFooter(): Boolean = false
    open fun extraIconRes(): Int? = null
    open fun secondaryInfo(): String? = null
    open fun showsSubtitle(): Boolean = false
    open fun extraInfo(): String = ""
    open fun complementText(): String = ""
    open fun showsExtraInfo(): Boolean = false
    open fun showsReferenceCode(): Boolean = false
    open val headline: String? = null
    open val glyphResource: Int? = null
    open val destinationLabel: String? = null
    open val accountName: String? = null
    open val detailsText: String? = null
    open val disclaimer: String? = null
    open val badgeText: String? = null
    open val isDetailed: Boolean = false
    open val isAnonymous: Boolean = false
    open val isCopyable: Boolean = false
    open val isPending: Boolean = false
    open val isFailed: Boolean = false
    open val isVerified: Boolean = false
    /**
     * Separate from the hasAdditionalInfo() function, which returns false and does not read this
     * property; overriding one does not change the other.
     */
    open val hasAdditionalInfo: Boolean = false
    open val detailText: String? = null
    open val statusText: String? = null
    open val message: String? = null
    open val isRecurring: Boolean = false
    open val headerLabel: Int? = null
    open val descriptionLabel: String = ""
    open val accountLabel: String = ""
    open val expandable: Boolean = false
    open val selectable: Boolean = false
    open val removable: Boolean = false
    open val amountLabel: Double? = null
    open val accountTypeLabel: TimelineReceiptView.DetailsTransactionAccountType? = null
    open val secondaryTypeLabel: String? = null
    open val extraLabel: String? = null
    open val complementLabel: String? = null
    open val noteLabel: String? = null
    open val footerLabel: String = ""
    open val isCashoutTed: Boolean = false
    open val isCashoutTedForPJ: Boolean = false
    open val isDestinationPF: Boolean = false
    open val isSourcePJ: Boolean = false
    open val isSourcePF: Boolean = false
    open val hasSourcePJ: Boolean = false
    open val displayDocumentNumber: String = ""
    open val formattedSupportText: String = ""
    open val paymentReason: String = ""
    open val titleLabel: String = ""
    open fun getFormattedCounterpartyDocument(): String = ""
    open fun isWithdrawalDebit(): Boolean = false
    open fun getFormattedDocumentName(): String = ""
    open fun isPfType(): Boolean = false
    /**
     * getDetailsInfo, getPixDetailsInfo, getQrCodeDetails, pixQrCodeDetailsInfo,
     * getPixQrCodeDetails and createDetailsInfo are independent null defaults; overriding one does
     * not make the others return details.
     */
    open fun getDetailsInfo(context: Context): TimelineItemPixQRCodeDetailsInfo? = null
    open fun getAgency(): String = ""
    open fun getTransactionType(): String = ""
    open fun getTransactionDate(): String = ""
    open fun getSequenceNumber(): Int? = null
    open fun getLegend(): String = ""
    open fun getTooltip(): String = ""
    open fun isVisibleInList(): Boolean = false
    open fun hasExtraInfo(): Boolean = false
    open fun isExpandable(): Boolean = false
    open fun isClickable(): Boolean = false
    open fun isReversible(): Boolean = false
    open fun getReasonDescription(): String = ""
    open fun getIdentifier(): String = ""
    open fun getAccountId(): String? = null
    open fun getSubLabel(): String = ""
    open fun isSourceIndividual(): Boolean = false
    open fun isSourceLegalEntity(): Boolean = false
    open fun isDestinationIndividual(): Boolean = false
    open fun isDestinationLegalEntity(): Boolean = false
    open fun isDestinationPf(): Boolean = false
    /**
     * Both scheduling flags default to false, so an item counts as not scheduled unless a subclass
     * overrides them.
     */
    open val isScheduledOpb: Boolean = false
    open val isScheduledCancelOpb: Boolean = false
    open fun maskedDocumentText(): String = ""
    open fun cardProgramName(): String = ""
    /**
     * sourceAccountType, destinationAccountType and detailsTransactionAccountType mirror
     * getSourceAccountType, getDestinationAccountType and getDetailsTransactionAccountType as
     * separate null defaults. A subclass must override whichever variant its callers actually
     * read.
     */
    open fun sourceAccountType(): TimelineReceiptView.SourceAccountType? = null
    open fun destinationAccountType(): TimelineReceiptView.DestinationAccountType? = null
    open fun detailsTransactionAccountType(): TimelineReceiptView.DetailsTransactionAccountType? = null
}
