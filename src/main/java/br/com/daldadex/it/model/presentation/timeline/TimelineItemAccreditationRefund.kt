/*
 * Presents an accreditation refund entry of a timeline by wrapping a TimelineItemVO and answering
 * TimelineItem's display queries from it. Amount, category, detail and status text and the
 * formatted value come from the wrapped item's details(), while colors, icon and title come from
 * Android resources through the given Context. The description joins decoded text with the
 * currency value and the creation date. Parceling writes only the wrapped item, and CREATOR
 * rebuilds the wrapper from it, so both sides rely on TimelineItemVO's own parcel format.
 */
package br.com.daldadex.it.model.presentation.timeline

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsAccreditationRefund
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceipt
import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.core.extensions.formatDate
import com.daldadex.iti.core.extensions.getColorCompat

private const val KEY_A = '\u5ae2'
private const val KEY_B = '\uba9c'
private const val KEY_C = '\uc075'
private const val KEY_E = '\ub14f'

// Decodes an obfuscated string: each pair of chars is run back through 16 TEA-like rounds,
// then the first `length` chars are kept.
private fun decryptString(length: Int, encrypted: CharArray): String {
    val decrypted = CharArray(encrypted.size)
    val block = CharArray(2)
    var index = 0
    // Each step reads two chars, so the input length must be even; an odd length would read past
    // the end at index + 1.
    while (index < encrypted.size) {
        block[0] = encrypted[index]
        block[1] = encrypted[index + 1]
        // Each pair restarts from the same sum. In every round the second char is updated from the
        // first, then the first is updated from the new second, and sum drops by a fixed step.
        var sum = 58224
        repeat(16) {
            block[1] = (block[1].code - (((block[0].code + sum) xor ((block[0].code shl 4) + KEY_B.code)) xor ((block[0].code ushr 5) + KEY_E.code))).toChar()
            block[0] = (block[0].code - (((block[1].code + sum) xor ((block[1].code shl 4) + KEY_A.code)) xor ((block[1].code ushr 5) + KEY_C.code))).toChar()
            sum -= 40503
        }
        decrypted[index] = block[0]
        decrypted[index + 1] = block[1]
        index += 2
    }
    // The output array has the input's size, and only its first length chars are returned.
    return String(decrypted, 0, length)
}

/**
 * The constructor item is kept as a private property, so every getter reads from it directly and
 * nothing is cached.
 */
class TimelineItemAccreditationRefund constructor(private val domainTimelineItem: TimelineItemVO) : TimelineItem(domainTimelineItem), Parcelable {


    /**
     * Amount comes from details().amount(), while getFormattedValue and getDescription use
     * details().value() instead.
     */
    override fun getAmount() = domainTimelineItem.details().amount()


    override fun createDetails(): TimelineItemDetails = TimelineItemDetailsAccreditationRefund(this)

    override fun getAccentColor(context: Context): Int {
        return context.getColorCompat(R.color.green_dark_0A6E3C)
    }

    override fun getSecondaryColor(context: Context): Int = context.getColorCompat(R.color.grey_dark_6B6B6B)

    override fun getIconLabel(context: Context): String = context.getString(R.string.icon_money)


    override fun getPrimaryColor(context: Context): Int = context.getColorCompat(R.color.black_dark_2A2A2A)

    override fun getCategoryId(): Int? = domainTimelineItem.details().categoryId()

    override fun getReceipt(): TimelineItemReceipt? = null



    /**
     * Always returns an empty string through getEmptyMessage, which ignores its context.
     */
    override fun getFallbackText(context: Context): String = getEmptyMessage(context)
    private fun getEmptyMessage(context: Context) = ""


    override fun isReceiptSupported() = true

    override fun isCompleted(): Boolean = true


    override fun getTypeName() = decryptString(10, charArrayOf())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the wrapped item is written, since the wrapper holds no other state;
        // createFromParcel reads that same item back.
        domainTimelineItem.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0

    override fun isDetailAvailable(): Boolean = false

    override fun getTitle(context: Context): String = context.getString(R.string.accreditation_refund_timeline_title)

    override fun getDetailText(): String = domainTimelineItem.details().detailText()

    override fun getDescription(context: Context): String {
        // The result is a prefix text, then the value formatted as currency, then a joining text,
        // then createdAt from timelineData() formatted as a date.
        return StringBuilder().append(decryptString(13, charArrayOf()))
            .append(formatCurrency(domainTimelineItem.details().value())).append(decryptString(52, charArrayOf()))
            .append(timelineData().createdAt().formatDate()).toString()
    }

    /**
     * Uses the same details().value() as getDescription, wrapped in a SpannableString so spans can
     * be set on it.
     */
    override fun getFormattedValue() = SpannableString(formatCurrency(domainTimelineItem.details().value()))

    override fun getStatusText(): String {
       return domainTimelineItem.details().statusText()
    }

    companion object CREATOR : Parcelable.Creator<TimelineItemAccreditationRefund> {
        override fun createFromParcel(parcel: Parcel): TimelineItemAccreditationRefund {
            // Must read exactly what writeToParcel wrote, which is a single TimelineItemVO.
            return TimelineItemAccreditationRefund(TimelineItemVO.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TimelineItemAccreditationRefund?> {
            return arrayOfNulls(size)
        }
    }

    fun getDomainTimelineItem() = domainTimelineItem
}
