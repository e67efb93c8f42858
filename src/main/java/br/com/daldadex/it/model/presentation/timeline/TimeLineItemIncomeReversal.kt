/*
 * Presents a reversed income entry in the timeline as a gray, non-selectable item whose amount is
 * shown struck through. The wrapped TimelineItemVO is the only state: it supplies the amount for
 * display and is the sole payload written to and read from a Parcel. String literals come from
 * decodeString, which serializes access to the shared StringCipherState through its lock.
 */
package br.com.daldadex.it.model.presentation.timeline

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.KeyEvent
import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceipt
import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.core.extensions.getColorCompat
import crypto.StringCipherState

class TimeLineItemIncomeReversal(timeLineItemIncome: TimelineItemVO) : TimelineItem(timeLineItemIncome), Parcelable {

    /**
     * Kept as its own field so the amount and the parceling both read the same wrapped item.
     */
    private val timelineItem = timeLineItemIncome

    override fun getIconText(context: Context): String = context.getString(R.string.icon_income)
    override fun getTitle(context: Context): String = context.getString(R.string.timeline_income_reversal_title)
    override fun getIconColor(context: Context) = context.getColorCompat(R.color.gray_dark)
    override fun getTextColor(context: Context) = context.getColorCompat(R.color.black_dark_2A2A2A)
    override fun getStrikethroughAmount(): SpannableString {
        val spannableString = SpannableString(decodeString(11423, charArrayOf()).intern() + timelineItem.amount.value.formatCurrency())
        // The span starts at offset 2, so the first two characters stay plain and everything from
        // the third character on is struck through.
        spannableString.setSpan(StrikethroughSpan(), 2, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }
    override fun getBackgroundColor(context: Context) = context.getColorCompat(R.color.gray_dark)
    override fun getDetails(): TimelineItemDetails = TimeLineItemDetailsBlank(this)
    override fun getContentDescription(context: Context): String {
        // The SpannableString fills a %s slot through its text, so the spoken description carries
        // the amount without the strikethrough styling.
        return String.format(context.getString(R.string.timeline_income_reversal_content_description), getDescription(), getStrikethroughAmount())
    }

    override fun isSelectable(): Boolean = false
    override fun isActionable(): Boolean = true
    /**
     * The decoding key depends on the platform's maximum key code shifted right by 16 bits, so it
     * is computed at call time rather than fixed.
     */
    override fun getTypeKey(): String = decodeString(32141 - (KeyEvent.getMaxKeyCode() shr 16), charArrayOf()).intern()

    override fun getNullableCount(): Int? {
        return null
    }

    /**
     * No count, optional amount, label, subtitle or receipt is offered for this item type.
     */
    override fun getOptionalAmount(): Double? = null
    override fun getOptionalLabel(): String? = null
    override fun getOptionalSubtitle(): String? = null
    override fun getReceipt(): TimelineItemReceipt? = null

    class Creator : Parcelable.Creator<TimeLineItemIncomeReversal> {
        /**
         * Reads exactly what writeToParcel writes, a single TimelineItemVO, so both sides must
         * stay in the same format.
         */
        override fun createFromParcel(parcel: Parcel) = TimeLineItemIncomeReversal(TimelineItemVO.CREATOR.createFromParcel(parcel))
        override fun newArray(size: Int): Array<TimeLineItemIncomeReversal?> = arrayOfNulls(size)
    }

    companion object {
        private const val STRING_KEY = -3280354715741745265L

        @JvmField
        val CREATOR: Parcelable.Creator<TimeLineItemIncomeReversal> = Creator()

        // Decodes an obfuscated string using the shared cipher state
        private fun decodeString(key: Int, encoded: CharArray): String {
            // Key and index live in shared mutable state, so without the lock concurrent decodes
            // would overwrite each other's position and key.
            synchronized(StringCipherState.lock) {
                StringCipherState.key = key
                val decoded = CharArray(encoded.size)
                StringCipherState.index = 0
                while (StringCipherState.index < encoded.size) {
                    decoded[StringCipherState.index] =
                        ((encoded[StringCipherState.index].code xor StringCipherState.index * StringCipherState.key).toLong() xor STRING_KEY).toInt().toChar()
                    StringCipherState.index++
                }
                return String(decoded)
            }
        }
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        timelineItem.writeToParcel(parcel, flags)
    }
}
