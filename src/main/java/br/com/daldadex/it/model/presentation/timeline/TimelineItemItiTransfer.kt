/*
 * Turns one transfer-type TimelineItemVO into what a timeline row shows: amount text and colour,
 * text and accent colours, icon, subtitle, counterpart label and a spoken accessibility line. Each
 * getter compares the transactionType string with TransactionType names and picks a branch, so an
 * unmatched type falls through to empty text, colour 0 or the credit-card icon. The details and
 * receipt objects are built around this instance. Parcelling writes and reads only the wrapped VO,
 * so the item is rebuilt from that alone.
 */
package br.com.daldadex.it.model.presentation.timeline

import br.com.daldadex.it.model.domain.core.PersonType
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.AndroidCharacter
import android.text.SpannableString
import android.view.MotionEvent
import android.view.ViewConfiguration

import br.com.daldadex.it.R
import br.com.daldadex.it.features.timeline.formatTimelineText
import br.com.daldadex.it.model.domain.timeline.TimelineItemDetailsVO
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.domain.timeline.TransactionType
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsItiTransfer
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceipt
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceiptItiTransfer

import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.core.extensions.resolveColor

import crypto.StringDecodeState

/**
 * Wraps the domain item and passes it to TimelineItem as well. Every getter below reads
 * domainTimelineItem.transactionType, so that value alone decides how the row looks.
 */
class TimelineItemItiTransfer(
    val domainTimelineItem: TimelineItemVO
) : TimelineItem(domainTimelineItem), Parcelable {

    /**
     * The four credit types show the credited amount through formatAmount. The six debit and card
     * types show formatCurrency(details.amount) after a fixed prefix. Any other type gives an
     * empty SpannableString.
     */
    override fun getAmountText(): SpannableString = if (domainTimelineItem.transactionType == TransactionType.TRANSFER_CREDIT.name || domainTimelineItem.transactionType == TransactionType.TRANSFER_GIFT_CREDIT.name || domainTimelineItem.transactionType == TransactionType.PURCHASE_CREDIT.name || domainTimelineItem.transactionType == TransactionType.TRANSFER_CREDIT_SPLIT.name) {
            formatAmount(domainTimelineItem.details)
        } else if (domainTimelineItem.transactionType == TransactionType.TRANSFER_DEBIT.name || domainTimelineItem.transactionType == TransactionType.TRANSFER_DEBIT_SPLIT.name || domainTimelineItem.transactionType == TransactionType.TRANSFER_CREDITCARD_SPLIT.name || domainTimelineItem.transactionType == TransactionType.TRANSFER_CREDITCARD.name || domainTimelineItem.transactionType == TransactionType.TRANSFER_GIFT_DEBIT.name || domainTimelineItem.transactionType == TransactionType.TRANSFER_GIFT_CREDITCARD.name) {
            // Encoded prefix placed before the formatted amount
            SpannableString(decodeString(MotionEvent.axisFromString("") + 3, (ViewConfiguration.getFadingEdgeLength() shr 16) + 250, AndroidCharacter.getMirror('0') - 48).intern() + formatCurrency(domainTimelineItem.details.amount))
        } else SpannableString("")

    /**
     * Uses the same credit and debit groups as getAmountText: credits resolve the dark green
     * colour, debits and card payments the dark black one. An unmatched type returns 0, which is
     * not a resolved resource colour.
     */
    override fun getAmountColor(context: Context): Int {
        return if (domainTimelineItem.transactionType == TransactionType.TRANSFER_CREDIT.name || domainTimelineItem.transactionType == TransactionType.PURCHASE_CREDIT.name || domainTimelineItem.transactionType == TransactionType.TRANSFER_CREDIT_SPLIT.name || domainTimelineItem.transactionType == TransactionType.TRANSFER_GIFT_CREDIT.name) context.resolveColor(R.color.green_dark_0A6E3C) else if (domainTimelineItem.transactionType == TransactionType.TRANSFER_DEBIT.name || domainTimelineItem.transactionType == TransactionType.TRANSFER_DEBIT_SPLIT.name || domainTimelineItem.transactionType == TransactionType.TRANSFER_CREDITCARD_SPLIT.name || domainTimelineItem.transactionType == TransactionType.TRANSFER_CREDITCARD.name || domainTimelineItem.transactionType == TransactionType.TRANSFER_GIFT_DEBIT.name || domainTimelineItem.transactionType == TransactionType.TRANSFER_GIFT_CREDITCARD.name) context.resolveColor(R.color.black_dark_2A2A2A) else 0
    }

    override fun getFooter(): String? = null

    override val optionalCount: Int?
        get() = null

    override fun getOptionalAmount(): Double? = null

    override val isSecondaryVisible: Boolean
        get() = false

    override fun getNote(): String? = null

    /**
     * The three split types get grey text and all others black, so split rows read differently
     * from single transfers.
     */
    override fun getTextColor(context: Context): Int {
        return when {
            domainTimelineItem.transactionType == TransactionType.TRANSFER_CREDIT_SPLIT.name || domainTimelineItem.transactionType == TransactionType.TRANSFER_CREDITCARD_SPLIT.name || domainTimelineItem.transactionType == TransactionType.TRANSFER_DEBIT_SPLIT.name -> context.resolveColor(R.color.grey_dark_6B6B6B)
            else -> context.resolveColor(R.color.black_dark_2A2A2A)
        }
    }

    /**
     * Only the three split types, the set isSplitTransaction also checks, get an accent colour.
     * Every other type returns 0.
     */
    override fun getAccentColor(context: Context): Int {
        return when {
            domainTimelineItem.transactionType == TransactionType.TRANSFER_DEBIT_SPLIT.name || domainTimelineItem.transactionType == TransactionType.TRANSFER_CREDITCARD_SPLIT.name || domainTimelineItem.transactionType == TransactionType.TRANSFER_CREDIT_SPLIT.name -> context.resolveColor(R.color.black_dark_2A2A2A)
            else -> 0
        }
    }

    /**
     * Plain and gift transfers and purchase credits map to the money icon. Gift credit-card, plain
     * credit-card and split credit-card types, and any unmatched type, reach the credit-card icon
     * through the last two branches.
     */
    override fun getIconText(context: Context): String {
        return when {
            domainTimelineItem.transactionType == TransactionType.TRANSFER_CREDIT.name || domainTimelineItem.transactionType == TransactionType.TRANSFER_DEBIT.name || domainTimelineItem.transactionType == TransactionType.TRANSFER_DEBIT_SPLIT.name || domainTimelineItem.transactionType == TransactionType.TRANSFER_CREDIT_SPLIT.name || domainTimelineItem.transactionType == TransactionType.PURCHASE_CREDIT.name -> context.getString(R.string.icon_money)
            domainTimelineItem.transactionType == TransactionType.TRANSFER_GIFT_DEBIT.name || domainTimelineItem.transactionType == TransactionType.TRANSFER_GIFT_CREDIT.name -> context.getString(R.string.icon_money)
            domainTimelineItem.transactionType == TransactionType.TRANSFER_GIFT_CREDITCARD.name -> context.getString(R.string.icon_credit_card)
            else -> context.getString(R.string.icon_credit_card)
        }
    }

    /**
     * Only split rows get a subtitle: the receiver name when this account sent the split, the
     * sender name when it received one. A missing name and every non-split type give "".
     */
    override fun getSubtitle(): String {
        return when {
            domainTimelineItem.transactionType == TransactionType.TRANSFER_CREDITCARD_SPLIT.name || domainTimelineItem.transactionType == TransactionType.TRANSFER_DEBIT_SPLIT.name -> domainTimelineItem.details.receiverName ?: ""
            domainTimelineItem.transactionType == TransactionType.TRANSFER_CREDIT_SPLIT.name -> domainTimelineItem.details.senderName ?: ""
            else -> ""
        }
    }

    /**
     * True for exactly the three split types. These are the types that get grey text, an accent
     * colour and a subtitle.
     */
    override fun isSplitTransaction(): Boolean {
        return domainTimelineItem.transactionType == TransactionType.TRANSFER_CREDITCARD_SPLIT.name || domainTimelineItem.transactionType == TransactionType.TRANSFER_DEBIT_SPLIT.name || domainTimelineItem.transactionType == TransactionType.TRANSFER_CREDIT_SPLIT.name
    }

    /**
     * Non-split credits label the row with the sender, non-split debits and card payments with the
     * receiver, and a null name becomes "". Split types show a fixed sent or received string
     * resource instead. An unmatched type gives "".
     */
    override fun getSplitTransferLabel(context: Context): String {
        return when {
            domainTimelineItem.transactionType == TransactionType.TRANSFER_GIFT_CREDIT.name || domainTimelineItem.transactionType == TransactionType.TRANSFER_CREDIT.name || domainTimelineItem.transactionType == TransactionType.PURCHASE_CREDIT.name -> domainTimelineItem.details.senderName ?: ""
            domainTimelineItem.transactionType == TransactionType.TRANSFER_GIFT_DEBIT.name || domainTimelineItem.transactionType == TransactionType.TRANSFER_GIFT_CREDITCARD.name || domainTimelineItem.transactionType == TransactionType.TRANSFER_DEBIT.name || domainTimelineItem.transactionType == TransactionType.TRANSFER_CREDITCARD.name -> domainTimelineItem.details.receiverName ?: ""
            domainTimelineItem.transactionType == TransactionType.TRANSFER_CREDITCARD_SPLIT.name || domainTimelineItem.transactionType == TransactionType.TRANSFER_DEBIT_SPLIT.name -> context.getString(R.string.split_send_transfer)
            domainTimelineItem.transactionType == TransactionType.TRANSFER_CREDIT_SPLIT.name -> context.getString(R.string.split_received_transfer)
            else -> ""
        }
    }

    /**
     * Hands this item to the details object, which reads its state through the public members
     * below.
     */
    override fun createDetails(): TimelineItemDetails = TimelineItemDetailsItiTransfer(this)

    override fun createReceipt(): TimelineItemReceipt? = TimelineItemReceiptItiTransfer(this)

    /**
     * Fills a per-type string resource with formatTimelineText and then format with four values:
     * title, time label, counterpart and amount text. Non-split types use getSplitTransferLabel as
     * the counterpart. Split types build a new receipt on each call and take its recipient or
     * sender name, which may be null.
     */
    override fun getAccessibilityDescription(context: Context): String = when {
        domainTimelineItem.transactionType == TransactionType.TRANSFER_CREDIT.name || domainTimelineItem.transactionType == TransactionType.PURCHASE_CREDIT.name || domainTimelineItem.transactionType == TransactionType.TRANSFER_GIFT_CREDIT.name -> context.getString(R.string.timeline_transfer_credit_accessibility).formatTimelineText(context, domainTimelineItem.details).format(getTitle(context), getTimeLabel(), getSplitTransferLabel(context), getAmountText())
        domainTimelineItem.transactionType == TransactionType.TRANSFER_DEBIT.name || domainTimelineItem.transactionType == TransactionType.TRANSFER_GIFT_DEBIT.name -> context.getString(R.string.timeline_transfer_debit_accessibility).formatTimelineText(context, domainTimelineItem.details).format(getTitle(context), getTimeLabel(), getSplitTransferLabel(context), getAmountText())
        domainTimelineItem.transactionType == TransactionType.TRANSFER_CREDITCARD.name || domainTimelineItem.transactionType == TransactionType.TRANSFER_GIFT_CREDITCARD.name -> context.getString(R.string.timeline_transfer_creditcard_accessibility).formatTimelineText(context, domainTimelineItem.details).format(getTitle(context), getTimeLabel(), getSplitTransferLabel(context), getAmountText())
        domainTimelineItem.transactionType == TransactionType.TRANSFER_CREDITCARD_SPLIT.name -> context.getString(R.string.timeline_transfer_split_credit_card_accessibility).formatTimelineText(context, domainTimelineItem.details).format(getTitle(context), getTimeLabel(), createReceipt()?.getRecipientName(), getAmountText())
        domainTimelineItem.transactionType == TransactionType.TRANSFER_DEBIT_SPLIT.name -> context.getString(R.string.timeline_transfer_split_debit_accessibility).formatTimelineText(context, domainTimelineItem.details).format(getTitle(context), getTimeLabel(), createReceipt()?.getRecipientName(), getAmountText())
        domainTimelineItem.transactionType == TransactionType.TRANSFER_CREDIT_SPLIT.name -> context.getString(R.string.timeline_transfer_split_credit_accessibility).formatTimelineText(context, domainTimelineItem.details).format(getTitle(context), getTimeLabel(), createReceipt()?.getSenderName(), getAmountText())
        else -> ""
    }

    /**
     * Credit amounts prefer creditedAmount. For example, a PURCHASE_CREDIT with creditedAmount
     * null falls back to formatCurrency(details.amount). The fallback reads
     * domainTimelineItem.details, the same object the only caller passes in.
     */
    private fun formatAmount(timelineDetail: TimelineItemDetailsVO): SpannableString {
        val creditedAmount = timelineDetail.creditedAmount
        return if (creditedAmount != null) {
            SpannableString(formatCurrency(creditedAmount))
        } else {
            val value = formatCurrency(domainTimelineItem.details.amount)
            SpannableString(value)
        }
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes only the VO. createFromParcel reads it back with TimelineItemVO.CREATOR, so both
     * sides must keep that same single-object layout.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        domainTimelineItem.writeToParcel(parcel, flags)
    }

    // ---- the transfer as its details and receipt read it
    /** The transfer: whether it has a receipt, its type and date. */
    fun getTransferVO(): TransferVO = TransferVO(domainTimelineItem)

    /**
     * Read-only view over the wrapped item. Null text fields come back as "", so callers get no
     * nulls from getType or getDate.
     */
    class TransferVO(private val posting: TimelineItemVO) {
        // Declared nullable but always true or false: true only when transactionId is non-null and
        // non-empty.
        fun hasReceipt(): Boolean? = !posting.transactionId.isNullOrEmpty()
        fun getType(): String = posting.transactionType.orEmpty()
        fun getDate(): String = posting.timestamp.orEmpty()
    }

    /** Who paid is the account holder on a debit and the other side on a credit; who received, the reverse. */
    fun getPayerPersonType(): PersonType = if (isCredit()) counterpartyType else timelineItemType
    /**
     * Mirror of getPayerPersonType. On a credit, timelineItemType is the receiver. On any other
     * type, including unmatched ones, counterpartyType is.
     */
    fun getReceiverPersonType(): PersonType = if (isCredit()) timelineItemType else counterpartyType

    /**
     * The same four credit types as the first branch of getAmountText and getAmountColor. A new
     * credit type must be added to all three to stay consistent.
     */
    private fun isCredit(): Boolean = domainTimelineItem.transactionType in setOf(
        TransactionType.TRANSFER_CREDIT.name, TransactionType.TRANSFER_GIFT_CREDIT.name,
        TransactionType.PURCHASE_CREDIT.name, TransactionType.TRANSFER_CREDIT_SPLIT.name
    )

    /** Whether the card transfer was authorized (it has a transaction id). */
    fun isAuthorized(): Boolean = !domainTimelineItem.transactionId.isNullOrEmpty()

    /** The account the transfer moved, as the receipt names it. */
    val accountId: String get() = domainTimelineItem.accountInfo.commonTransactionIdentifier.orEmpty()

    companion object {
        // Multiplied by each character's position and mixed into that character by decodeString.
        private const val DECODE_KEY = -1289855631147621525L
        private val decodeTable = charArrayOf()

        // Decodes a stored string from the table, sharing the index kept in StringDecodeState
        private fun decodeString(length: Int, offset: Int, key: Char): String {
            // Holds the shared StringDecodeState lock for the whole loop because the running index
            // lives in that shared object, not in a local. Without the lock, two threads would
            // overwrite each other's position.
            synchronized(StringDecodeState.lock) {
                val chars = CharArray(length)
                // Resets the shared index so each call starts at its own first character, whatever
                // a previous caller left there.
                StringDecodeState.index = 0
                while (StringDecodeState.index < length) {
                    // Output character i comes from table entry i + offset XOR (i * DECODE_KEY)
                    // XOR key. The Long result is cut to Int and then Char, keeping its low 16
                    // bits. offset + length must stay within the table.
                    chars[StringDecodeState.index] = (decodeTable[StringDecodeState.index + offset].code.toLong() xor (StringDecodeState.index * DECODE_KEY) xor key.code.toLong()).toInt().toChar()
                    StringDecodeState.index++
                }
                return String(chars)
            }
        }

        // @JvmField exposes CREATOR as a static Java field, which is where the Android Parcelable
        // machinery looks for it.
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimelineItemItiTransfer> {

            override fun createFromParcel(parcel: Parcel): TimelineItemItiTransfer {
                // Reads the VO in the layout writeToParcel wrote and wraps it again. Nothing else
                // needs restoring because the item holds no other state.
                return TimelineItemItiTransfer(TimelineItemVO.CREATOR.createFromParcel(parcel))
            }

            // Gives a null-filled array of the requested size, as Parcelable.Creator expects for
            // typed arrays.
            override fun newArray(size: Int): Array<TimelineItemItiTransfer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
