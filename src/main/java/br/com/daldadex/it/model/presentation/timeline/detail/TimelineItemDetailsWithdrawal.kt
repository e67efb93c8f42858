package br.com.daldadex.it.model.presentation.timeline.detail

import android.os.Parcel
import android.os.Parcelable
import android.content.Context
import br.com.daldadex.it.model.presentation.timeline.TimeLineItemDetailsBlank
import br.com.daldadex.it.model.presentation.timeline.TimelineItemWithdrawal

/** The details of a digital withdrawal; its reversal (TimelineItemDetailsWithdrawalReversal) retitles them. */
open class TimelineItemDetailsWithdrawal(private val withdrawal: TimelineItemWithdrawal) : TimeLineItemDetailsBlank(withdrawal), Parcelable {
    override fun getTitle(context: Context): String = withdrawal.getTitle(context)
    override fun getSummary(context: Context): String? = withdrawal.getDescription()?.toString()

    /** The label the help texts give the withdrawal (its row's title without a context: the posting's category). */
    open fun adjustmentLabel(): String = withdrawal.getCategory().orEmpty()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = withdrawal.writeToParcel(parcel, flags)

    companion object {
        /** Details travel as their row (the details screens read them from their arguments). */
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimelineItemDetailsWithdrawal> {
            override fun createFromParcel(parcel: Parcel) = TimelineItemDetailsWithdrawal(TimelineItemWithdrawal.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int) = arrayOfNulls<TimelineItemDetailsWithdrawal>(size)
        }
    }
}
