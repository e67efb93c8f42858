package br.com.daldadex.it.model.presentation.timeline

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsLegalBlock

/** The timeline row of a court-ordered block of the balance: its details (and receipt) read the posting through it. */
class TimelineItemLegalBlock(val domainTimelineItem: TimelineItemVO) : TimelineItem(domainTimelineItem), Parcelable {

    override fun createDetails(): TimelineItemDetails = TimelineItemDetailsLegalBlock(this)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = domainTimelineItem.writeToParcel(parcel, flags)

    /** The block's dates (when the court order was processed). */
    val dates: Dates get() = Dates(domainTimelineItem.transaction.statusDate ?: domainTimelineItem.timestamp.orEmpty())

    class Dates(val processedAt: String)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemLegalBlock> = object : Parcelable.Creator<TimelineItemLegalBlock> {
            override fun createFromParcel(parcel: Parcel): TimelineItemLegalBlock = TimelineItemLegalBlock(TimelineItemVO.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int): Array<TimelineItemLegalBlock?> = arrayOfNulls(size)
        }
    }
}
