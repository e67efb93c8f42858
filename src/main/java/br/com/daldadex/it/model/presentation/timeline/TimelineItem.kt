/*
 * Wraps one server posting (TimelineItemVO) as an abstract timeline row whose members either read
 * a field of that posting or fall back to a neutral value: empty text, zero, false or null. Many
 * text accessors delegate instead of reading: the title, header, name and accessibility texts go
 * through getTitle(context), the secondary and summary texts through getSubtitle(), and the time
 * texts through getTimeLabel(). A subclass that overrides only one of those three changes every
 * text that delegates to it. The row keeps no state besides the posting, so every getter
 * recomputes its value from it on each call.
 */
package br.com.daldadex.it.model.presentation.timeline

import android.content.Context
import android.text.SpannableString
import br.com.daldadex.it.model.domain.core.PersonType
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.domain.timeline.TransactionType
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceipt
import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.core.extensions.formatTimestamp

/**
 * One row of the account timeline, built over the server's posting (TimelineItemVO). Each kind of
 * posting (Pix, transfer, withdrawal ...) is a subclass that overrides what it shows; the members
 * below are the union of what the subclasses override, each with a neutral default.
 */
abstract class TimelineItem(private val timelineItemVO: TimelineItemVO) {

    /** The posting this row shows. */
    open fun getTimelineItemVO(): TimelineItemVO = timelineItemVO

    /** The posting's raw data (its account info and transaction date), as the receipts read it. */
    open val data: TimelineItemVO get() = timelineItemVO

    /** The amount as text (R$ 10,00), as the receipts show it. */
    open val value: String get() = timelineItemVO.amount?.value.formatCurrency()

    /** Whether the account holder of this posting is a person (PF) or a company (PJ). */
    open val timelineItemType: PersonType get() = personTypeOf(timelineItemVO.personType)

    /** Whether the other side of this posting is a person (PF) or a company (PJ). */
    open val counterpartyType: PersonType get() = personTypeOf(timelineItemVO.counterpartyPersonType)

    /**
     * Open so a subclass can supply the other side's data; getPersonName reads names through this
     * property, not the posting directly, so an override here changes the name the row shows.
     */
    open val counterpartyInfo: TimelineItemVO.CounterpartyInfo get() = timelineItemVO.counterpartyInfo

    /**
     * Scans PersonType.values() for the entry whose id equals the posting's string. An id that
     * matches no entry falls back to PF_PERSON, so a posting with an unknown type still reads as a
     * person.
     */
    private fun personTypeOf(id: String?): PersonType =
        PersonType.values().firstOrNull { it.id == id } ?: PersonType.PF_PERSON

    /** The posting's transaction (type, status, dates and its details). */
    open fun getTransaction(): TimelineItemVO.Transaction = timelineItemVO.transaction

    /**
     * A missing category label gives an empty string, never null.
     */
    open fun getLabel(): String = timelineItemVO.categoryLabel.orEmpty()

    /**
     * Zero unless a subclass overrides it; the context is not read here.
     */
    open fun getDimension(context: Context): Int = 0

    /**
     * Null by default, not zero, so a caller can tell "no count" apart from a count of zero.
     */
    open fun getCount(): Int? = null

    /** The posting's date as the row shows it (12/03/2023). */
    open fun getDateText(context: Context): String = timelineItemVO.timestamp.orEmpty().formatTimestamp(showTime = false)

    /** The posting's date and time, as the row's time label and its accessibility texts read it. */
    open fun getTimeLabel(): String = timelineItemVO.timestamp.orEmpty().formatTimestamp()

    /**
     * Same text as getTimeLabel (date with time); an override of getTimeLabel changes this too.
     */
    open fun getDisplayTime(): String = getTimeLabel()

    /**
     * Same text as getTimeLabel, following any override of it.
     */
    open fun getTimeText(): String = getTimeLabel()

    /**
     * Delegates to getDateText(context), so this date-only text follows an override of that
     * overload.
     */
    open fun formatDateLabel(context: Context): String = getDateText(context)

    /**
     * Same date-only text as getDateText(context).
     */
    open fun getDatePlaceholder(context: Context): String = getDateText(context)

    /**
     * Uses the date with time from getTimeLabel, not the date-only text.
     */
    open fun getAccessibilityDate(): String = getTimeLabel()

    /**
     * Empty unless a subclass overrides getTitle(context), whose base value is empty.
     */
    open fun getAccessibilityTitle(context: Context): String = getTitle(context)

    /**
     * Same text as getTitle(context).
     */
    open fun titleText(context: Context): String = getTitle(context)

    /**
     * Prefers the posting's displayName and falls back to getTitle(context) only when it is null.
     * An empty displayName is kept as it is, and the fallback is empty unless a subclass supplies
     * a title.
     */
    open fun getDisplayName(context: Context): String = timelineItemVO.displayName ?: getTitle(context)

    /**
     * Same text as getTitle(context).
     */
    open fun getPrimaryLabel(context: Context): String = getTitle(context)

    /**
     * A null subtitle becomes an empty string.
     */
    open fun getSecondaryLabel(): String = getSubtitle().orEmpty()

    /**
     * Delegates to the context-free getStatusText(), not the overload that takes a Context.
     */
    open fun getStatusTextPlaceholder(): String = getStatusText()

    /**
     * Same date-with-time text as getTimeLabel.
     */
    open fun getAccessibilityInfo(): String = getTimeLabel()

    /**
     * Same date-with-time text as getTimeLabel.
     */
    open fun accessibilityDetail(): String = getTimeLabel()

    /** The posting itself (its raw fields for the row's texts). */
    open fun item(): TimelineItemVO = timelineItemVO

    /**
     * Returns the same posting as item() and getTimelineItemVO().
     */
    open fun timelineData(): TimelineItemVO = timelineItemVO

    /** The posting's date as it came (rawValue), for the rows that format it themselves. */
    open fun getTimelineDate(): TimelineDate = TimelineDate(timelineItemVO.timestamp.orEmpty())

    /**
     * Context-free twin of getDateText(context), with the same date-only formatting. Overriding
     * one overload does not change the other.
     */
    open fun getDateText(): String = timelineItemVO.timestamp.orEmpty().formatTimestamp(showTime = false)

    /**
     * Delegates to the context-free getHeaderText(), which is null by default, so the result is
     * empty unless that overload is overridden.
     */
    open fun getHeaderText(context: Context): String = getHeaderText().orEmpty()

    /** Whether the posting is a bank transfer (TED or TEF, in or out). */
    open val isBankTransfer: Boolean
        get() = timelineItemVO.transactionType in BANK_TRANSFERS

    /**
     * Empty by default: no refund label.
     */
    open fun getRefundLabel(context: Context): String = ""

    /**
     * Delegates to getAmountText(), which is an empty SpannableString by default.
     */
    open fun getAmountSpannable(): SpannableString = getAmountText()

    /**
     * Rows cannot be shared unless a subclass returns true.
     */
    open fun isSharable(): Boolean = false

    /** The Pix part of the posting (amount, modality, scheduled date). */
    open fun getPixData(): TimelineItemVO.PixData = timelineItemVO.pixData

    /** The posting's date and time in full, as the accessibility texts read it. */
    open fun getDateFullText(context: Context): String = getTimeLabel()

    /** The other side's name: the person's name, or the company's trading name when there is one. */
    open fun getPersonName(): String = when (counterpartyType) {
        // A person's name; a null name becomes empty text.
        PersonType.PF_PERSON -> counterpartyInfo.counterpartyName.orEmpty()
        // For a company the trading name wins; only a null trading name falls back to the plain
        // name, and then to empty. Example: a null trading name with the name set gives the name.
        PersonType.PJ_PERSON -> counterpartyInfo.counterpartyTradingName ?: counterpartyInfo.counterpartyName.orEmpty()
    }

    /**
     * Same value as counterpartyType: the other side, not the account holder.
     */
    open fun getPersonType(): PersonType = counterpartyType

    /**
     * Reads the posting directly, so an override of getTransaction() does not reach it.
     */
    open fun getTransactionData(): TimelineItemVO.Transaction = timelineItemVO.transaction

    /** The row's header (its title) and summary (its subtitle), as the accessibility texts read them. */
    open fun headerText(context: Context): String = getTitle(context)

    /**
     * A null subtitle gives empty text.
     */
    open fun summaryText(): String = getSubtitle().orEmpty()

    /**
     * Keeps the timestamp string as it came, unformatted; a missing timestamp is held as empty.
     */
    class TimelineDate(val rawValue: String)

    // ---- what the subclasses override (the union of their members, each with a neutral default)
    open fun accessibilityText(context: Context): String = ""
    /**
     * Colour and flag getters in this section return 0 by default, not a real colour.
     */
    open fun amountColor(context: Context): Int = 0
    open fun buildAmountText(): SpannableString = SpannableString("")
    open fun buildDescriptionSpan(): SpannableString = SpannableString("")
    open fun buildSpannableTitle(): SpannableString = SpannableString("")
    open fun canRetry(): Boolean = false
    open fun cashoutLabel(context: Context): String = ""
    /**
     * Null by default; subclasses return details built over this row.
     */
    open fun createDetails(): TimelineItemDetails? = null
    /**
     * Null by default; subclasses that have a receipt build it over this row.
     */
    open fun createReceipt(): TimelineItemReceipt? = null
    open fun description(context: Context): String = ""
    open fun formatTimestamp(): String? = null
    open fun getAccentColor(context: Context): Int = 0
    open fun getAccessibilityDescription(context: Context): String = ""
    open fun getAccessibilityLabel(context: Context): String = ""
    open fun getAccessibilityText(context: Context): String = ""
    open fun getAccountInfo(context: Context): Int = 0
    open fun getAccountLabel(): String? = null
    open fun getAlertColor(context: Context): Int = 0
    open fun getAmount(): Double? = null
    open fun getAmountColor(context: Context): Int = 0
    /**
     * getAmountSpannable reads this; by default each call makes a new empty SpannableString.
     */
    open fun getAmountText(): SpannableString = SpannableString("")
    open fun getAmountValue(): Number? = null
    open fun getAvatarInfo(context: Context): Int = 0
    open fun getBackgroundColor(context: Context): Int = 0
    open fun getBadgeCount(): Int? = null
    open fun getBadgeResId(): Int? = null
    open fun getBadgeValue(): Int? = null
    open fun getBalance(): Double? = null
    open fun getBankName(context: Context): Int = 0
    open fun getCardBrandAndPaymentType(context: Context): String = ""
    open fun getCardIconName(context: Context): String = ""
    open fun getCategory(): String? = null
    open fun getCategoryId(): Int? = null
    open fun getCode(): Int? = null
    open fun getCompletedText(context: Context): String = ""
    open fun getContentDescription(context: Context): String? = null
    open fun getCounterpart(context: Context): String = ""
    open fun getCurrencyIcon(context: Context): String = ""
    open fun getDeepLink(): String? = null
    open fun getDefaultColor(context: Context): Any = 0
    open fun getDefaultGravity(context: Context): Int = 0
    /**
     * This overload returns a CharSequence without a context; the next returns a String with one.
     * Overriding one leaves the other null.
     */
    open fun getDescription(): CharSequence? = null
    open fun getDescription(context: Context): String? = null
    open fun getDetailAmountText(): String = ""
    open fun getDetailColor(context: Context): Int = 0
    open fun getDetailText(): String = ""
    open fun getDetailText(context: Context): String = ""
    /**
     * Calls createDetails() on every call, so it builds a new object each time, and it is null
     * unless a subclass overrides createDetails.
     */
    open fun getDetails(): TimelineItemDetails? = createDetails()
    open fun getDiscountValue(): Double? = null
    open fun getDisplayFlag(context: Context): Int = 0
    open fun getDisplayKey(): String = ""
    open fun getErrorCode(): Int? = null
    open fun getExtraCount(): Int? = null
    open fun getFallbackText(context: Context): String = ""
    open fun getFooter(): String? = null
    open fun getFooterText(): String? = null
    open fun getFormattedAmount(): SpannableString = SpannableString("")
    open fun getFormattedDate(): String = ""
    open fun getFormattedTitle(): SpannableString = SpannableString("")
    open fun getFormattedValue(): CharSequence = ""
    open fun getHeader(): String? = null
    /**
     * Null by default; getHeaderText(context) turns that into empty text.
     */
    open fun getHeaderText(): String? = null
    open fun getHighlightColor(context: Context): Int = 0
    open fun getHint(context: Context): String? = null
    open fun getIcon(context: Context): String = ""
    open fun getIconColor(context: Context): Int = 0
    open fun getIconDescription(context: Context): String = ""
    open fun getIconFont(context: Context): String = ""
    open fun getIconLabel(context: Context): String = ""
    open fun getIconName(context: Context): String = ""
    open fun getIconResourceId(context: Context): Int = 0
    open fun getIconText(context: Context): String = ""
    open fun getIconTint(context: Context): Int = 0
    open fun getKeyViaLabel(context: Context): String = ""
    open fun getLabelColor(context: Context): Int = 0
    open fun getMutedColor(context: Context): Int = 0
    open fun getNeutralColor(context: Context): Int = 0
    open fun getNote(): String? = null
    open fun getNullableCount(): Int? = null
    open fun getNullableDouble(): Double? = null
    open fun getNullableInteger(): Int? = null
    open fun getNullableString(): String? = null
    open fun getNumber(): Int? = null
    open fun getOpenBankingLabel(context: Context): String = ""
    open fun getOpenBankingTag(context: Context): String = ""
    open fun getOptionalAmount(): Double? = null
    open fun getOptionalDouble(): Double? = null
    open fun getOptionalInteger(): Int? = null
    open fun getOptionalLabel(): String? = null
    open fun getOptionalString(): String? = null
    open fun getOptionalSubtitle(): String? = null
    open fun getOrderIndex(): Int? = null
    open fun getOriginText(context: Context): String = ""
    open fun getPixKeyViaLabel(context: Context): String = ""
    open fun getPrimaryColor(context: Context): Int = 0
    open fun getPrimaryText(): String? = null
    open fun getPriority(context: Context): Int = 0
    open fun getRawCode(): String? = null
    /**
     * Unlike getDetails(), this does not go through createReceipt(), so it stays null when a
     * subclass overrides only createReceipt.
     */
    open fun getReceipt(): TimelineItemReceipt? = null
    open fun getReceiptMessage(context: Context): String = ""
    open fun getReceiptNumber(): String = ""
    open fun getRefundedLabel(context: Context): String = ""
    open fun getReserved1(): Int? = null
    open fun getReserved2(): Double? = null
    open fun getReserved3(): String? = null
    open fun getReserved4(): String? = null
    open fun getSecondaryColor(context: Context): Int = 0
    open fun getSecondaryText(): String? = null
    open fun getSecondaryText(context: Context): String = ""
    open fun getSecondaryTextOrNull(): String? = null
    open fun getSpannableAmount(): SpannableString = SpannableString("")
    open fun getSplitTransferLabel(context: Context): String = ""
    open fun getStatusCode(): Int? = null
    open fun getStatusColor(context: Context): Int = 0
    open fun getStatusIcon(context: Context): String = ""
    open fun getStatusLabel(context: Context): String = ""
    /**
     * Empty by default; getStatusTextPlaceholder reads this overload.
     */
    open fun getStatusText(): String = ""
    open fun getStatusText(context: Context): String = ""
    open fun getStrikethroughAmount(): SpannableString = SpannableString("")
    /**
     * Null by default; getSecondaryLabel and summaryText turn that null into empty text.
     */
    open fun getSubtitle(): String? = null
    open fun getSubtitle(context: Context): String = ""
    open fun getSummary(): String? = null
    open fun getTag(): String = ""
    open fun getTagColor(context: Context): Int = 0
    open fun getTertiaryText(): String? = null
    open fun getTextColor(context: Context): Int = 0
    open fun getTimestampText(): String? = null
    /**
     * Every title, header and accessibility text above that delegates here stays empty until a
     * subclass overrides this.
     */
    open fun getTitle(context: Context): String = ""
    open fun getTitleColor(context: Context): Int = 0
    open fun getTitleText(context: Context): String = ""
    open fun getTransferTax(): Double? = null
    open fun getTypeKey(): String = ""
    open fun getTypeName(): String? = null
    open fun getViaLabel(context: Context): String = ""
    open fun hasDetails(): Boolean = false
    open fun hasReceipt(): Boolean = false
    open fun iconText(context: Context): String = ""
    open fun isActionable(): Boolean = false
    open fun isAvailable(): Boolean = false
    open fun isCancelable(): Boolean = false
    open fun isCancellable(): Boolean = false
    open fun isClickable(): Boolean = false
    open fun isCompleted(): Boolean = false
    open fun isDetailAvailable(): Boolean = false
    open fun isEditable(): Boolean = false
    open fun isEnabled(): Boolean = false
    open fun isExpandable(): Boolean = false
    open fun isExpanded(): Boolean = false
    open fun isHeaderVisible(): Boolean = false
    open fun isHighlighted(): Boolean = false
    open fun isOpenBankingType(): Boolean = false
    open fun isReceiptSupported(): Boolean = false
    open fun isSelectable(): Boolean = false
    open fun isSplitTransaction(): Boolean = false
    open fun isSupported(): Boolean = false
    open fun isVisible(): Boolean = false
    open fun moneyIcon(context: Context): String = ""
    open fun shouldStrikethrough(): Boolean = false
    open fun statusFlag(context: Context): Int = 0
    open fun subtitle(context: Context): String = ""
    open fun textColor(context: Context): Int = 0
    /**
     * Unlike the getters above, these properties keep their defaults in fields set when the row is
     * built.
     */
    open val cancelable: Boolean = false
    open val caption: String? = null
    open val date: String? = null
    open val iconUrl: String? = null
    open val isDebitControl: Boolean = false
    open val isDetailed: Boolean = false
    open val isReversible: Boolean = false
    open val isSecondaryVisible: Boolean = false
    open val isSelected: Boolean = false
    open val optionalCount: Int? = null
    open val optionalInt: Int? = null
    open val priority: Int? = null
    open val receiptId: Int? = null
    open val reference: String? = null
    open val referenceCode: String? = null
    open val refundable: Boolean = false
    /**
     * Context-free title overload, separate from getTitle(context); the delegating texts above
     * read only the context overload.
     */
    open fun getTitle(): String? = null
    open val transactionId: String = ""
    open val viewType: Int = 0
    open fun getVisualDepth(): Int = 0

    /**
     * Holds the transaction type names that count as bank transfers.
     */
    companion object {
        /**
         * Matches the posting's transactionType by enum name as a string. A type outside these
         * four names makes isBankTransfer false.
         */
        private val BANK_TRANSFERS = setOf(
            TransactionType.CASHIN_TED.name, TransactionType.CASHIN_TEF.name,
            TransactionType.CASHOUT_TED.name, TransactionType.CASHOUT_TEF.name
        )
    }

    // ---- what the details and receipts read from the row
    /** The posting's operation (its transaction: type, status, dates). */
    open fun getOperation(): TimelineItemVO.Transaction = getTransaction()
    /**
     * Same as timelineItemType: the account holder, not the other side.
     */
    open fun getAccountPersonType(): PersonType = timelineItemType
    /**
     * Reads the agency of the transaction's bank account; a null agency becomes empty text.
     */
    open fun getAgency(): String = timelineItemVO.transaction.bankAccount.agency.orEmpty()
    /**
     * No sequence number by default.
     */
    open fun getSequenceNumber(): Int? = null
    /** How the payment was entered (QR code, phone, card at a POS ...), as the details read it. */
    open fun getEntryMode(): String? = timelineItemVO.details.entryMode
}
