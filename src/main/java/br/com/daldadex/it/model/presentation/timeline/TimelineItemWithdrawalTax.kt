package br.com.daldadex.it.model.presentation.timeline

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsWithdrawalTax

/** The timeline row of the fee of a digital withdrawal: its details (and receipt) read the posting through it. */
class TimelineItemWithdrawalTax(val domainTimelineItem: TimelineItemVO) : TimelineItem(domainTimelineItem), Parcelable {

    override fun createDetails(): TimelineItemDetails = TimelineItemDetailsWithdrawalTax(this)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = domainTimelineItem.writeToParcel(parcel, flags)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemWithdrawalTax> = object : Parcelable.Creator<TimelineItemWithdrawalTax> {
            override fun createFromParcel(parcel: Parcel): TimelineItemWithdrawalTax = TimelineItemWithdrawalTax(TimelineItemVO.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int): Array<TimelineItemWithdrawalTax?> = arrayOfNulls(size)
        }
    }
}
