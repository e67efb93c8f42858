/*
 * Presents a credit-card bill-payment reversal from the timeline on a detail screen, building its
 * date, names, hint, icon, support text, history and card data from the wrapped item. Most yes/no
 * answers are fixed constants, and labels and icons switch between
 * BILL_PAYMENT_REVERSAL_CREDITCARD and the other types. Parcelling writes and reads only the
 * wrapped item, so a parcelled copy rebuilds the same view. Analytics tagging passes the result of
 * a companion decoder to trackAdobe; that decoder shares a lock and an index counter held in
 * DecodeState3.
 */
package br.com.daldadex.it.model.presentation.timeline.detail

import br.com.daldadex.it.model.presentation.timeline.info
import br.com.daldadex.it.model.presentation.timeline.personType
import br.com.daldadex.it.model.presentation.timeline.domainItem
import br.com.daldadex.it.model.presentation.timeline.transaction
import br.com.daldadex.it.model.presentation.timeline.details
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
import br.com.daldadex.it.model.presentation.timeline.TimelineItemBarcodeCreditCardReversal
import com.daldadex.iti.core.extensions.formatShortDate
import com.daldadex.iti.core.extensions.formatTimestamp
import com.daldadex.iti.core.extensions.getColorResource
import com.daldadex.iti.core.extensions.getThemeColor
import crypto.DecodeState3

/**
 * Keeps no state beyond barcodeItem, so every value shown is derived from it on each call.
 */
class TimelineItemDetailsBarcodeCreditCardReversal(
	private val barcodeItem: TimelineItemBarcodeCreditCardReversal
) : TimelineItemDetails(barcodeItem),
    Parcelable,
    TimelineAdobeTracker {

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<TimelineItemDetailsBarcodeCreditCardReversal> {
        /**
         * Source buffer that decodeString copies its slices from.
         */
        private val encodedChars = charArrayOf()

        override fun createFromParcel(parcel: Parcel): TimelineItemDetailsBarcodeCreditCardReversal {
            // Reads the parcel in the wrapped item's own format, matching writeToParcel, which
            // writes nothing else.
            return TimelineItemDetailsBarcodeCreditCardReversal(TimelineItemBarcodeCreditCardReversal.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TimelineItemDetailsBarcodeCreditCardReversal?> {
            return arrayOfNulls(size)
        }

        // Decodes a slice of encodedChars: optional bit mix, rotation, reversal and shift.
        private fun decodeString(reverse: Boolean, params: IntArray, flags: ByteArray?): String {
            // The lock is needed because DecodeState3.index is a shared loop counter; two callers
            // running at once would move each other's positions.
            synchronized(DecodeState3.lock) {
                // params holds offset, length, shift and rotation in that order, so it needs at
                // least four entries, and offset plus length must fit inside encodedChars or
                // arraycopy throws.
                val offset = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var chars = CharArray(length)
                System.arraycopy(encodedChars, offset, chars, 0, length)
                // flags holds one byte per character; each output code is twice the input code,
                // plus 1 when the flag is 1, minus the previous output code. Example: input 5 with
                // flag 1 and previous 0 gives 11; the next input 7 with flag 0 gives 14 - 11 = 3.
                if (flags != null) {
                    val decoded = CharArray(length)
                    DecodeState3.index = 0
                    var previous = 0
                    while (DecodeState3.index < length) {
                        val position = DecodeState3.index
                        decoded[position] = if (flags[position] == 1.toByte()) {
                            ((chars[position].code shl 1) + 1 - previous).toChar()
                        } else {
                            ((chars[position].code shl 1) - previous).toChar()
                        }
                        // Each character depends on the one decoded before it, so this loop must
                        // run left to right.
                        previous = decoded[position].code
                        DecodeState3.index++
                    }
                    chars = decoded
                }
                // Rotates left by rotation places. With length 5 and rotation 2, tail is 3 and
                // "abcde" becomes "cdeab"; a rotation larger than length makes tail negative and
                // arraycopy throws.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val tail = length - rotation
                    System.arraycopy(copy, 0, chars, tail, rotation)
                    System.arraycopy(copy, rotation, chars, 0, tail)
                }
                if (reverse) {
                    val reversed = CharArray(length)
                    DecodeState3.index = 0
                    while (DecodeState3.index < length) {
                        reversed[DecodeState3.index] = chars[length - DecodeState3.index - 1]
                        DecodeState3.index++
                    }
                    chars = reversed
                }
                // Subtracts shift from every code, for example 'd' (100) with shift 3 becomes 'a'
                // (97). The steps run in a fixed order: bit mix, rotation, reversal, then shift.
                if (shift > 0) {
                    DecodeState3.index = 0
                    while (DecodeState3.index < length) {
                        chars[DecodeState3.index] = (chars[DecodeState3.index].code - params[2]).toChar()
                        DecodeState3.index++
                    }
                }
                return String(chars)
            }
        }
    }

    /**
     * Shows only the date part of the transaction timestamp, with no time.
     */
    override fun getFormattedDate(): String = barcodeItem.transaction.date.formatTimestamp(showTime = false)

    override fun getDescriptionText(context: Context): String = context.getString(R.string.btn_change_cancel)

    override fun getHint(context: Context): String {
        val typeName = barcodeItem.transaction.typeName
        // Both reversal types get the refunded hint; any other type gets an empty hint.
        return if(typeName == TransactionType.BILL_PAYMENT_REVERSAL_CREDITCARD.name
            || typeName == TransactionType.BILL_PAYMENT_REVERSAL_CREDITCARD_TAX_CREDIT.name) {
            context.getString(R.string.payment_refunded)
        } else ""
    }

    override fun getLocalizedName(context: Context): String {
        // PF_PERSON uses recipientName, PJ_PERSON prefers payerName and then recipientName, and a
        // null result becomes "".
        val name = when(barcodeItem.personType) {
            PersonType.PF_PERSON -> barcodeItem.details.recipientName
            PersonType.PJ_PERSON -> barcodeItem.details.payerName ?: barcodeItem.details.recipientName ?: ""
        } ?: ""

        return  if (barcodeItem.transaction.typeName == TransactionType.BILL_PAYMENT_REVERSAL_CREDITCARD.name) {
            context.getString(R.string.to_name, name)
        } else {
            // Types other than BILL_PAYMENT_REVERSAL_CREDITCARD ignore the name and show feeLabel,
            // or the default usage-fee text when feeLabel is null.
            barcodeItem.info.feeLabel ?: context.getString(R.string.credit_card_usage_fee)
        }
    }

    override fun getAvatarInfo(context: Context): TimelineItemDetailsAvatarInfo {
        // The credit-card icon marks the plain reversal and the percent icon marks the other
        // types.
        val icon = if (barcodeItem.transaction.typeName == TransactionType.BILL_PAYMENT_REVERSAL_CREDITCARD.name) {
            context.getString(R.string.icon_credit_card)
        } else {
            context.getString(R.string.icon_percent)
        }

        return TimelineItemDetailsAvatarInfo(
            icon = icon
        )
    }

    override fun getAccountInfo(context: Context) = TimelineItemDetailsAccountInfo()

    override fun getSupportInfo(context: Context): TimelineItemDetailsHelpInfo {
        val details = barcodeItem.details
        val aux = context.getString(
            R.string.timeline_help_info,
            details.recipientName,
            details.document,
            details.agency,
            details.account
        )
        // With no arguments, String.format reads the filled help text as a format string a second
        // time.
        val formattedAux = String.format(aux)
        val question = context.getString(R.string.attendance_faqs_generic_keyword)
        // The support message combines the inherited display text, the short date of domainItem
        // and the filled account help text.
        val message = context.getString(
            R.string.attendance_faqs_creditcard_generic_message,
            getDisplayText(),
            barcodeItem.domainItem.date.formatShortDate(),
            formattedAux
        )
        return TimelineItemDetailsHelpInfo(question, message)
    }

    override fun getHelpInfo(context: Context) = TimelineItemDetailsHelpInfo()

    override fun getHistory(context: Context): List<TimelineItemDetailsHistory> {
        val scheduledDateOperation = barcodeItem.details.date?.formatTimestamp() ?: ""

        // The refund entry, dated with the transaction date, is listed above the original payment
        // entry, whose date includes the time and is empty when details.date is null.
        return listOf(
            TimelineItemDetailsHistory(
                title = context.getString(R.string.payment_refunded),
                date = getFormattedDate(),
                iconIdColor = context.getThemeColor(R.attr.gradientStart),
                iconImageColor = context.getColorResource(R.color.black_dark_2A2A2A)
            ),
            TimelineItemDetailsHistory(
                title = context.getString(R.string.payment_done),
                date = scheduledDateOperation,
                iconIdColor = context.getThemeColor(R.attr.gradientStart),
                iconImageColor = context.getColorResource(R.color.black_dark_2A2A2A)
            )
        )
    }

    /**
     * No raw payment code is offered for this reversal.
     */
    override fun getRawCode(): String = ""

    override fun getFooter(): String = barcodeItem.details.footerText ?: ""

    /**
     * A blank ShapeDrawable stands in because this screen draws no item icon.
     */
    override fun getIcon(context: Context): Drawable = ShapeDrawable()

    /**
     * The flags from here down are fixed. Visible, cancelable, editable, read and blocked are
     * true, and the rest are false whatever the transaction holds.
     */
    override fun isVisible(): Boolean = true

    override fun isEnabled(): Boolean = false

    override fun isAvatarShown(): Boolean = false

    override fun isRefundable(): Boolean = false

    override fun isReversible(): Boolean = false

    override fun isRecurring(): Boolean = false

    override fun hasReceipt(): Boolean = false

    override fun isCancelable(): Boolean = true

    override fun getBankName(context: Context): String = ""

    override fun getTransferTax(): TimelineItemDetailsTransferTax = TimelineItemDetailsTransferTax()

    /**
     * A missing card brand, holder or number becomes "", so the card view never receives null; the
     * last argument is always false.
     */
    override fun getCreditCardInfo(context: Context): TimelineItemDetailsCreditCard {
        val cardBrand = barcodeItem.details.cardBrand ?: ""
        val cardHolderName = barcodeItem.details.cardHolder ?: ""
        val cardNumber = barcodeItem.details.cardNumber ?: ""

        return TimelineItemDetailsCreditCard(
            cardBrand,
            cardHolderName,
            cardNumber,
            false
        )
    }

    override fun getStatusText(context: Context): String = ""

    override fun isPending(): Boolean = false

    override fun isFavorite(): Boolean = false

    override fun isConfirmed(): Boolean = false

    override fun isShared(): Boolean = false

    override fun isScheduled(): Boolean = false

    override fun isEditable(): Boolean = true

    override val isRead: Boolean = true

    override fun isSelected(): Boolean = false

    override fun isLocked(): Boolean = false

    override fun isInternational(): Boolean = false

    override fun isBlocked(): Boolean = true

    override fun hasAttachment(): Boolean = false

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Delegating keeps this class's parcel format identical to the wrapped item's, which
        // createFromParcel relies on.
        barcodeItem.writeToParcel(parcel, flags)
    }

    override fun applyTag(context: Context, type: TagType?) {
        // The raw typeName is first mapped to TransactionType; each reversal type sends a tag only
        // when its pageName is non-null, and any other type falls back to the superclass tagging.
        when(val transactionType = barcodeItem.transaction.typeName.toTransactionType()) {
            TransactionType.BILL_PAYMENT_REVERSAL_CREDITCARD -> {
                if(transactionType.pageName != null) {
                    trackAdobe(decodeString(false, intArrayOf(), byteArrayOf()))
                }
            }
            TransactionType.BILL_PAYMENT_REVERSAL_CREDITCARD_TAX_CREDIT -> {
                if(transactionType.pageName != null) {
                    trackAdobe(decodeString(false, intArrayOf(), byteArrayOf()))
                }
            }
            else -> {
                super.applyTag(context, type)
            }
        }
    }

}
