/*
 * Turns a salary portability timeline record into a timeline list item. Most display values are
 * fixed; the amount text is formatted from the wrapped record's transaction, and the portability
 * fields are gathered into a details object. Parceling writes and reads only the wrapped record,
 * so that record is the item's whole state.
 */
package br.com.daldadex.it.model.presentation.timeline

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import br.com.daldadex.it.R
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceipt
import br.com.daldadex.iti.portability.domain.vo.SalaryPortabilityTimelineDetailsV0
import com.daldadex.iti.core.extensions.getColorCompat
import com.daldadex.iti.core.extensions.toFormattedAmount

class TimeLineItemSalaryPortability (private val timeLineItemIncome: TimelineItemVO): TimelineItem(timeLineItemIncome), Parcelable {

    override fun getTitle(context: Context): String {
        return context.getString(R.string.timeline_salary_portability_title)
    }

    override fun getSubtitle(): String {
            return ""
        }

    override fun getAccessibilityText(context: Context): String {
        // The spannable amount is passed as plain text through toString, so any spans are dropped
        // from the spoken string.
        return context.getString(
            R.string.timeline_item_salary_portability_accessibility,
            getAmountText().toString(),
            accessibilityDetail())
    }

    /**
     * No numeric amount is exposed here, while getAmountText still formats the transaction amount
     * for display.
     */
    override fun getAmount(): Double? = null

    override fun getAmountText(): SpannableString = SpannableString(timeLineItemIncome.transaction.amount.toFormattedAmount())

    override fun getAmountColor(context: Context): Int {
        return context.getColorCompat(R.color.green_dark_0A6E3C)
    }

    override fun getTitleColor(context: Context): Int = context.getColorCompat(R.color.black_dark_2A2A2A)

    override fun getBackgroundColor(context: Context): Int = Color.TRANSPARENT

    override fun getCategory(): String? = null

    override val date: String?
        get() = null

    override fun getIconFont(context: Context): String = context.getString(R.string.iti_icon_itaufonts_salarios)

    override fun getDetails(): TimelineItemDetails = TimeLineItemDetailsBlank(this)

    override val receiptId: Int?
        get() = null

    override fun getReceipt(): TimelineItemReceipt? = null

    override val isSelected: Boolean
        get() = false

    /**
     * This item is fixed as not enabled and, above, as not selected, whatever the record holds.
     */
    override fun isEnabled(): Boolean = false

    val portabilityDetails: SalaryPortabilityTimelineDetailsV0
        get() {

            val account = timeLineItemIncome.transaction.portabilityAccount ?: ""
            val bank = timeLineItemIncome.transaction.portabilityBank ?: ""
            val bankCode = timeLineItemIncome.transaction.portabilityBankCode ?: ""
            val branch = timeLineItemIncome.transaction.portabilityAgency ?: ""
            val routine = timeLineItemIncome.transaction.portabilityRoutineType ?: ""
            val routineCode = timeLineItemIncome.transaction.portabilityRoutineCode ?: ""
            val value = timeLineItemIncome.transaction.amount
            val userName = timeLineItemIncome.transaction.portabilityUserName ?: ""

            // Arguments are positional: userName goes before value, unlike the order of the locals
            // above.
            return SalaryPortabilityTimelineDetailsV0(
                    account,
                    bank,
                    bankCode,
                    branch,
                    routine,
                    routineCode,
                    userName,
                    value
            )
        }

    /**
     * Must mirror writeToParcel: only the record is read back. Any field added to this class must
     * be written and read in both places, in the same order.
     */
    constructor(source: Parcel): this(TimelineItemVO.CREATOR.createFromParcel(source))

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        timeLineItemIncome.writeToParcel(parcel, flags)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<TimeLineItemSalaryPortability> = object : Parcelable.Creator<TimeLineItemSalaryPortability> {
            override fun createFromParcel(source: Parcel): TimeLineItemSalaryPortability = TimeLineItemSalaryPortability(source)
            override fun newArray(size: Int): Array<TimeLineItemSalaryPortability?> = arrayOfNulls(size)
        }
    }

}
