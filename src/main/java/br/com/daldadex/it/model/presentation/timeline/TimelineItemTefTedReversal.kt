/*
 * Presents a reversed transfer entry in a timeline by wrapping a TimelineItemVO and answering the
 * TimelineItem display hooks with fixed colors, string resources and a struck-through amount. The
 * accessibility text reuses the date, subtitle and struck amount. Parcelling writes only the
 * wrapped VO, and Creator rebuilds the item by reading a VO back, so both sides must stay in step.
 * The companion object sets its keys when the class loads, and decodeString later mixes them into
 * the amount's prefix.
 */
package br.com.daldadex.it.model.presentation.timeline

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.Gravity
import android.view.View
import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsTefTedReversal
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceipt
import com.daldadex.iti.core.extensions.formatAmount
import com.daldadex.iti.core.extensions.getColorCompat
import crypto.CipherState

/**
 * Not expandable but clickable; most optional fields such as priority, reference, receipt and
 * secondary text are null.
 */
class TimelineItemTefTedReversal(private val domainTimelineItem: TimelineItemVO) :
    TimelineItem(domainTimelineItem),
    Parcelable {

    override fun getAccessibilityText(context: Context): String {
        // Argument order must match the placeholders in acs_payment_refunded.
        return context.getString(
            R.string.acs_payment_refunded,
            getDateText(context),
            getFormattedDate(),
            getSubtitle(),
            getStrikethroughAmount()
        )
    }

    override fun isExpandable(): Boolean = false

    override fun getSubtitle(): String {
        // A missing description yields an empty subtitle rather than null.
        return domainTimelineItem.transaction.description ?: ""
    }

    override fun getDetails(): TimelineItemDetails {
        return TimelineItemDetailsTefTedReversal(this)
    }

    override fun getTextColor(context: Context): Int {
        return context.getColorCompat(R.color.black_dark_2A2A2A)
    }

    override fun getStatusText(context: Context): String {
        return context.getString(R.string.payment_refunded)
    }

    /**
     * Joins the prefix with the formatted amount and strikes through everything from index 2
     * onward, so the first two characters stay plain.
     */
    override fun getStrikethroughAmount(): SpannableString {
            val prefix = decodeString(
                (View.MeasureSpec.makeMeasureSpec(0, 0) + 19110).toChar(),
                charArrayOf(),
                charArrayOf(),
                charArrayOf(),
                Gravity.getAbsoluteGravity(0, 0)
            ).intern()
            val formattedAmount = domainTimelineItem.transaction.amount.formatAmount()

            val string = SpannableString("$prefix$formattedAmount")

            val prefixLength = 2
            // For a seven-character string, the span runs from 2 to 7; EXCLUSIVE_EXCLUSIVE keeps
            // text later inserted at either edge outside the strike.
            string.setSpan(StrikethroughSpan(), prefixLength, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return string
        }

    override fun getAccentColor(context: Context): Int {
        return context.getColorCompat(R.color.grey_dark_6B6B6B)
    }

    override fun isClickable(): Boolean = true

    override val priority: Int?
        get() = null

    override fun getAmount(): Double? = null

    override val reference: String?
        get() = null

    override fun getSecondaryText(): String? = null

    override fun getReceipt(): TimelineItemReceipt? = null

    override fun getIconLabel(context: Context): String {
        return context.getString(R.string.icon_money)
    }

    override fun getIconColor(context: Context): Int {
        return context.getColorCompat(R.color.grey_dark_6B6B6B)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The VO is the only parcelled state, and createFromParcel reads it back the same way.
        domainTimelineItem.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<TimelineItemTefTedReversal> {
        override fun createFromParcel(parcel: Parcel): TimelineItemTefTedReversal {
            return TimelineItemTefTedReversal(TimelineItemVO.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TimelineItemTefTedReversal?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * These three values are XORed into every character that decodeString produces.
         */
        private var decodeKeyChar: Char = '\u0000'
        private var decodeKeyInt: Int = 0
        private var decodeKeyLong: Long = 0L

        init {
            initDecodeKeys()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemTefTedReversal> = Creator()

        /**
         * Runs from the init block when the companion loads, before decodeString can be used.
         */
        internal fun initDecodeKeys() {
            decodeKeyInt = 1391832308
            decodeKeyChar = '\u0000'
            decodeKeyLong = 0L
        }

        // Decodes an obfuscated string constant.
        private fun decodeString(seed: Char, key: CharArray, state: CharArray, data: CharArray, offset: Int): String {
            // CipherState holds the loop index and current value, so the shared lock keeps
            // concurrent decodes from overwriting each other's progress.
            synchronized(CipherState.lock) {
                // Cloning leaves the caller's arrays untouched.
                val keyCopy = key.clone()
                val stateCopy = state.clone()
                keyCopy[0] = (seed.code xor keyCopy[0].code).toChar()
                stateCopy[2] = (stateCopy[2].code + offset.toChar().code).toChar()
                val length = data.size
                val result = CharArray(length)
                CipherState.index = 0
                while (CipherState.index < length) {
                    // Both indices cycle modulo 4: at index 0, stateIndex is 2 and keyIndex is 3.
                    val stateIndex = (CipherState.index + 2) % 4
                    val keyIndex = (CipherState.index + 3) % 4
                    // Multiplies a key slot by 32718 and adds a state slot; the remainder modulo
                    // 65535 becomes the new key, e.g. key 1 and state 0 give 32718.
                    CipherState.current =
                        ((keyCopy[CipherState.index % 4].code * 32718 + stateCopy[stateIndex].code) % 65535).toChar()
                    // Keeps the quotient as a carry in the state slot for later steps.
                    stateCopy[keyIndex] = ((keyCopy[keyIndex].code * 32718 + stateCopy[stateIndex].code) / 65535).toChar()
                    keyCopy[keyIndex] = CipherState.current
                    // Each output char is the new key XOR the data char XOR the companion keys,
                    // cut back to 16 bits.
                    result[CipherState.index] = (keyCopy[keyIndex].code.toLong() xor
                        data[CipherState.index].code.toLong() xor
                        decodeKeyLong xor
                        decodeKeyInt.toLong() xor
                        decodeKeyChar.code.toLong()).toInt().toChar()
                    CipherState.index++
                }
                return String(result)
            }
        }
    }
}
