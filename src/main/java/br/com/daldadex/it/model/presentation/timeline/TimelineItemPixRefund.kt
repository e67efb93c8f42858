/*
 * Presents a Pix refund timeline entry. It picks texts, colors, icon and amount formatting by
 * comparing the wrapped item's transaction type string with the names of four TransactionType
 * constants, two credit kinds and two debit kinds. Receipt, subtitle, footer and optional amount
 * are fixed to null, and details come from a TimelineItemDetailsPixRefund built around this item.
 * Parceling writes only the wrapped item, and the companion CREATOR rebuilds an instance by
 * reading that item back, so writing and reading must stay symmetric. Debit amounts get a prefix
 * from the companion's decoding helper, which runs under a shared lock.
 */
package br.com.daldadex.it.model.presentation.timeline

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString

import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.domain.timeline.TransactionType
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsPixRefund
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceipt

import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.core.extensions.getColorCompat

import decoder.DecodeState

class TimelineItemPixRefund(val domainTimelineItem: TimelineItemVO) : TimelineItem(domainTimelineItem),
        Parcelable {

    override fun isExpandable() = false
    override val optionalInt: Int? = null
    override fun getOptionalAmount(): Double? = null
    override fun getSubtitle(): String? = null
    override fun getFooter(): String? = null
    override fun getReceipt(): TimelineItemReceipt? = null

    /**
     * True only for the two debit type names; credit and any other type give false.
     */
    override val isDebitControl: Boolean
        get() = domainTimelineItem.getTransactionType() == TransactionType.PIX_REFOUND_DEBIT.name ||
                domainTimelineItem.getTransactionType() == TransactionType.PIX_REFOUND_DEBIT_CTL.name

    override val transactionId: String
        get() {
            // Starts empty, so credit types and a null recipient name both yield an empty string.
            var transactionId = ""
            if (domainTimelineItem.getTransactionType() == TransactionType.PIX_REFOUND_DEBIT.name ||
                    domainTimelineItem.getTransactionType() == TransactionType.PIX_REFOUND_DEBIT_CTL.name) {
                with(domainTimelineItem.getAdditionalInfo()) {
                    // For debit types the value is the recipient name from the additional info.
                    transactionId = this.getRecipientName() ?: ""
                }
            }
            return transactionId
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the wrapped item goes into the parcel, so no other state of this class survives
        // parceling.
        domainTimelineItem.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getAccessibilityDescription(context: Context): String {
        var description = ""
        // A type name that matches neither branch leaves the description empty.
        when (domainTimelineItem.getTransactionType()) {
            TransactionType.PIX_REFOUND_CREDITCARD.name, TransactionType.PIX_REFOUND_CREDIT.name -> {
                // The credit format takes the amount and then the date, while the debit format
                // puts the recipient name between them, so each string resource must expect its
                // own argument order.
                description = String.format(
                        context.getString(R.string.timeline_pix_refund_payment_acessibility),
                        getSpannableAmount(),
                        getFormattedDate())
            }
            TransactionType.PIX_REFOUND_DEBIT.name, TransactionType.PIX_REFOUND_DEBIT_CTL.name -> {
                description = String.format(
                        context.getString(R.string.timeline_pix_refund_payment_send_acessibility),
                        getSpannableAmount(),
                        domainTimelineItem.getAdditionalInfo().getRecipientName(),
                        getFormattedDate())
            }
        }

        return description
    }

    override fun getAmountColor(context: Context): Int {
        // Only the two credit types are shown in green; debit and any unknown type use the dark
        // color.
        return when (domainTimelineItem.getTransactionType()) {
            TransactionType.PIX_REFOUND_CREDIT.name, TransactionType.PIX_REFOUND_CREDITCARD.name ->
                context.getColorCompat(R.color.green_dark_0A6E3C)
            else ->
                context.getColorCompat(R.color.black_dark_2A2A2A)
        }
    }

    override fun getDetails(): TimelineItemDetails? {
        return TimelineItemDetailsPixRefund(this)
    }

    override fun getIcon(context: Context): String {
        var icon = ""
        // PIX_REFOUND_CREDITCARD gets the card icon instead, and an unmatched type returns an
        // empty string.
        when (domainTimelineItem.getTransactionType()) {
            TransactionType.PIX_REFOUND_CREDIT.name, TransactionType.PIX_REFOUND_DEBIT.name,
            TransactionType.PIX_REFOUND_DEBIT_CTL.name ->
                icon = context.getString(R.string.icon_money)
            TransactionType.PIX_REFOUND_CREDITCARD.name ->
                icon = context.getString(R.string.icon_credit_card)
        }
        return icon
    }

    override fun getReceiptMessage(context: Context): String {
        val transactionType = domainTimelineItem.getTransactionType()
        var receiptMessage = ""
        // As with the accessibility text, an unmatched type leaves the message empty.
        when {
            (transactionType == TransactionType.PIX_REFOUND_CREDIT.name ||
                            transactionType == TransactionType.PIX_REFOUND_CREDITCARD.name) ->
                receiptMessage = context.getString(R.string.timeline_calcel_receipt_payment_returned)
            (transactionType == TransactionType.PIX_REFOUND_DEBIT.name ||
                            transactionType == TransactionType.PIX_REFOUND_DEBIT_CTL.name) ->
                receiptMessage = context.getString(R.string.timeline_calcel_receipt_repayment_of_payment)
        }
        return receiptMessage
    }

    override fun getPrimaryColor(context: Context): Int =
            context.getColorCompat(R.color.black_dark_2A2A2A)

    override fun getSecondaryColor(context: Context): Int =
            context.getColorCompat(R.color.grey_dark_6B6B6B)

    override fun getSpannableAmount(): SpannableString {
        val amount: SpannableString
        if (domainTimelineItem.getTransactionType() == TransactionType.PIX_REFOUND_DEBIT.name ||
                domainTimelineItem.getTransactionType() == TransactionType.PIX_REFOUND_DEBIT_CTL.name) {
            // Debit amounts get a two-char prefix, decoded from table offset 96, placed before the
            // formatted amount, and intern returns the canonical instance of that prefix.
            amount = SpannableString(decodeString(2, 96, 58711.toChar()).intern() +
                    domainTimelineItem.getAdditionalInfo().getTransactionAmount().formatCurrency())
        } else {
            amount = SpannableString(domainTimelineItem.getAdditionalInfo().getTransactionAmount().formatCurrency())
        }

        return amount
    }

    companion object CREATOR : Parcelable.Creator<TimelineItemPixRefund> {
        private val encodedChars: CharArray = charArrayOf()
        /**
         * Position i of a decoded string is mixed with i times this key, and the Long product
         * wraps on overflow.
         */
        private val xorKey: Long = -1816893908419610077L

        // Decodes a string from the encoded character table, XOR-ing each char with the index-scaled key.
        private fun decodeString(length: Int, offset: Int, key: Char): String {
            val result: String
            // DecodeState.index is shared and serves as the loop counter, so the lock keeps
            // concurrent decodes from overwriting each other's position.
            synchronized(DecodeState.lock) {
                val chars = CharArray(length)
                DecodeState.index = 0
                while (DecodeState.index < length) {
                    // Each output char is the table char at index plus offset, XORed with index
                    // times xorKey and with key, then cut to its low 16 bits by toInt().toChar().
                    // At index 0 the product is zero, so only key is mixed in.
                    chars[DecodeState.index] = (encodedChars[DecodeState.index + offset].code.toLong() xor
                            (DecodeState.index * xorKey) xor key.code.toLong()).toInt().toChar()
                    DecodeState.index++
                }
                result = String(chars)
            }
            return result
        }

        override fun createFromParcel(parcel: Parcel): TimelineItemPixRefund {
            // Reads the item in the same layout that writeToParcel produced.
            return TimelineItemPixRefund(TimelineItemVO.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TimelineItemPixRefund?> {
            // Slots start as null, as the Parcelable.Creator contract allows.
            return arrayOfNulls(size)
        }
    }
}
