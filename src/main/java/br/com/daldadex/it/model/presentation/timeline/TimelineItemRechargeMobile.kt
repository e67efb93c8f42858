/*
 * Adapts a mobile-recharge timeline record for display, choosing title, colours, strikethrough and
 * description text from the record's transaction type string. That string is matched against the
 * names of four TransactionType constants: success or error, each paid by debit or by credit card.
 * Any other type gets an empty title and description, a zero amount colour and no strikethrough.
 * The amount text built by getStrikethroughAmount is reused inside getDescription. Parcelling
 * writes only the wrapped TimelineItemVO, and the nested Creator rebuilds the item from it, so
 * both sides must stay in step.
 */
package br.com.daldadex.it.model.presentation.timeline

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.AndroidCharacter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.domain.timeline.TransactionType
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsRechargeMobile
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceipt
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceiptRechargeMobile
import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.core.extensions.resolveColor
import crypto.StringCipherState

/**
 * Several overrides return fixed values: null for amount value, header, footer and badge, 0 for
 * icon tint, and false for highlight and expansion; the rest read domainTimelineItem.
 */
class TimelineItemRechargeMobile(val domainTimelineItem: TimelineItemVO) : TimelineItem(domainTimelineItem), Parcelable {

    override fun getIconText(context: Context): String {
        return context.getString(R.string.icon_recharge)
    }

    override fun getIconTint(context: Context): Int {
        return 0
    }

    override fun getAmountValue(): Double? {
        return null
    }

    override fun getHeader(): String? {
        return null
    }

    override fun getFooter(): String? {
        return null
    }

    override fun getTitle(context: Context): String {
        // transactionType is a String, so it is compared with the enum constants' name values; a
        // type outside the four recharge cases falls through to an empty title.
        return if (domainTimelineItem.transactionType == TransactionType.RECHARGE_MOBILE_CREDITCARD.name ||
                domainTimelineItem.transactionType == TransactionType.RECHARGE_MOBILE_DEBIT.name
        ) {
            context.getString(R.string.timeline_item_recharge_mobile_title)
        } else if (domainTimelineItem.transactionType == TransactionType.RECHARGE_MOBILE_ERROR_CREDITCARD.name ||
                domainTimelineItem.transactionType == TransactionType.RECHARGE_MOBILE_ERROR_DEBIT.name
        ) {
            context.getString(R.string.timeline_item_detail_recharge_mobile_error_title)
        } else {
            ""
        }
    }

    override fun getSubtitle(): String {
        return ""
    }

    override fun getSecondaryColor(context: Context): Int {
        return context.resolveColor(R.color.grey_dark_6B6B6B)
    }

    override fun getAmountColor(context: Context): Int {
        // Successful recharges get the dark amount colour and failed ones the same grey as
        // getSecondaryColor; any other type returns 0 rather than a resolved colour.
        return if (domainTimelineItem.transactionType == TransactionType.RECHARGE_MOBILE_DEBIT.name ||
                domainTimelineItem.transactionType == TransactionType.RECHARGE_MOBILE_CREDITCARD.name
        ) {
            context.resolveColor(R.color.black_dark_2A2A2A)
        } else if (domainTimelineItem.transactionType == TransactionType.RECHARGE_MOBILE_ERROR_CREDITCARD.name ||
                domainTimelineItem.transactionType == TransactionType.RECHARGE_MOBILE_ERROR_DEBIT.name
        ) {
            context.resolveColor(R.color.grey_dark_6B6B6B)
        } else {
            0
        }
    }

    override fun getBadgeResId(): Int? {
        return null
    }

    override fun isHighlighted(): Boolean {
        return false
    }

    override fun shouldStrikethrough(): Boolean {
        // The success types are checked first, so the result is true only for the two error types,
        // and an unknown type also gives false.
        return if (domainTimelineItem.transactionType == TransactionType.RECHARGE_MOBILE_DEBIT.name ||
                domainTimelineItem.transactionType == TransactionType.RECHARGE_MOBILE_CREDITCARD.name
        ) {
            false
        } else {
            domainTimelineItem.transactionType == TransactionType.RECHARGE_MOBILE_ERROR_CREDITCARD.name ||
                    domainTimelineItem.transactionType == TransactionType.RECHARGE_MOBILE_ERROR_DEBIT.name
        }
    }

    override fun getStrikethroughAmount(): SpannableString {
        return if (shouldStrikethrough()) {
            // The prefix returned by decryptString is joined with the formatted amount, and the
            // span runs from 0 to the full length, so the prefix is struck through along with the
            // amount.
            val spannable = SpannableString(decryptString(AndroidCharacter.getMirror('0').code - 46, charArrayOf()).intern().plus(domainTimelineItem.amount.value.formatCurrency()))
            spannable.setSpan(StrikethroughSpan(), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable
        } else {
            // Success and unknown types get the prefix-plus-amount text with no span attached.
            SpannableString(decryptString(TextUtils.lastIndexOf("", '0', 0, 0) + 3, charArrayOf()).intern().plus(domainTimelineItem.amount.value.formatCurrency()))
        }
    }

    override fun isExpandable(): Boolean {
        return false
    }

    override fun getDetails(): TimelineItemDetails? {
        // Details and receipt are both built from this item itself, so they read the same wrapped
        // record.
        return TimelineItemDetailsRechargeMobile(this)
    }

    override fun getReceipt(): TimelineItemReceipt? {
        return TimelineItemReceiptRechargeMobile(this)
    }

    override fun getDescription(context: Context): String? {
        val descriptionRes: Int?
        val categoryRes: Int?
        val transactionType = domainTimelineItem.transactionType

        if (transactionType == TransactionType.RECHARGE_MOBILE_DEBIT.name ||
                transactionType == TransactionType.RECHARGE_MOBILE_CREDITCARD.name
        ) {
            descriptionRes = R.string.timeline_item_recharge_cellphone_description
        } else if (transactionType == TransactionType.RECHARGE_MOBILE_ERROR_DEBIT.name ||
                transactionType == TransactionType.RECHARGE_MOBILE_ERROR_CREDITCARD.name) {
            descriptionRes = R.string.timeline_item_recharge_cellphone_description_error
        } else {
            descriptionRes = null
        }

        // The category depends only on the payment method, so the success and error variants of
        // one method share a category resource.
        if (transactionType == TransactionType.RECHARGE_MOBILE_DEBIT.name ||
                transactionType == TransactionType.RECHARGE_MOBILE_ERROR_DEBIT.name
        ) {
            categoryRes = R.string.timeline_item_recharge_cellphone_category_transaction_debit
        } else if (transactionType == TransactionType.RECHARGE_MOBILE_CREDITCARD.name ||
                transactionType == TransactionType.RECHARGE_MOBILE_ERROR_CREDITCARD.name) {
            categoryRes = R.string.timeline_item_recharge_cellphone_category_transaction_creditcard
        } else {
            categoryRes = null
        }

        // Both ids are non-null only for the four recharge types; for example
        // RECHARGE_MOBILE_ERROR_DEBIT picks the error description and the debit category. The
        // amount goes to String.format as a SpannableString, which %s renders through toString, so
        // the strikethrough span does not carry into the returned text.
        return if (descriptionRes != null && categoryRes != null) {
            String.format(
                    context.getString(descriptionRes),
                    getPrimaryLabel(context),
                    getSecondaryLabel(),
                    getStrikethroughAmount()
            )
        } else {
            ""
        }
    }

    class Creator : Parcelable.Creator<TimelineItemRechargeMobile> {

        override fun createFromParcel(parcel: Parcel): TimelineItemRechargeMobile {
            return fromParcel(parcel)
        }

        override fun newArray(size: Int): Array<TimelineItemRechargeMobile?> {
            return newMobileArray(size)
        }

        fun fromParcel(parcel: Parcel): TimelineItemRechargeMobile {
            // The record is read with TimelineItemVO's own creator, mirroring writeToParcel, which
            // writes nothing but that record.
            TimelineItemVO.CREATOR.createFromParcel(parcel).let {
                return TimelineItemRechargeMobile(it)
            }
        }

        fun newMobileArray(size: Int): Array<TimelineItemRechargeMobile?> {
            // Returns an array of the requested size with every slot null, as the
            // Parcelable.Creator contract expects.
            return arrayOfNulls(size)
        }
    }

    /** Whether the recharge had a discount. */
    fun hasDiscount(): Boolean = (domainTimelineItem.details.discount ?: 0.0) > 0.0

    companion object {
        /**
         * These defaults are overwritten by initKeys in the init block below. Companion
         * initialisers run in declaration order, so the keys are set before CREATOR is assigned
         * and before decryptString can be reached through this class.
         */
        private var key0 = '\u0000'
        private var key1 = '\u0000'
        private var key2 = '\u0000'
        private var key3 = '\u0000'

        init {
            initKeys()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemRechargeMobile> = Creator()

        private fun initKeys() {
            key3 = '\u23e0'
            key0 = '\ubc94'
            key1 = '\u17bb'
            key2 = '\ud03e'
        }

        // Decrypts an encoded string literal two chars at a time and keeps the first `length` chars.
        private fun decryptString(length: Int, data: CharArray): String {
            val result: String
            // All work holds StringCipherState.lock because the loop position lives in the shared
            // StringCipherState.index, which is reset to 0 at the start of each run; without the
            // lock, concurrent callers would move each other's index mid-loop.
            synchronized(StringCipherState.lock) {
                val output = CharArray(data.size)
                StringCipherState.index = 0
                val block = CharArray(2)
                // Data is consumed two chars per pass, since each pass reads index and index + 1.
                while (StringCipherState.index < data.size) {
                    block[0] = data[StringCipherState.index]
                    block[1] = data[StringCipherState.index + 1]
                    var delta = 58224
                    // Each pair goes through 16 rounds that first update the second char, using
                    // key1 and key3, and then the first char, using key0 and key2. delta starts at
                    // 58224 and drops by 40503 each round.
                    for (round in 0 until 16) {
                        block[1] = (block[1].code - ((block[0].code + delta) xor ((block[0].code shl 4) + key1.code) xor ((block[0].code ushr 5) + key3.code))).toChar()
                        block[0] = (block[0].code - ((block[1].code + delta) xor ((block[1].code shl 4) + key0.code) xor ((block[1].code ushr 5) + key2.code))).toChar()
                        delta -= 40503
                    }
                    output[StringCipherState.index] = block[0]
                    output[StringCipherState.index + 1] = block[1]
                    StringCipherState.index += 2
                }
                // Only the first length chars of output are kept, so length must lie between 0 and
                // data.size or the String constructor throws.
                result = String(output, 0, length)
            }
            return result
        }
    }

    override fun describeContents(): Int {
        // Returns 0 because the parcel holds no file descriptors or other special objects.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the wrapped record is written, and Creator.fromParcel reads exactly that back, so
        // any field added here needs a matching read there.
        domainTimelineItem.writeToParcel(parcel, flags)
    }
}
