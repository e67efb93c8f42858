/*
 * Turns one prepaid-card timeline entry into what the timeline shows: its title, colors, a
 * formatted amount that may be struck through, accessibility text, origin text, and the details
 * and receipt objects built from it. Each display method first compares the transaction type
 * string with TransactionType names, then reads the message type indicator, which separates
 * withdrawals from card purchases. The wrapped TimelineItemVO is the only state, and the class
 * only reads it. Parcelling hands the wrapped item's own form in and out, the nested classes give
 * details and receipts a view of its fields, and the companion holds CREATOR plus a string decoder
 * guarded by a lock in DecodeState4.
 */
package br.com.daldadex.it.model.presentation.timeline

import br.com.daldadex.it.model.domain.core.PersonType
import br.com.daldadex.it.model.domain.timeline.TimelineItemDetailsVO
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan

import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.domain.timeline.TransactionType
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsPrepaidCard
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsPrepaidWithdrawal
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceipt
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceiptPrepaidCard
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceiptPrepaidWithdrawal
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType

import com.daldadex.iti.core.extensions.getCompatColor
import com.daldadex.iti.core.extensions.toDisplayName
import com.daldadex.iti.core.extensions.toFormattedAmount
import com.daldadex.iti.features.prepaid.model.domain.CardProgramIdType

import o.DecodeState4

class TimelineItemPrepaidCard(private val domainTimelineItem: TimelineItemVO) : TimelineItem(domainTimelineItem), Parcelable {

    override fun getIconLabel(context: Context): String = context.getString(R.string.icon_money)

    /**
     * Cancellation types are checked first, and only TRANSACTION_CANCELLATION reads the indicator;
     * any other type, authorizations included, goes to getWithdrawalTitle, so a purchase is titled
     * with its merchant name.
     */
    override fun getTitle(context: Context): String = when {
        domainTimelineItem.transactionType == TransactionType.CONFIRMATION_CANCELLATION.name ->
            context.getString(R.string.timeline_payment_cancelled)
        domainTimelineItem.transactionType == TransactionType.TRANSACTION_PARTIAL_CANCELLATION.name ->
            context.getString(R.string.timeline_payment_partial_cancelled)
        domainTimelineItem.transactionType == TransactionType.TRANSACTION_CANCELLATION.name ->
            getCancellationTitle(context, domainTimelineItem.details.messageTypeIndicator)
        else ->
            getWithdrawalTitle(context, domainTimelineItem.details.messageTypeIndicator)
    }

    /**
     * Only the withdrawal-cancellation indicator gets its own title; any other indicator, or null,
     * falls back to the generic payment-cancelled text.
     */
    private fun getCancellationTitle(context: Context, messageIndicator: String?) = when (messageIndicator) {
        MessageTypeIndicator.WITHDRAWAL_CANCELLATION.id ->
            context.getString(R.string.timeline_item_prepaid_withdrawal_cancellation_title)
        else ->
            context.getString(R.string.timeline_payment_cancelled)
    }

    /**
     * A null or unknown indicator falls to the merchant name, which is an empty string when the
     * details carry none.
     */
    private fun getWithdrawalTitle(context: Context, messageIndicator: String?) = when (messageIndicator) {
        MessageTypeIndicator.WITHDRAWAL.id ->
            context.getString(R.string.timeline_item_prepaid_withdrawal_title)
        else ->
            getMerchantName()
    }

    /**
     * All three cancellation types grey the status; every other type string, unknown ones
     * included, uses the dark color.
     */
    override fun getStatusColor(context: Context): Int = if (domainTimelineItem.transactionType == TransactionType.TRANSACTION_CANCELLATION.name ||
            domainTimelineItem.transactionType == TransactionType.TRANSACTION_PARTIAL_CANCELLATION.name ||
            domainTimelineItem.transactionType == TransactionType.CONFIRMATION_CANCELLATION.name) {
        context.getCompatColor(R.color.grey_dark_6B6B6B)
    } else {
        context.getCompatColor(R.color.black_dark_2A2A2A)
    }

    /**
     * True for partial and confirmation cancellations, and for a full cancellation whose indicator
     * is not a withdrawal cancellation.
     */
    override fun isCancellable(): Boolean = isCancellationInProgress()

    /**
     * There are three shapes: a full or confirmation cancellation gets the prefix and a
     * struck-through amount, a partial cancellation the bare amount with no prefix, and every
     * other type the prefix and a plain amount.
     */
    override fun getFormattedAmount(): SpannableString = when {
        domainTimelineItem.transactionType == TransactionType.TRANSACTION_CANCELLATION.name ||
                domainTimelineItem.transactionType == TransactionType.CONFIRMATION_CANCELLATION.name -> {
            // Withdrawals show the fee inside the amount: an amount of 100.0 and a fee of 6.5 are
            // formatted from 106.5, while purchases format the amount alone.
            val strikethroughAmount = when (domainTimelineItem.details.messageTypeIndicator) {
                MessageTypeIndicator.WITHDRAWAL.id,
                MessageTypeIndicator.WITHDRAWAL_CANCELLATION.id ->
                    (domainTimelineItem.details.amount + domainTimelineItem.details.fee.value).toFormattedAmount()
                else -> domainTimelineItem.details.amount.toFormattedAmount()
            }
            // The amount after the two-character prefix is struck through
            SpannableString(decodeString(2, charArrayOf()).intern() + strikethroughAmount).apply {
                // The span's start index must stay equal to the length passed to decodeString
                // above, or the strike would cover prefix characters or miss amount ones.
                setSpan(StrikethroughSpan(), 2, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
        // The template holds only the formatted amount, so this text has neither the prefix nor a
        // span.
        domainTimelineItem.transactionType == TransactionType.TRANSACTION_PARTIAL_CANCELLATION.name ->
            SpannableString("${domainTimelineItem.details.amount.toFormattedAmount()}")

        else -> {
            // The same withdrawal-plus-fee rule as in the cancellation branch.
            val amount = when (domainTimelineItem.details.messageTypeIndicator) {
                MessageTypeIndicator.WITHDRAWAL.id,
                MessageTypeIndicator.WITHDRAWAL_CANCELLATION.id ->
                    (domainTimelineItem.details.amount + domainTimelineItem.details.fee.value).toFormattedAmount()
                else -> domainTimelineItem.details.amount.toFormattedAmount()
            }
            // The same two-character prefix as the cancellation branch, without a span.
            SpannableString(decodeString(2, charArrayOf()).intern() + amount)
        }
    }

    /**
     * Any cancellation type puts the merchant's display name on the detail line, or an empty
     * string when there is none; other types show nothing.
     */
    override fun getDetailAmountText(): String =
            if (domainTimelineItem.transactionType == TransactionType.TRANSACTION_CANCELLATION.name ||
                    domainTimelineItem.transactionType == TransactionType.TRANSACTION_PARTIAL_CANCELLATION.name ||
                    domainTimelineItem.transactionType == TransactionType.CONFIRMATION_CANCELLATION.name) {
                "${domainTimelineItem.details.merchantName?.toDisplayName() ?: ""}"
            } else {
                ""
            }

    /**
     * This item reports no receipt, always offers details, and returns null from the nullable
     * getters below, so those fields stay absent.
     */
    override fun hasReceipt(): Boolean = false

    override fun hasDetails(): Boolean = true

    override fun getExtraCount(): Int? = null

    override fun getAmountValue(): Double? = null

    override fun getCategory(): String? = null

    override fun getSummary(): String? = null

    /**
     * Cancellations get a dark highlight; every other type returns 0, which as an Android color
     * int is fully transparent.
     */
    override fun getHighlightColor(context: Context): Int = when {
        domainTimelineItem.transactionType == TransactionType.TRANSACTION_CANCELLATION.name ||
                domainTimelineItem.transactionType == TransactionType.TRANSACTION_PARTIAL_CANCELLATION.name ||
                domainTimelineItem.transactionType == TransactionType.CONFIRMATION_CANCELLATION.name ->
            context.getCompatColor(R.color.black_dark_2A2A2A)
        else -> 0
    }

    /**
     * Full and confirmation cancellations read grey, a partial cancellation green, and everything
     * else dark.
     */
    override fun getTextColor(context: Context): Int = when (domainTimelineItem.transactionType) {
        TransactionType.TRANSACTION_CANCELLATION.name,
        TransactionType.CONFIRMATION_CANCELLATION.name ->
            context.getCompatColor(R.color.gray_dark_6B6B6B)
        TransactionType.TRANSACTION_PARTIAL_CANCELLATION.name ->
            context.getCompatColor(R.color.green_dark_0A6E3C)
        else ->
            context.getCompatColor(R.color.black_dark_2A2A2A)
    }

    /**
     * An authorization goes through getWithdrawalAccessibility, which falls back to the authorized
     * purchase text unless the indicator marks a withdrawal.
     */
    override fun getAccessibilityText(context: Context): String = when (domainTimelineItem.transactionType) {
        TransactionType.TRANSACTION_CANCELLATION.name -> getWithdrawalCancelledAccessibility(context)
        TransactionType.CONFIRMATION_CANCELLATION.name -> getPaymentDeniedAccessibility(context)
        TransactionType.TRANSACTION_PARTIAL_CANCELLATION.name -> getPartialCancelledAccessibility(context)
        TransactionType.TRANSACTION_AUTHORIZE.name -> getWithdrawalAccessibility(context)
        else -> getAuthorizedAccessibility(context)
    }

    /**
     * Any indicator other than withdrawal, null included, reuses the authorized purchase text.
     */
    private fun getWithdrawalAccessibility(context: Context): String {
        return if (domainTimelineItem.details.messageTypeIndicator != MessageTypeIndicator.WITHDRAWAL.id) {
            getAuthorizedAccessibility(context)
        } else {
            // The SpannableString amount is formatted through %s via toString, so the text carries
            // its characters and no spans; the argument order must match the resource's
            // placeholders.
            String.format(context.getString(R.string.timeline_prepaid_card_withdrawal_accessibility),
                    getFormattedAmount(), getStatusTextPlaceholder(), getMultipleCardOriginText(context))
        }
    }

    /**
     * Confirmation cancellations and non-withdrawal full cancellations share this text, with the
     * arguments ordered date, status, merchant, amount, then card origin.
     */
    private fun getPaymentDeniedAccessibility(context: Context): String {
        val accessibilityFormat = context.getString(R.string.timeline_prepaid_card_payment_denied_accessibility)
        return String.format(accessibilityFormat,
                getDatePlaceholder(context), getStatusTextPlaceholder(),
                getMerchantName(), getFormattedAmount(), getMultipleCardOriginText(context))
    }

    /**
     * Same argument order as the denied text, with its own format resource.
     */
    private fun getPartialCancelledAccessibility(context: Context): String {
        val accessibilityFormat = context.getString(R.string.timeline_prepaid_card_payment_partial_cancelled_accessibility)
        return String.format(accessibilityFormat,
                getDatePlaceholder(context), getStatusTextPlaceholder(), getMerchantName(),
                getFormattedAmount(), getMultipleCardOriginText(context))
    }

    /**
     * Only a withdrawal cancellation gets the shorter text, which has amount and status but no
     * card origin; any other full cancellation reads as a denied payment.
     */
    private fun getWithdrawalCancelledAccessibility(context: Context): String {
        return if (domainTimelineItem.details.messageTypeIndicator == MessageTypeIndicator.WITHDRAWAL_CANCELLATION.id) {
            String.format(context.getString(R.string.timeline_prepaid_card_withdrawal_cancellation_accessibility),
                    getFormattedAmount(), getStatusTextPlaceholder())
        } else {
            getPaymentDeniedAccessibility(context)
        }
    }

    /**
     * Here the merchant comes first, then date, status, amount and card origin, and the format
     * resource's placeholders must follow that order.
     */
    private fun getAuthorizedAccessibility(context: Context): String {
        val accessibilityFormat = context.getString(R.string.timeline_prepaid_card_payment_authorized_accessibility)
        return String.format(accessibilityFormat,
                getMerchantName(), getDatePlaceholder(context),
                getStatusTextPlaceholder(), getFormattedAmount(),
                getMultipleCardOriginText(context))
    }

    /**
     * A null merchant becomes an empty string, so titles and format calls never receive null.
     */
    private fun getMerchantName(): String = domainTimelineItem.details.merchantName?.toDisplayName() ?: ""

    /**
     * Non-cancellation types, unknown strings included, give false.
     */
    private fun isCancellationInProgress(): Boolean = when {
        domainTimelineItem.transactionType == TransactionType.TRANSACTION_PARTIAL_CANCELLATION.name -> true
        domainTimelineItem.transactionType == TransactionType.CONFIRMATION_CANCELLATION.name -> true
        domainTimelineItem.transactionType == TransactionType.TRANSACTION_CANCELLATION.name ->
            domainTimelineItem.details.messageTypeIndicator != MessageTypeIndicator.WITHDRAWAL_CANCELLATION.id
        else ->
            false
    }

    /**
     * Both withdrawal indicators share the withdrawal details, while any other or null indicator
     * gets the card-purchase details; each is handed this item to read from.
     */
    override fun getDetails(): TimelineItemDetails =
            when (domainTimelineItem.details.messageTypeIndicator) {
                MessageTypeIndicator.WITHDRAWAL.id,
                MessageTypeIndicator.WITHDRAWAL_CANCELLATION.id -> TimelineItemDetailsPrepaidWithdrawal(this)
                else -> TimelineItemDetailsPrepaidCard(this)
            }

    /**
     * Same indicator split as getDetails, here for the receipt.
     */
    override fun getReceipt(): TimelineItemReceipt =
            when (domainTimelineItem.details.messageTypeIndicator) {
                MessageTypeIndicator.WITHDRAWAL.id,
                MessageTypeIndicator.WITHDRAWAL_CANCELLATION.id -> TimelineItemReceiptPrepaidWithdrawal(this)
                else -> TimelineItemReceiptPrepaidCard(this)
            }

    /**
     * A missing card type counts as RECURRING, which getMultipleCardOriginText shows as the
     * virtual card.
     */
    private fun getCardType(): PrepaidCardType = domainTimelineItem.details.cardType ?: PrepaidCardType.RECURRING

    /**
     * Only DEBIT_EXT and DEBIT_PRD get the debit label; a null program id, or one that maps to any
     * other type, gets the prepaid label.
     */
    private fun getProgramIdTypeLabelRes(): Int {
        val programId = domainTimelineItem.details.programId
        val programIdType = programId?.let { CardProgramIdType.fromProgramId(it) }
        return if (programIdType == CardProgramIdType.DEBIT_EXT || programIdType == CardProgramIdType.DEBIT_PRD) {
            R.string.timeline_transaction_onrigin_program_id_type_debit
        } else {
            R.string.timeline_transaction_onrigin_program_id_type_prepaid
        }
    }

    /**
     * Withdrawals show a fixed withdrawal text, and every other item describes the card it was
     * paid with.
     */
    override fun getOriginText(context: Context): String =
            when (domainTimelineItem.details.messageTypeIndicator) {
                MessageTypeIndicator.WITHDRAWAL.id,
                MessageTypeIndicator.WITHDRAWAL_CANCELLATION.id ->
                    getWithdrawalTransactionText(context)
                else -> getMultipleCardOriginText(context)
            }

    /**
     * The card type picks the virtual or plastic format, and the program label is resolved first
     * and passed in as its argument; a recurring card on a debit program, for example, fills the
     * virtual format with the debit label.
     */
    private fun getMultipleCardOriginText(context: Context): String =
            if (getCardType() == PrepaidCardType.RECURRING) {
                context.getString(R.string.timeline_transaction_origin_virtual_card_multiple_card,
                        context.getString(getProgramIdTypeLabelRes()))
            } else {
                context.getString(R.string.timeline_transaction_origin_plastic_card_multiple_card,
                        context.getString(getProgramIdTypeLabelRes()))
            }

    private fun getWithdrawalTransactionText(context: Context): String =
            context.getString(R.string.timeline_item_prepaid_withdrawal_transaction)

    /**
     * Lets the details and receipt classes built from this item read the wrapped domain item.
     */
    fun getDomainTimelineItem(): TimelineItemVO = domainTimelineItem

    /**
     * The whole state travels as the wrapped item's parcel form, read here in the order
     * writeToParcel wrote it.
     */
    constructor(parcel: Parcel) : this(TimelineItemVO.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        domainTimelineItem.writeToParcel(parcel, flags)
    }

    /**
     * The parcel holds no file descriptors, so no content flags are set.
     */
    override fun describeContents(): Int {
        return 0
    }

    // ---- the card transaction as its details and receipts read it
    /** The posting's details, under the name the withdrawal details read them by. */
    val detailsVO: TimelineItemDetailsVO get() = domainTimelineItem.details

    /** The withdrawal as its receipt reads it: its dates, amount, type indicator and card type. */
    val domainModel: DomainModel
        get() = domainTimelineItem.details.let {
            // A null timestamp becomes an empty formattedDate, and the message indicator is passed
            // in as transactionType.
            DomainModel(Dates(domainTimelineItem.timestamp.orEmpty()), it.amountValue, it.messageTypeIndicator, it.cardType)
        }

    /** The card the transaction was made with (program and bank). */
    val prepaidDetails: PrepaidDetails
        get() = Card(domainTimelineItem.details.programId, domainTimelineItem.details.accountBank).let { PrepaidDetails(it, it) }

    /**
     * These are plain holders, built anew on each property read, so changes to them never reach
     * the wrapped item.
     */
    class DomainModel(val dates: Dates, val amount: Double?, val transactionType: String?, val cardType: PrepaidCardType?)
    class Dates(val formattedDate: String)
    /**
     * The prepaidDetails getter passes the same Card instance as both card and cardInfo.
     */
    class PrepaidDetails(val card: Card, val cardInfo: Card)
    class Card(val programId: Long?, val bankName: String?)

    /**
     * These return the inherited timelineItemType and counterpartyType unchanged.
     */
    fun sourcePersonType(): PersonType = timelineItemType
    fun destinationPersonType(): PersonType = counterpartyType

    /** The card's data (its program: id and name), as the receipt reads it. */
    fun cardData(): CardData = CardData(Program(domainTimelineItem.details.programId, domainTimelineItem.details.cardBrand))

    /** The receipt's data: card type, texts, document and the card's identifiers. */
    fun receiptData(): ReceiptData = ReceiptData(domainTimelineItem.details)

    /**
     * A read-only wrapper whose program() returns the Program it was built with.
     */
    class CardData(private val program: Program) {
        fun program(): Program = program
    }

    /**
     * When built by cardData, name holds the card brand.
     */
    class Program(private val programId: Long?, private val name: String?) {
        fun programId(): Long? = programId
        fun name(): String? = name
    }

    /**
     * Each getter reads the details object on every call, and maskedIdentifier gives null for a
     * null number and otherwise the number's toString form.
     */
    class ReceiptData(private val details: TimelineItemDetailsVO) {
        fun cardType(): PrepaidCardType? = details.cardType
        fun primaryText(): String? = details.primaryText
        fun document(): String? = details.document
        fun maskedIdentifier(): String? = details.number?.toString()
        fun fullName(): String? = details.name
        fun nickname(): String? = details.tradeName
        fun primaryDescription(): String? = details.description
        fun secondaryDescription(): String? = details.secondaryText
    }

    /**
     * Besides creating instances from a parcel, the companion holds the keys and the decoder that
     * getFormattedAmount calls.
     */
    companion object CREATOR : Parcelable.Creator<TimelineItemPrepaidCard> {

        /**
         * Keys 2 and 3 update the second char of each pair in decodeString's rounds, and keys 0
         * and 1 update the first.
         */
        private const val CIPHER_KEY_0 = '\u3800'
        private const val CIPHER_KEY_1 = '\u0d76'
        private const val CIPHER_KEY_2 = '\uc7fd'
        private const val CIPHER_KEY_3 = '\u0b05'

        /**
         * Delegates to the secondary constructor, which rebuilds the wrapped item from the parcel.
         */
        override fun createFromParcel(parcel: Parcel): TimelineItemPrepaidCard {
            return TimelineItemPrepaidCard(parcel)
        }

        /**
         * The slots start null for the Parcel framework to fill.
         */
        override fun newArray(size: Int): Array<TimelineItemPrepaidCard?> {
            return arrayOfNulls(size)
        }

        // Decrypts an embedded string: 16 TEA rounds over pairs of chars, then keeps the first `length` chars
        private fun decodeString(length: Int, encoded: CharArray): String {
            // The index lives in DecodeState4 and is reset to 0 on each call, so the shared lock
            // keeps concurrent calls from resetting it in the middle of another's loop.
            synchronized(DecodeState4.lock) {
                val decoded = CharArray(encoded.size)
                DecodeState4.index = 0
                val block = CharArray(2)
                // The loop reads two chars per step, so encoded must have an even size or index +
                // 1 runs past its end.
                while (DecodeState4.index < encoded.size) {
                    block[0] = encoded[DecodeState4.index]
                    block[1] = encoded[DecodeState4.index + 1]
                    // Each pair starts from the same initial sum, so pairs decode independently of
                    // one another.
                    var sum = 58224
                    repeat(16) {
                        // Within a round the second char is updated from the first, then the first
                        // from the new second; swapping these steps changes the output.
                        val first = block[0].code
                        block[1] = (block[1].code - ((first + sum) xor ((first shl 4) + CIPHER_KEY_2.code) xor
                                ((first ushr 5) + CIPHER_KEY_3.code))).toChar()
                        val second = block[1].code
                        block[0] = (block[0].code - ((second + sum) xor ((second shl 4) + CIPHER_KEY_0.code) xor
                                ((second ushr 5) + CIPHER_KEY_1.code))).toChar()
                        sum -= 40503
                    }
                    // Each decoded pair is written back at the positions it was read from before
                    // the index moves on by two.
                    decoded[DecodeState4.index] = block[0]
                    decoded[DecodeState4.index + 1] = block[1]
                    DecodeState4.index += 2
                }
                // Only the first length chars are kept, so length must not exceed encoded.size.
                return String(decoded, 0, length)
            }
        }
    }

}
