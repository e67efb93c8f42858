/*
 * Adapts a credit-card barcode bill-payment timeline item to the detail-screen contract of
 * TimelineItemDetails. It supplies text, avatar, support inquiry, card data and a set of
 * capability flags. Most getters read the wrapped barcodeItem and branch on the transaction-type
 * string from its timeline VO. Parceling goes entirely through the wrapped item: writeToParcel
 * writes only barcodeItem, and CREATOR rebuilds it with TimelineItemBarcodeCreditCard.CREATOR, so
 * state added to this class would not survive a round trip. applyTag sends analytics page names
 * that a companion helper rebuilds from a character table under a shared lock.
 */
package br.com.daldadex.it.model.presentation.timeline.detail

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.R
import br.com.daldadex.it.features.timeline.TimelineAdobeTracker
import br.com.daldadex.it.features.timeline.toTransactionType
import br.com.daldadex.it.features.timeline.details.TagType
import br.com.daldadex.it.model.domain.core.PersonType
import br.com.daldadex.it.model.domain.timeline.TransactionType
import br.com.daldadex.it.model.presentation.timeline.TimelineItemBarcodeCreditCard
import com.daldadex.iti.core.extensions.formattedDate
import com.daldadex.iti.core.extensions.formattedDateTime
import crypto.StringCipherState

class TimelineItemDetailsBarcodeCreditCard(private val barcodeItem: TimelineItemBarcodeCreditCard) : TimelineItemDetails(barcodeItem), Parcelable, TimelineAdobeTracker {

    override fun getFormattedDate(): String {
        // Only the date part is shown, because showTime is false.
        return item.getTimelineItemVO().timestamp().formattedDateTime(showTime = false)
    }

    override fun getDescriptionText(context: Context): String {
        return context.getString(R.string.btn_change_cancel)
    }

    override fun getHint(context: Context): String {
        return context.getString(R.string.payment_sent)
    }

    /**
     * The card-payment type yields a "to name" label built from the beneficiary, the card-tax type
     * yields a fixed fee label, and any other type yields the payee title. For example, a PJ
     * beneficiary with a null title and the name "Ana" gives to_name filled with "Ana".
     */
    override fun getLocalizedName(context: Context): String {
        val tag: String = item.getTimelineItemVO().transactionType()
        var result: String = when (tag) {
            TransactionType.BILL_PAYMENT_CREDITCARD.name -> {
                val typeIndicator = when (this.barcodeItem.type()) {
                    PersonType.PF_PERSON -> barcodeItem.beneficiary().name ?: ""
                    // PJ prefers the title and falls back to the name, then to an empty string; PF
                    // uses only the name.
                    PersonType.PJ_PERSON -> barcodeItem.beneficiary().title ?: barcodeItem.beneficiary().name ?: ""
                }
                context.getString(R.string.to_name, typeIndicator)
            }
            TransactionType.BILL_PAYMENT_CREDITCARD_TAX.name -> {
                context.getString(R.string.credit_card_usage_fee)
            }
            else -> {
                // The return inside the elvis leaves the whole function with an empty string when
                // the payee title is null, skipping the assignment to result.
                barcodeItem.transactionDetail().payee().title() ?: return ""
            }
        }
        return result
    }

    override fun getAvatarInfo(context: Context): TimelineItemDetailsAvatarInfo {
        // Only BILL_PAYMENT_CREDITCARD gets the card icon; the tax type and every other type get
        // the percent icon.
        val icon: String = if (barcodeItem.getTimelineItemVO().transactionType() == TransactionType.BILL_PAYMENT_CREDITCARD.name)
            context.getString(R.string.icon_credit_card)
         else context.getString(R.string.icon_percent)
        return TimelineItemDetailsAvatarInfo(icon)
    }

    override fun getAccountInfo(context: Context): TimelineItemDetailsAccountInfo {
        return TimelineItemDetailsAccountInfo()
    }

    override fun isFavorite(): Boolean {
        // The result is false only for BOLETO and BILL_PAYMENT, so both credit-card types count as
        // favorites.
        val transaction = barcodeItem.getTimelineItemVO().transactionType().toTransactionType()
        return when (transaction) {
            TransactionType.BOLETO, TransactionType.BILL_PAYMENT -> false
            else -> true
        }
    }

    override fun getSupportInfo(context: Context): TimelineItemDetailsHelpInfo {
        val paymentInfo = barcodeItem.beneficiary()
        // The beneficiary's name, agency, account and date go into a help block, which is then
        // embedded with the display text and the transaction date into the generic credit-card
        // inquiry.
        val transactionData = context.getString(R.string.timeline_help_info, paymentInfo.name, paymentInfo.agency, paymentInfo.account,
                paymentInfo.date)
        val info = String.format(transactionData)

        val title = context.getString(R.string.attendance_faqs_iti_pay)
        val inquiry = context.getString(R.string.attendance_faqs_creditcard_generic_message,
                getDisplayText(), barcodeItem.transactionDetail().timestamp().formattedDate(), info)
        return TimelineItemDetailsHelpInfo(title, inquiry)
    }

    override fun getHelpInfo(context: Context): TimelineItemDetailsHelpInfo {
        return TimelineItemDetailsHelpInfo()
    }

    override fun getHistory(context: Context): List<TimelineItemDetailsHistory> {
        return listOf()
    }

    override fun getIcon(context: Context): Drawable {
        return ShapeDrawable()
    }

    override fun getTransferTax(): TimelineItemDetailsTransferTax {
        return TimelineItemDetailsTransferTax()
    }

    override fun getCreditCardInfo(context: Context): TimelineItemDetailsCreditCard {
        // Null beneficiary fields become empty strings, and the trailing flag is always true for
        // this item type.
        return TimelineItemDetailsCreditCard(barcodeItem.beneficiary().type ?: "", barcodeItem.beneficiary().beneficiaryDoc ?: "",
                barcodeItem.beneficiary().beneficiaryCode ?: "", true)
    }

    fun getPaymentNote(): String {
        // The payment note is the payee code, or an empty string when there is none.
        return barcodeItem.transactionDetail().payee().payeeCode() ?: ""
    }

    override fun applyTag(context: Context, tag: TagType?) {
        // Bill payment and boleto share one tracked page name, and card payment uses another,
        // built with reverse set to false. For these types nothing is tracked when pageName is
        // null, and super.applyTag is not called either. Every other type, including the card-tax
        // type, falls through to the parent.
        val transaction = barcodeItem.getTimelineItemVO().transactionType().toTransactionType()
        when (transaction) {
            TransactionType.BILL_PAYMENT, TransactionType.BOLETO -> if (transaction.pageName != null) {
                trackPage(decodeString(true, intArrayOf(), byteArrayOf()).intern())
            }
            TransactionType.BILL_PAYMENT_CREDITCARD -> if (transaction.pageName != null)
                trackPage(decodeString(false, intArrayOf(), byteArrayOf()).intern())
            else -> super.applyTag(context, tag)
        }
    }

    override fun getBankName(context: Context): String {
    	return ""
    }

    /**
     * Among the constant flags that follow, only isCancelable, isRecurring and isLocked return
     * true. Bank name, category name and raw code are empty strings.
     */
    override fun hasDiscount(): Boolean {
        return false
    }

    override fun isCancelable(): Boolean {
        return true
    }

    override fun hasReceipt(): Boolean {
        return false
    }

    override fun isScheduled(): Boolean {
        return false;
    }

    override fun isReversible(): Boolean {
        return false
    }

    override fun isShared(): Boolean {
        return false
    }

    override fun getCategoryName(context: Context): String {
    	return ""
    }

    override fun isRecurring(): Boolean {
        return true;
    }

    override fun isLocked(): Boolean {
        return true
    }

    override fun isInternational(): Boolean {
        return false
    }

    override fun getRawCode(): String {
        return ""
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the wrapped item is written, which matches CREATOR reading exactly one
        // TimelineItemBarcodeCreditCard back.
        barcodeItem.writeToParcel(dest, flags)
    }

    override fun isPending(): Boolean {
        return false;
    }

    override fun isRefundable(): Boolean {
        return false
    }

    override fun hasAttachment(): Boolean {
        return false
    }

    override fun isSelected(): Boolean {
        return false
    }

    override fun isVisible(): Boolean {
        return false;
    }

    override fun isEnabled(): Boolean {
        return false;
    }

    override fun isAvatarShown(): Boolean {
        return false;
    }

    override fun isConfirmed(): Boolean {
        return false
    }

    override fun isBlocked(): Boolean {
        return false
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object {

        /**
         * This is the source table that decodeString copies a slice from, starting at params[0]
         * for params[1] characters.
         */
        private val cipherChars = charArrayOf()

        @JvmField
        val CREATOR = object : Parcelable.Creator<TimelineItemDetailsBarcodeCreditCard> {
            override fun createFromParcel(parcel: Parcel): TimelineItemDetailsBarcodeCreditCard {
                return TimelineItemDetailsBarcodeCreditCard(TimelineItemBarcodeCreditCard.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<TimelineItemDetailsBarcodeCreditCard?> {
                return arrayOfNulls(size)
            }
        }

        // Rebuilds an encoded string literal from a slice of the packed character table.
        private fun decodeString(reverse: Boolean, params: IntArray, bits: ByteArray?): String {
            // The lock is needed because StringCipherState.index is shared loop state. Concurrent
            // calls would otherwise advance each other's counter.
            synchronized(StringCipherState.lock) {
                // Layout of params: start offset in the table, length, a per-character subtraction
                // applied last, and a left-rotation amount.
                val start = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var chars = CharArray(length)
                System.arraycopy(cipherChars, start, chars, 0, length)
                // When bits are given, each output code is twice the input code plus its bit,
                // minus the previous output code. For example, inputs 50 and 60 with bits 1 and 0
                // give 101, then 120 minus 101, which is 19.
                if (bits != null) {
                    val decoded = CharArray(length)
                    StringCipherState.index = 0
                    var previous = '\u0000'
                    while (StringCipherState.index < length) {
                        if (bits[StringCipherState.index].toInt() == 1) {
                            decoded[StringCipherState.index] = ((chars[StringCipherState.index].code shl 1) + 1 - previous.code).toChar()
                        } else {
                            decoded[StringCipherState.index] = ((chars[StringCipherState.index].code shl 1) - previous.code).toChar()
                        }
                        previous = decoded[StringCipherState.index]
                        StringCipherState.index++
                    }
                    chars = decoded
                }
                // This rotates left by rotation places. With length 5 and rotation 2, "abcde"
                // becomes "cdeab": copy[2..4] lands at 0..2 and copy[0..1] lands at 3..4.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val offset = length - rotation
                    System.arraycopy(copy, 0, chars, offset, rotation)
                    System.arraycopy(copy, rotation, chars, 0, offset)
                }
                // Reversal runs after rotation, so swapping the order of these steps would change
                // the result.
                if (reverse) {
                    val reversed = CharArray(length)
                    StringCipherState.index = 0
                    while (StringCipherState.index < length) {
                        reversed[StringCipherState.index] = chars[length - StringCipherState.index - 1]
                        StringCipherState.index++
                    }
                    chars = reversed
                }
                // This reads params[2] again, which is the same value as shift, and subtracts it
                // from every character code as the final step.
                if (shift > 0) {
                    StringCipherState.index = 0
                    while (StringCipherState.index < length) {
                        chars[StringCipherState.index] = (chars[StringCipherState.index].code - params[2]).toChar()
                        StringCipherState.index++
                    }
                }
                return String(chars)
            }
        }
    }
}
