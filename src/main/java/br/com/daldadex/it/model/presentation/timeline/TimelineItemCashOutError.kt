/*
 * Models a failed Pix cash-out as a timeline entry, shown with muted colours and a struck-through
 * amount. The category string of the wrapped TimelineItemVO is matched to a CategoryTransaction,
 * and that match decides the icon, whether the "via" label shows and whether the item counts as
 * open banking. Only the domain item goes into a Parcel, and CREATOR rebuilds the entry from it. A
 * private top-level helper rebuilds text from a slice of a char table.
 */
package br.com.daldadex.it.model.presentation.timeline

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import androidx.annotation.StringRes
import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsPix
import com.daldadex.iti.core.extensions.getColorCompat
import com.daldadex.iti.core.extensions.toCurrency

class TimelineItemCashOutError(domainTimelineItem: TimelineItemVO) : TimelineItemPIX(domainTimelineItem), Parcelable {

    override val domainTimelineItem: TimelineItemVO = domainTimelineItem

    override fun getStatusText(context: Context): String = context.getString(R.string.cashout_title_timeline)

    override fun getLabelColor(context: Context): Int = context.getColorCompat(R.color.black_dark_2A2A2A)

    override fun getAmountColor(context: Context): Int = context.getColorCompat(R.color.grey_dark_6B6B6B)

    override fun getAccessibilityDescription(context: Context): String {
        // The five values fill the resource's placeholders in this order, so the string resource
        // must list them the same way.
        return context.getString(R.string.timeline_cashout_payment_acessibility)
            .format(getTitle(context), getDescription(), getDisplayKey(), getFormattedAmount(), buildSubtitle(context))
    }

    private fun buildSubtitle(context: Context): String {
        // A blank label gives an empty subtitle, and the decoder is not called.
        val subtitle = getOpenBankingLabel(context).takeUnless { it.isBlank() }
        return subtitle?.let { decodeString(false, intArrayOf(), byteArrayOf()) + it } ?: ""
    }

    override fun getIconDescription(context: Context) = context.getString(getIconResId())

    override fun getFormattedAmount(): SpannableString {
        // isStrikethrough is always true here, so the span covers the whole currency text, from 0
        // to its length.
        return SpannableString(domainTimelineItem.amount.value.toCurrency()).also {
            if (isStrikethrough()) {
                it.setSpan(StrikethroughSpan(), 0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    override fun getDisplayKey(): String {
        return getPixKeyValue()
    }

    /**
     * The label is empty for SCHEDULED_ERROR, SCHEDULED_ERROR_OPB and PAYMENTS_REJECTED_OPB, and
     * is shown for every other category, including an unknown one.
     */
    override fun getViaLabel(context: Context): String = if (isRejectedPayment || isOpenBankingType()) "" else context.getString(R.string.cashout_label_timeline)

    override fun isOpenBankingType(): Boolean {
        return when (getCategoryTransaction()) {
            TimelineItemDetailsPix.CategoryTransaction.SCHEDULED_ERROR_OPB,
            TimelineItemDetailsPix.CategoryTransaction.PAYMENTS_REJECTED_OPB -> true
            else -> false
        }
    }

    override fun getOpenBankingLabel(context: Context): String = if (isOpenBankingType()) context.getString(R.string.pix_item_open_banking) else ""

    /**
     * A missing or blank scheduledDate counts as not scheduled.
     */
    override fun isScheduled(): Boolean = getPixData().scheduledDate?.isNotBlank() ?: false

    override fun getVisualDepth() = 0

    override fun isCancelable() = true

    override fun isStrikethrough(): Boolean = true

    val isRejectedPayment: Boolean
        get() {
            // True only for the two scheduled-error categories. PAYMENTS_REJECTED_OPB and
            // unmatched categories give false.
            return when (getCategoryTransaction()) {
                TimelineItemDetailsPix.CategoryTransaction.SCHEDULED_ERROR_OPB -> true
                TimelineItemDetailsPix.CategoryTransaction.PAYMENTS_REJECTED_OPB -> false
                TimelineItemDetailsPix.CategoryTransaction.SCHEDULED_ERROR -> true
                else -> false
            }
        }

    @StringRes
    private fun getIconResId(): Int {
        // For example, SCHEDULED_ERROR skips both OPB branches, has isRejectedPayment true, and
        // gets icon_calendar_normal. A null category gets icon_money.
        return when (getCategoryTransaction()) {
            TimelineItemDetailsPix.CategoryTransaction.SCHEDULED_ERROR_OPB -> R.string.icon_calendar_outline
            TimelineItemDetailsPix.CategoryTransaction.PAYMENTS_REJECTED_OPB -> R.string.icon_calendar_outline
            else -> if (isRejectedPayment) {
                R.string.icon_calendar_normal
            } else {
                R.string.icon_money
            }
        }
    }

    // Unknown category names yield null instead of throwing.
    private fun getCategoryTransaction(): TimelineItemDetailsPix.CategoryTransaction? {
        return try {
            // The match is exact and case-sensitive against the enum constant names.
            enumValueOf<TimelineItemDetailsPix.CategoryTransaction>(domainTimelineItem.category)
        } catch (e: Exception) {
            null
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the domain item is written, so createFromParcel must read exactly one
        // TimelineItemVO back.
        domainTimelineItem.writeToParcel(parcel, flags)
    }

    /**
     * Gives null when createDetails returns something other than TimelineItemDetailsPix.
     */
    fun getIsDebitOpenBanking(): TimelineItemDetailsPix? = createDetails() as? TimelineItemDetailsPix

    companion object CREATOR : Parcelable.Creator<TimelineItemCashOutError> {
        override fun createFromParcel(parcel: Parcel): TimelineItemCashOutError {
            return TimelineItemCashOutError(TimelineItemVO.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TimelineItemCashOutError?> {
            return arrayOfNulls(size)
        }
    }
}

private val encodedChars = charArrayOf()

// Restores a string kept in encoded form inside [encodedChars].
private fun decodeString(reversed: Boolean, params: IntArray, bits: ByteArray?): String {
    // params holds offset, length, shift and rotation in that order, and the slice offset to
    // offset plus length must lie inside encodedChars.
    val offset = params[0]
    val length = params[1]
    val shift = params[2]
    val rotation = params[3]
    var chars = CharArray(length)
    System.arraycopy(encodedChars, offset, chars, 0, length)
    if (bits != null) {
        val decoded = CharArray(length)
        var previous = '\u0000'
        for (index in 0 until length) {
            if (bits[index].toInt() == 1) {
                // Each output char is twice the stored code, plus the bit, minus the previous
                // output char. The result depends on the one before it, so the loop has to run
                // from left to right.
                decoded[index] = ((chars[index].code shl 1) + 1 - previous.code).toChar()
            } else {
                decoded[index] = ((chars[index].code shl 1) - previous.code).toChar()
            }
            previous = decoded[index]
        }
        chars = decoded
    }
    if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        // This rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
        // "cdeab".
        val rest = length - rotation
        System.arraycopy(copy, 0, chars, rest, rotation)
        System.arraycopy(copy, rotation, chars, 0, rest)
    }
    if (reversed) {
        val flipped = CharArray(length)
        for (index in 0 until length) {
            flipped[index] = chars[length - index - 1]
        }
        chars = flipped
    }
    if (shift > 0) {
        for (index in 0 until length) {
            // Each code is lowered by shift, so with shift 1 the char 'b' becomes 'a'.
            chars[index] = (chars[index].code - params[2]).toChar()
        }
    }
    return String(chars)
}
