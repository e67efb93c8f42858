/*
 * Turns a received payment-request timeline entry into display values: icon, label, colors, date,
 * amount, receipt number and an accessibility sentence. Nearly every method reads the entry's
 * transaction type string and compares it with the names of five PAYMENT_REQUEST_RECEIVED_* types,
 * returning empty strings, 0 or null for any other type. The wrapped domain item is the only
 * state, and it is the only thing written to and read from a Parcel.
 */
package br.com.daldadex.it.model.presentation.timeline

import br.com.daldadex.it.model.domain.timeline.TimelineItemDetailsVO
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.domain.timeline.TransactionType.PAYMENT_REQUEST_RECEIVED_OPEN
import br.com.daldadex.it.model.domain.timeline.TransactionType.PAYMENT_REQUEST_RECEIVED_REJECTED
import br.com.daldadex.it.model.domain.timeline.TransactionType.PAYMENT_REQUEST_RECEIVED_SETTLED
import br.com.daldadex.it.model.domain.timeline.TransactionType.PAYMENT_REQUEST_RECEIVED_SPLIT_OPEN
import br.com.daldadex.it.model.domain.timeline.TransactionType.PAYMENT_REQUEST_RECEIVED_SPLIT_REJECTED
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsPaymentRequestReceived
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceipt
import com.daldadex.iti.core.extensions.formatAsCurrency
import com.daldadex.iti.core.extensions.getColorCompat
import com.daldadex.iti.core.extensions.toFormattedDate

/**
 * The constructor's domain item is passed to the base class and also kept here, because the
 * overrides below read it directly.
 */
class TimelineItemPaymentRequestReceived(private val domainItem: TimelineItemVO) : TimelineItem(domainItem), Parcelable {

    /**
     * Open and settled requests share the bell icon, and both rejected kinds share the thumb-down
     * icon. An unlisted type gives an empty string, so no icon text is shown.
     */
    override fun getStatusIcon(context: Context): String {
        return when (domainItem.transactionType()) {
            PAYMENT_REQUEST_RECEIVED_OPEN.name, PAYMENT_REQUEST_RECEIVED_SETTLED.name -> {
                context.getString(R.string.icon_bell)
            }
            PAYMENT_REQUEST_RECEIVED_REJECTED.name, PAYMENT_REQUEST_RECEIVED_SPLIT_REJECTED.name -> {
                context.getString(R.string.icon_thumb_down)
            }
            PAYMENT_REQUEST_RECEIVED_SPLIT_OPEN.name -> {
                context.getString(R.string.icon_timeline_division)
            }
            else -> {
                ""
            }
        }
    }

    /**
     * For a split rejection the label is two resources joined with one space. Rejected and
     * split-rejected get different texts here, though they share an icon above.
     */
    override fun getStatusLabel(context: Context): String {
        return when (domainItem.transactionType()) {
            PAYMENT_REQUEST_RECEIVED_OPEN.name, PAYMENT_REQUEST_RECEIVED_SETTLED.name -> {
                context.getString(R.string.timeline_collection_of)
            }
            PAYMENT_REQUEST_RECEIVED_REJECTED.name -> {
                context.getString(R.string.timeline_collection_recused)
            }
            PAYMENT_REQUEST_RECEIVED_SPLIT_OPEN.name -> {
                context.getString(R.string.timeline_collection_received)
            }
            PAYMENT_REQUEST_RECEIVED_SPLIT_REJECTED.name -> {
                context.getString(R.string.timeline_collection_split_recused_by) + " " + context.getString(R.string.from)
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Lists the same five types as getReceiptNumber and getAlertColor, so a new type added to one
     * of these checks must be added to the others.
     */
    override fun isDetailAvailable(): Boolean {
        return (domainItem.transactionType() == PAYMENT_REQUEST_RECEIVED_OPEN.name
                || domainItem.transactionType() == PAYMENT_REQUEST_RECEIVED_SPLIT_OPEN.name
                || domainItem.transactionType() == PAYMENT_REQUEST_RECEIVED_SETTLED.name
                || domainItem.transactionType() == PAYMENT_REQUEST_RECEIVED_SPLIT_REJECTED.name
                || domainItem.transactionType() == PAYMENT_REQUEST_RECEIVED_REJECTED.name)
    }

    override fun getReceiptNumber(): String {
        return when (domainItem.transactionType()) {
            PAYMENT_REQUEST_RECEIVED_OPEN.name,
            PAYMENT_REQUEST_RECEIVED_SPLIT_OPEN.name,
            PAYMENT_REQUEST_RECEIVED_SETTLED.name,
            PAYMENT_REQUEST_RECEIVED_SPLIT_REJECTED.name,
            PAYMENT_REQUEST_RECEIVED_REJECTED.name -> {
                // A missing receipt number becomes an empty string, so callers and the
                // accessibility formats never receive null.
                domainItem.transaction().receiptNumber() ?: ""
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Unmatched types return 0, which as an ARGB color int is fully transparent.
     */
    override fun getAlertColor(context: Context): Int {
        val color =  when (domainItem.transactionType()) {
            PAYMENT_REQUEST_RECEIVED_OPEN.name, PAYMENT_REQUEST_RECEIVED_SPLIT_OPEN.name, PAYMENT_REQUEST_RECEIVED_SETTLED.name,
            PAYMENT_REQUEST_RECEIVED_SPLIT_REJECTED.name,
            PAYMENT_REQUEST_RECEIVED_REJECTED.name
            -> context.getColorCompat(R.color.black_dark_2A2A2A)

            else -> 0
        }
        return color
    }

    /**
     * Returns the same grey as getMutedColor.
     */
    override fun getNeutralColor(context: Context): Int {
        return context.getColorCompat(R.color.grey_dark_6B6B6B)
    }

    override fun getStrikethroughAmount(): SpannableString {
        // Every type gets the formatted amount, but only the plain rejected type gets a strike. A
        // split rejection keeps its amount unstruck.
        val spannableString = SpannableString(domainItem.transaction().amount().formatAsCurrency())
        when {
            domainItem.transactionType() == PAYMENT_REQUEST_RECEIVED_REJECTED.name -> {
                // the first two characters are left without strikethrough
                spannableString.setSpan(StrikethroughSpan(), 2, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannableString
    }

    override fun getMutedColor(context: Context): Int {
        return context.getColorCompat(R.color.grey_dark_6B6B6B)
    }

    /**
     * The details object is given this item and not only the domain item, so it can use
     * getDomainItem and the payment property.
     */
    override fun createDetails(): TimelineItemDetails {
        return TimelineItemDetailsPaymentRequestReceived(this)
    }

    override fun getFormattedDate(): String {
        // A split rejection shows the date of its status change. Every other type uses the base
        // class date.
        return if(getDomainItem().transactionType() == PAYMENT_REQUEST_RECEIVED_SPLIT_REJECTED.name){
            // A null status date gives an empty string, not a fallback to the base date.
            domainItem.transaction().statusDate()?.toFormattedDate() ?: ""
        } else {
            super.getFormattedDate()
        }
    }

    /**
     * Each of the four types with a sentence has its own format resource. The plain rejected type
     * passes its arguments in a different order from the others, so that string's placeholders
     * must follow this order.
     */
    override fun getAccessibilityDescription(context: Context): String {
        return when (domainItem.transactionType()) {
            PAYMENT_REQUEST_RECEIVED_OPEN.name, PAYMENT_REQUEST_RECEIVED_SETTLED.name ->
                String.format(context.getString(R.string.timeline_collection_of_accessibility),
                        getTitle(context),
                        getDescription(),
                        getReceiptNumber(),
                        getStrikethroughAmount())

            // Here the order is receipt, amount, title, description, not title first.
            PAYMENT_REQUEST_RECEIVED_REJECTED.name ->
                String.format(context.getString(R.string.timeline_collection_recused_for_you_accessibility),
                        getReceiptNumber(),
                        getStrikethroughAmount(),
                        getTitle(context),
                        getDescription())

            PAYMENT_REQUEST_RECEIVED_SPLIT_OPEN.name ->
                String.format(context.getString(R.string.timeline_split_my_received_collection_accessibility),
                        getTitle(context),
                        getDescription(),
                        getReceiptNumber(),
                        getStrikethroughAmount())

            PAYMENT_REQUEST_RECEIVED_SPLIT_REJECTED.name ->
                String.format(context.getString(R.string.timeline_split_recused_my_collection_accessibility),
                        getTitle(context),
                        getDescription(),
                        getReceiptNumber(),
                        getStrikethroughAmount())

            else -> {
                ""
            }
        }
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    override fun describeContents() = 0

    /**
     * Only the domain item is written. readFromParcel in CREATOR rebuilds the item from exactly
     * this data, so both sides must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        domainItem.writeToParcel(dest, flags)
    }

    /**
     * This item type never offers a retry and never reports an error code, amount value, subtitle,
     * footer or receipt.
     */
    override fun canRetry(): Boolean {
        return false
    }

    override fun getErrorCode(): Int? {
        return null
    }

    override fun getAmountValue(): Double? {
        return null
    }

    override fun getSubtitle(): String? {
        return null
    }

    override fun getFooter(): String? {
        return null
    }

    override fun getReceipt(): TimelineItemReceipt? {
        return null
    }

    /**
     * Exposes the wrapped item. getFormattedDate uses it, and the details object can use it
     * through the reference passed in createDetails.
     */
    fun getDomainItem(): TimelineItemVO {
        return domainItem
    }

    /** The request's payment: its data (moment, message, references) as the details read it. */
    val payment: Payment get() = domainItem.details.let { Payment(Data(it.timeMillis, it.message, it.reference2)) }

    /**
     * Holds one Data. A new pair is built on each read of the payment property.
     */
    class Payment(val data: Data)
    /**
     * Every field is nullable and is copied from the domain item's details: the time in
     * milliseconds, the message and reference2.
     */
    class Data(val timestamp: Long?, val message: String?, val reference2: String?)

    companion object {
        @JvmField @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<TimelineItemPaymentRequestReceived> {
            override fun createFromParcel(source: Parcel) = readFromParcel(source)

            override fun newArray(size: Int) = newArrayOf(size)

            // Mirrors writeToParcel by reading a TimelineItemVO with that type's own creator and
            // wrapping it again.
            private fun readFromParcel(source: Parcel) = TimelineItemPaymentRequestReceived(TimelineItemVO.CREATOR.createFromParcel(source))

            // The slots stay null until the Parcel code fills them.
            private fun newArrayOf(size: Int) = arrayOfNulls<TimelineItemPaymentRequestReceived>(size)
        }
    }
}
