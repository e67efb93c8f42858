/*
 * Presents one adjustment entry in the timeline by wrapping a TimelineItemVO and deriving its
 * display values from one test: whether its transaction type and entry mode string equals the name
 * of TRANSFER_CREDIT_BKOFFI. That test picks the amount prefix, the amount color and the cashin or
 * cashout accessibility description. Cancel, refund, receipt, badge and reference members return
 * fixed false, null, zero or empty values. Parceling writes only the wrapped value object, and the
 * nested Creator rebuilds the item from it.
 */
package br.com.daldadex.it.model.presentation.timeline

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.view.KeyEvent
import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.domain.timeline.TransactionTypeAndEntryMode
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsItiAdjustment
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceipt
import com.daldadex.iti.core.extensions.formatText
import com.daldadex.iti.core.extensions.getColorCompat
import crypto.CipherState

class TimeLineItemItiAdjustment(domainTimelineItem: TimelineItemVO) : TimelineItem(domainTimelineItem), Parcelable {
    /**
     * Same object passed to the superclass; every override reads from it, and it is the only state
     * written to a parcel.
     */
    val timelineItem: TimelineItemVO = domainTimelineItem

    override fun cashoutLabel(context: Context): String =
        context.getString(R.string.timeline_iti_adjustment_cashout)

    override fun iconText(context: Context): String =
        context.getString(R.string.icon_wrench)

    override fun textColor(context: Context): Int =
        context.getColorCompat(R.color.black_dark_2A2A2A)

    /**
     * Any type other than the backoffice credit gets a decoded prefix before the formatted amount,
     * while the backoffice credit shows the formatted value alone.
     */
    override fun getAmountText(): SpannableString = if (timelineItem.transactionTypeAndEntryMode() != TransactionTypeAndEntryMode.TRANSFER_CREDIT_BKOFFI.name) {
            SpannableString(decodeString(KeyEvent.normalizeMetaState(0) + 64811, charArrayOf()).intern() + timelineItem.amount().value().formatText())
        } else {
            SpannableString(timelineItem.amount().value().formatText())
        }

    override fun amountColor(context: Context): Int {
        // Backoffice credits are drawn in dark green, and every other type uses the same dark
        // black as textColor.
        return if (timelineItem.transactionTypeAndEntryMode() == TransactionTypeAndEntryMode.TRANSFER_CREDIT_BKOFFI.name)
            context.getColorCompat(R.color.green_dark_0A6E3C) else
            context.getColorCompat(R.color.black_dark_2A2A2A)
    }

    override fun getDetails(): TimelineItemDetails = TimelineItemDetailsItiAdjustment(this)

    override fun description(context: Context): String {
        // Both branches pass headerText, summaryText and getAmountText in that order, so neither
        // resource string may reference more than three format arguments.
        if (timelineItem.transactionTypeAndEntryMode() == TransactionTypeAndEntryMode.TRANSFER_CREDIT_BKOFFI.name) {
            val desc = context.getString(R.string.acs_timeline_iti_adjustment_cashin_desc)
            return String.format(desc, headerText(context), summaryText(), getAmountText())
        } else {
            val desc = context.getString(R.string.acs_timeline_iti_adjustment_cashout_desc)
            return String.format(desc, headerText(context), summaryText(), getAmountText())
        }
    }

    override val cancelable: Boolean
        get() = false

    override fun statusFlag(context: Context): Int = 0

    override val refundable: Boolean
        get() = false

    override fun getSecondaryText(): String? = null

    override fun getReceipt(): TimelineItemReceipt? {
        return null
    }

    override fun getAmount(): Double? = null

    override val reference: String?
        get() = null

    override fun getBadgeCount(): Int? = null

    override fun getSubtitle(): String = ""

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes exactly one TimelineItemVO, which createFromParcel reads back; both sides must change
     * together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        timelineItem.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<TimeLineItemItiAdjustment> {
        override fun createFromParcel(parcel: Parcel): TimeLineItemItiAdjustment {
            return TimeLineItemItiAdjustment(TimelineItemVO.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TimeLineItemItiAdjustment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        private const val STRING_KEY = -9142174997294233448L

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<TimeLineItemItiAdjustment> = Creator()

        // Decodes an obfuscated string by XOR with a position-dependent key and a fixed key.
        private fun decodeString(key: Int, chars: CharArray): String {
            // The key and loop index live in shared CipherState fields, so the lock is held for
            // the whole loop to stop a concurrent decode from overwriting them mid-string.
            synchronized(CipherState.lock) {
                CipherState.key = key
                val result = CharArray(chars.size)
                CipherState.index = 0
                while (CipherState.index < chars.size) {
                    // The XOR with the Long constant is narrowed to Int and then to Char, so only
                    // the low 16 bits of each result are kept.
                    result[CipherState.index] =
                        ((chars[CipherState.index].code xor CipherState.index * CipherState.key).toLong() xor STRING_KEY).toInt().toChar()
                    CipherState.index++
                }
                return String(result)
            }
        }
    }
}
