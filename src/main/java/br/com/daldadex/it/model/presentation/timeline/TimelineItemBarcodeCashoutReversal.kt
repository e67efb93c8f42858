/*
 * Presents a reversed barcode cashout from a TimelineItemVO as a timeline row with a refunded
 * subtitle, grey title and amount, and a struck-through amount. Every display value is read from
 * the wrapped VO on each call, and the VO is also the only state written to and read from a
 * Parcel. Details reuse the plain cashout presentation, and there is no receipt.
 */
package br.com.daldadex.it.model.presentation.timeline

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsBarcodeCashout
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceipt
import com.daldadex.iti.core.extensions.formatAmount
import com.daldadex.iti.core.extensions.formatTimestamp
import com.daldadex.iti.core.extensions.getColorCompat
import obfuscation.XorDecoderState

class TimelineItemBarcodeCashoutReversal(
    private val domainTimelineItem: TimelineItemVO
) : TimelineItem(domainTimelineItem), Parcelable {

    override fun getTag(): String = domainTimelineItem.receipt.description.orEmpty()

    override fun getFormattedDate(): String = domainTimelineItem.timestamp.formatTimestamp(showTime = false)

    override fun moneyIcon(context: Context): String {
        return context.getString(R.string.icon_money)
    }

    override fun subtitle(context: Context): String {
        return context.getString(R.string.payment_refunded)
    }

    override fun getTitleColor(context: Context): Int {
        return context.getColorCompat(R.color.grey_dark_6B6B6B)
    }

    override fun getDefaultColor(context: Context): Int {
        return context.getColorCompat(R.color.black_dark_2A2A2A)
    }

    /**
     * Wraps the same VO in a TimelineItemBarcodeCashout, so the details screen shows the same data
     * as the non-reversed cashout.
     */
    override fun createDetails(): TimelineItemDetails = TimelineItemDetailsBarcodeCashout(TimelineItemBarcodeCashout(domainTimelineItem))

    override fun createReceipt(): TimelineItemReceipt? = null

    override fun getAmountText(): SpannableString {
            val elapsedCpuTime = Process.getElapsedCpuTime()
            // The prefix is stored obfuscated and decoded at runtime
            val prefix = decodeString(
                    (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 1300,
                    charArrayOf())
            // A missing receipt amount falls back to 0.0 instead of failing.
            val text = StringBuilder(prefix).append(domainTimelineItem.receipt.amount?.formatAmount() ?: 0.0).toString()
            val sp = SpannableString(text)
            // Setting the span needs the text to be at least two characters long, or setSpan
            // throws; characters before offset 2 stay unstruck.
            sp.setSpan(StrikethroughSpan(), 2, sp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return sp
        }

    override fun getAmountColor(context: Context) = context.getColorCompat(R.color.grey_dark_6B6B6B)

    override fun accessibilityText(context: Context): String {
        // The SpannableString is passed as a format argument, so it contributes only its text and
        // not its strikethrough.
        return context.getString(
                R.string.acs_payment_refunded,
                titleText(context),
                getTimeLabel(),
                getTag(),
                getAmountText())
    }

    override fun isEnabled(): Boolean = false

    override fun isSupported(): Boolean = true

    override fun getNullableInteger(): Int? = null
    override fun getNullableDouble(): Double? = null
    override fun getNullableString(): String? = null
    override fun getOptionalString(): String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the VO is written, so the Creator must rebuild the item from that same VO layout.
        domainTimelineItem.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<TimelineItemBarcodeCashoutReversal> {
        /**
         * Reads the VO through its own CREATOR and wraps it again, so it mirrors what
         * writeToParcel writes.
         */
        override fun createFromParcel(parcel: Parcel): TimelineItemBarcodeCashoutReversal = TimelineItemBarcodeCashoutReversal(
                TimelineItemVO.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<TimelineItemBarcodeCashoutReversal?> = arrayOfNulls(size)
    }

    companion object {
        private const val STRING_KEY = 821587620069972751L

        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemBarcodeCashoutReversal> = Creator()

        // XOR-decodes an obfuscated string using the shared decoder state
        private fun decodeString(seed: Int, chars: CharArray): String {
            // Seed and index are shared static fields, so the lock keeps concurrent callers from
            // overwriting each other's loop position.
            synchronized(XorDecoderState.lock) {
                XorDecoderState.seed = seed
                val decoded = CharArray(chars.size)
                XorDecoderState.index = 0
                while (XorDecoderState.index < chars.size) {
                    val index = XorDecoderState.index
                    // Each character is XORed with its index times the seed and then with the key,
                    // and the result keeps only its low 16 bits. At index 0 the seed term is zero,
                    // so only the key applies.
                    decoded[index] = ((chars[index].code xor (index * XorDecoderState.seed)).toLong() xor STRING_KEY).toInt().toChar()
                    XorDecoderState.index++
                }
                return String(decoded)
            }
        }
    }
}
