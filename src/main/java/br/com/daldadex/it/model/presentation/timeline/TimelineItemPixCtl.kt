/*
 * Adapts a Pix timeline domain item for the timeline list, choosing its status text, status color
 * and struck-through amount by comparing the item's transaction type string with the names of two
 * TransactionType constants. Labels, colors and accessibility text are resolved from the Context
 * passed at call time, so the wrapped domain item is the only state. Parceling writes just that
 * domain item, and the nested Creator rebuilds the wrapper from it, so both sides depend on
 * TimelineItemVO's own parcel format.
 */
package br.com.daldadex.it.model.presentation.timeline

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan

import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.domain.timeline.TransactionType
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsPixCtl
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceipt

import com.daldadex.iti.core.extensions.format
import com.daldadex.iti.core.extensions.getColorCompat

class TimelineItemPixCtl(private val domainItem: TimelineItemVO) : TimelineItem(domainItem), Parcelable {

    override val viewType: Int = 0

    override fun getIconLabel(context: Context): String = context.getString(R.string.icon_money)

    /**
     * The comparison uses enum names because transactionType is a string, and any other type
     * yields an empty label.
     */
    override fun getStatusLabel(context: Context): String =
        if (domainItem.transactionType == TransactionType.PIX_CREDIT_SUSPECTED_FRAUD.name)
            context.getString(R.string.pix_item_med_block)
        else if(domainItem.transactionType == TransactionType.PIX_CTL_UNBLOCK.name)
            context.getString(R.string.pix_item_med_unblock)
        else ""

    override fun getSubtitle(): String = description

    override fun getNote(): String? = null
    override fun getHint(context: Context): String = ""
    override fun getTextColor(context: Context): Int = context.getColorCompat(R.color.gray_dark_6B6B6B)
    override fun isExpandable(): Boolean = false

    override fun getAccentColor(context: Context): Int = context.getColorCompat(R.color.black_dark_2A2A2A)

    /**
     * Suspected fraud and the fallback share the same dark color, and only an unblock turns the
     * status green.
     */
    override fun getStatusColor(context: Context): Int {
        return if (domainItem.transactionType == TransactionType.PIX_CREDIT_SUSPECTED_FRAUD.name)
            context.getColorCompat(R.color.black_dark_2A2A2A)
        else if (domainItem.transactionType == TransactionType.PIX_CTL_UNBLOCK.name)
            context.getColorCompat(R.color.green_active_007A47)
        else context.getColorCompat(R.color.black_dark_2A2A2A)
    }

    override fun getBadgeCount(): Int? = null

    // Falls back to an empty text when the domain item has no description
    val description: String
    get() = domainItem.value.description ?: ""

    override fun getAmount(): Double? = null
    /**
     * Only for suspected fraud, the strikethrough covers the whole formatted value, from 0 to its
     * length; any other type shows the amount plain.
     */
    override fun getStrikethroughAmount(): SpannableString {
        val content: SpannableString =
            SpannableString(domainItem.value.formattedValue.format())
        if(domainItem.transactionType == TransactionType.PIX_CREDIT_SUSPECTED_FRAUD.name)
            content.setSpan(
                StrikethroughSpan(),
                0,
                content.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        return content
    }

    override val iconUrl: String? = null

    override fun getReceipt(): TimelineItemReceipt? = null

    override fun getDetails(): TimelineItemDetails = TimelineItemDetailsPixCtl(this)

    override fun getKeyViaLabel(context: Context): String = context.getString(R.string.pix_key_via)
    /**
     * Reuses the same label, title, subtitle and amount shown on screen, so the spoken text
     * follows their rules; toString drops the strikethrough span.
     */
    override fun getContentDescription(context: Context): String {
        return context.getString(
            R.string.pix_ctl_block_content_description,
            getStatusLabel(context),
            getTitle(),
            getSubtitle(),
            getStrikethroughAmount().toString(),
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Writing only the domain item means any field added here must also be read back in
        // readFromParcel, in the same order.
        domainItem.writeToParcel(parcel, flags)
    }

    override fun isClickable(): Boolean = true
    override fun isEnabled(): Boolean = false

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemPixCtl> = Creator()
    }

    class Creator: Parcelable.Creator<TimelineItemPixCtl> {

        override fun createFromParcel(parcel: Parcel): TimelineItemPixCtl = parcel.readFromParcel()

        override fun newArray(size: Int): Array<TimelineItemPixCtl?> = newTimelineItemArray(size)

        fun newTimelineItemArray(size: Int): Array<TimelineItemPixCtl?> = arrayOfNulls(size)

        /**
         * Mirrors writeToParcel by reading a TimelineItemVO through its own CREATOR and wrapping
         * it.
         */
        fun Parcel.readFromParcel(): TimelineItemPixCtl {
            return TimelineItemPixCtl(TimelineItemVO.CREATOR.createFromParcel(this))
        }
    }
}
