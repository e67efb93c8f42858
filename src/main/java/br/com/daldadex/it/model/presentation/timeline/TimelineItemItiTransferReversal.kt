package br.com.daldadex.it.model.presentation.timeline

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsItiTransferReversal

/** The timeline row of the reversal of a transfer between app accounts: its details (and receipt) read the posting through it. */
class TimelineItemItiTransferReversal(val domainTimelineItem: TimelineItemVO) : TimelineItem(domainTimelineItem), Parcelable {

    override fun createDetails(): TimelineItemDetails = TimelineItemDetailsItiTransferReversal(this)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = domainTimelineItem.writeToParcel(parcel, flags)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemItiTransferReversal> = object : Parcelable.Creator<TimelineItemItiTransferReversal> {
            override fun createFromParcel(parcel: Parcel): TimelineItemItiTransferReversal = TimelineItemItiTransferReversal(TimelineItemVO.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int): Array<TimelineItemItiTransferReversal?> = arrayOfNulls(size)
        }
    }
}
