/*
 * Builds the detail view for a withdrawal reversal timeline entry from a wrapped
 * TimelineItemWithdrawalReversal, which is also handed to the superclass. Text comes from fixed
 * string resources, except the help message, which adds an adjustment label and the domain item's
 * formatted timestamp. Parceling stores only the wrapped item, and the Creator rebuilds the detail
 * from it, so writing and reading must stay symmetric.
 */
package br.com.daldadex.it.model.presentation.timeline.detail

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import br.com.daldadex.it.R
import br.com.daldadex.it.model.presentation.timeline.TimelineItemWithdrawalReversal

import com.daldadex.iti.core.extensions.toFormattedString

class TimelineItemDetailsWithdrawalReversal constructor(
    private val withdrawalReversal: TimelineItemWithdrawalReversal
) : TimelineItemDetailsWithdrawal(withdrawalReversal), Parcelable {
    /**
     * Title and summary return the same refund string.
     */
    override fun getTitle(context: Context): String {
        return context.getString(R.string.timeline_digital_withdrawal_refund_by_iti)
    }

    override fun getSummary(context: Context): String {
        return context.getString(R.string.timeline_digital_withdrawal_refund_by_iti)
    }

    override fun getDescription(context: Context): String {
        return context.getString(R.string.timeline_digital_withdrawal_refund_descrition)
    }

    /**
     * The two format arguments are the inherited adjustmentLabel() and the formatted timestamp, in
     * that order, so they must match the placeholder order in the chat message resource.
     */
    override fun getHelpInfo(context: Context): TimelineItemDetailsHelpInfo {
        return TimelineItemDetailsHelpInfo(
            context.getString(R.string.attendance_faqs_iti_adjusments),
            context.getString(
                R.string.attendance_chat_manual_adjustments_generic_message,
                adjustmentLabel(),
                withdrawalReversal.getDomainItem().timestamp().toFormattedString()
            )
        )
    }

    fun getReversalText(context: Context) = withdrawalReversal.getIconLabel(context)

    /**
     * Only the wrapped item is written, so any state added to this class would be lost on restore.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        withdrawalReversal.writeToParcel(dest, flags)
    }

    override fun isEditable() = false

    override fun isCancelable() = false

    override fun isExpandable() = false

    override fun isHighlighted() = false

    /**
     * Selectable and dismissible are the only flags here that return true.
     */
    override fun isSelectable() = true

    override fun isDismissible() = true

    override fun isEnabled() = false

    override fun isClickable() = false

    override fun isDeletable() = false

    override fun isShareable() = false

    override fun isPinned() = false

    override fun isLoading() = false

    override fun hasDivider() = false

    override fun isHeaderVisible() = false

    override fun isReadOnly() = false

    override fun hasAttachment() = false

    override fun isExpired() = false

    override fun isCompleted() = false

    override fun isRecurring() = false

    override fun isFailed() = false

    class Creator : Parcelable.Creator<TimelineItemDetailsWithdrawalReversal> {

        override fun createFromParcel(parcel: Parcel) = readFromParcel(parcel)

        override fun newArray(size: Int) = newReversalArray(size)

        fun newReversalArray(size: Int) = arrayOfNulls<TimelineItemDetailsWithdrawalReversal>(size)

        /**
         * Reads the item back through its own CREATOR, mirroring writeToParcel.
         */
        fun readFromParcel(source: Parcel) = TimelineItemDetailsWithdrawalReversal(withdrawalReversal = TimelineItemWithdrawalReversal.CREATOR.createFromParcel(source))

    }

    companion object  {

        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemDetailsWithdrawalReversal> = Creator()
    }

}
