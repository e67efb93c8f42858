/*
 * Wraps a TimelineItemVO as a cash-in timeline entry with no receipt, header, footer, badge,
 * subtitle or reversal, showing its amount in green and a title chosen from the transaction type
 * and the inherited isBankTransfer flag. The details screen gets a TimelineItemDetailsTefTedCashin
 * built from this object. Parcelling writes only the wrapped domain item, and CREATOR rebuilds the
 * entry from it.
 */
package br.com.daldadex.it.model.presentation.timeline

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.domain.timeline.TransactionType
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsTefTedCashin
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceipt
import com.daldadex.iti.core.extensions.formatAmount
import com.daldadex.iti.core.extensions.resolveColor

class TimelineItemTefTedCashin(private val domainTimelineItem: TimelineItemVO) : TimelineItem(domainTimelineItem), Parcelable {

    override fun isDetailAvailable() = false

    override fun getReceipt(): TimelineItemReceipt? = null

    override fun getHeader(): String? = null

    override fun getFooter(): String? = null

    override val isReversible = false

    override fun getBadgeCount(): Int? = null

    override fun getSubtitle(): String = ""

    override fun getAccessibilityLabel(context: Context): String {
        // The inherited isBankTransfer flag picks the template, so the same entry is announced
        // differently from the title it shows.
        val messageTemplate = context.getString(
            if (isBankTransfer)
                R.string.timeline_cashin_transfer_accessibility
            else
                R.string.timeline_transfer_credit_accessibility
        )

        // The arguments fill the template in this order: date, time, title, formatted amount. Both
        // string resources must keep their placeholders in that order.
        return String.format(
            messageTemplate,
            formatDateLabel(context),
            getTimeLabel(),
            getTitle(context),
            getAmountText())
    }

    override fun getIconText(context: Context) = context.getString(R.string.icon_money)

    override fun getAmountText(): SpannableString = SpannableString(domainTimelineItem.details.amount.formatAmount())

    override fun getAmountValue(): Double? = null

    override fun getAmountColor(context: Context) = context.resolveColor(R.color.green_dark_0A6E3C)

    override fun getTitle(context: Context): String {
        // Types are compared by enum name as strings. Any type other than CASHIN_TEF or CASHIN_TED
        // yields an empty title.
        return if (domainTimelineItem.transactionType == TransactionType.CASHIN_TEF.name ||
                domainTimelineItem.transactionType == TransactionType.CASHIN_TED.name) {
            if (isBankTransfer) {
                context.getString(R.string.timeline_generic_cashin)
            } else {
                // A null description becomes an empty title rather than null.
                domainTimelineItem.details.description.orEmpty()
            }
        } else ""
    }

    override fun getPriority(context: Context): Int = 0

    override fun getTitleColor(context: Context) = context.resolveColor(R.color.black_dark_2A2A2A)

    override fun getDetails(): TimelineItemDetails = TimelineItemDetailsTefTedCashin(this)

    // Parcelable
    //----------------------------------------------------------------------------------------------

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the domain item goes into the parcel, so createFromParcel must read the same layout
        // through TimelineItemVO.CREATOR. Any state added to this class is lost across parcelling
        // unless both sides change.
        domainTimelineItem.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<TimelineItemTefTedCashin> {

        override fun createFromParcel(parcel: Parcel): TimelineItemTefTedCashin {
            // This mirrors writeToParcel by reading back just the wrapped item.
            return TimelineItemTefTedCashin(TimelineItemVO.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TimelineItemTefTedCashin?> {
            return arrayOfNulls(size)
        }
    }
}
