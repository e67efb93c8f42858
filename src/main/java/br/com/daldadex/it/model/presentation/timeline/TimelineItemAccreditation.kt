/*
 * Adapts a domain timeline record into a presentation item for an accreditation entry. Icon, title
 * and colours come from Android resources, while description, amount, code and texts come from the
 * record's details. Description and accessibility text join strings from the companion's decode
 * helper with the formatted detail value and the display date. Parcelling writes only the wrapped
 * domain record, and the CREATOR rebuilds the item by reading that record back, so both sides must
 * stay in step.
 */
package br.com.daldadex.it.model.presentation.timeline

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsAccreditation
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceipt
import com.daldadex.iti.core.extensions.colorCompat
import com.daldadex.iti.core.extensions.formatted
import com.daldadex.iti.core.extensions.toDisplayDate

class TimelineItemAccreditation(private val domainItem: TimelineItemVO) : TimelineItem(domainItem), Parcelable {

    override fun getIconName(context: Context) = context.getString(R.string.icon_money)
    override fun getTitle(context: Context) = context.getString(R.string.accreditation_charge_timeline_title)
    override fun getIconColor(context: Context) = context.colorCompat(R.color.grey_dark_6B6B6B)
    override fun getTextColor(context: Context) = context.colorCompat(R.color.black_dark_2A2A2A)
    /**
     * The description is a decoded prefix followed by the details value passed through
     * formatted(), wrapped in a SpannableString without any spans.
     */
    override fun getDescription(): SpannableString {
        val prefix = decode(byteArrayOf(), 127, null, null).intern()
        val description = domainItem.details().value().formatted()
        val formattedText = prefix + description
        return SpannableString(formattedText)
    }
    override fun getBackgroundColor(context: Context) = context.colorCompat(R.color.black_dark_2A2A2A)
    /**
     * The details object receives this item itself, so it reads from the same wrapped domain
     * record.
     */
    override fun createDetails(): TimelineItemDetails = TimelineItemDetailsAccreditation(this)
    /**
     * The parts are joined in this order: prefix, formatted value, a second decoded piece, then
     * the item timestamp rendered by toDisplayDate.
     */
    override fun getAccessibilityText(context: Context): String {
        val prefix = decode(byteArrayOf(), 127, null, null).intern()
        val description = domainItem.details().value().formatted()
        val value = decode(byteArrayOf(), 127, null, null).intern()
        val valueWithText = item().timestamp().toDisplayDate()
        return prefix + description + value + valueWithText
    }
    /**
     * These four accessors forward directly to the domain record's details and pass along whatever
     * nullable value it returns.
     */
    override fun getPrimaryText(): String? = domainItem.details().primaryText()
    override fun getSecondaryText(): String? = domainItem.details().secondaryText()
    override fun getAmount(): Double? = domainItem.details().amount()
    override fun getCode(): Int? = domainItem.details().code()

    override fun getSubtitle(context: Context): String = getSecondarySubtitle(context)
    private fun getSecondarySubtitle(context: Context): String = ""
    override fun getDeepLink() = decode(byteArrayOf(), 127, null, null).intern()
    override fun getReceipt(): TimelineItemReceipt? = null
    /**
     * These flags are fixed for every accreditation item regardless of the record, and no receipt
     * is offered.
     */
    override fun isExpandable() = false
    override fun isVisible() = true
    override fun isEnabled() = true

    override fun describeContents() = 0
    /**
     * Only the domain record is written, so createFromParcel must read exactly what TimelineItemVO
     * writes here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = domainItem.writeToParcel(parcel, flags)

    companion object CREATOR : Parcelable.Creator<TimelineItemAccreditation> {

        // Because useByteKeys is a constant true, decode returns from its first branch on every
        // call.
        private val useByteKeys = true
        private val useCharKeys = true
        private val charTable = charArrayOf()
        private val charShift = 118

        /**
         * Decodes a string whose characters are indices into [charTable],
         * stored in reverse order and shifted by [offset] and [charShift].
         */
        private fun decode(bytes: ByteArray?, offset: Int, chars: CharArray?, ints: IntArray?): String {
            val table = charTable
            val shift = charShift
            // Bytes are read from the end backwards: with three bytes, result[0] comes from
            // bytes[2]. Each byte plus offset selects a table entry, and shift is then subtracted
            // from that char. A null array throws NullPointerException, and a sum outside the
            // table throws ArrayIndexOutOfBoundsException.
            if (useByteKeys) {
                val length = bytes!!.size
                val result = CharArray(length)
                for (index in 0 until length) {
                    result[index] = table[bytes[length - 1 - index] + offset] - shift
                }
                return String(result)
            }
            if (useCharKeys) {
                val length = chars!!.size
                val result = CharArray(length)
                for (index in 0 until length) {
                    result[index] = table[chars[length - 1 - index].code - offset] - shift
                }
                return String(result)
            }
            val length = ints!!.size
            val result = CharArray(length)
            for (index in 0 until length) {
                result[index] = table[ints[length - 1 - index] - offset] - shift
            }
            return String(result)
        }

        // The domain record is read through TimelineItemVO.CREATOR, mirroring writeToParcel, and
        // then wrapped in a new item.
        override fun createFromParcel(parcel: Parcel): TimelineItemAccreditation = TimelineItemAccreditation(TimelineItemVO.CREATOR.createFromParcel(parcel))
        override fun newArray(size: Int): Array<TimelineItemAccreditation?> = arrayOfNulls(size)
    }
}
