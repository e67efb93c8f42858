package br.com.daldadex.it.model.presentation.timeline

import br.com.daldadex.it.model.domain.timeline.TimelineItemDetailsVO
import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsMedBlock

/** The timeline row of a block of a Pix under the special return mechanism (MED): its details (and receipt) read the posting through it. */
class TimelineItemMedBlock(val domainTimelineItem: TimelineItemVO) : TimelineItem(domainTimelineItem), Parcelable {

    override fun createDetails(): TimelineItemDetails = TimelineItemDetailsMedBlock(this)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = domainTimelineItem.writeToParcel(parcel, flags)

    /** The Pix the block stands on (its payer, description and payment date). */
    val originalTransaction: TimelineItemDetailsVO get() = domainTimelineItem.details

    /** The block itself (its date). */
    val blockInfo: TimelineItemVO.Detail get() = domainTimelineItem.detail

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemMedBlock> = object : Parcelable.Creator<TimelineItemMedBlock> {
            override fun createFromParcel(parcel: Parcel): TimelineItemMedBlock = TimelineItemMedBlock(TimelineItemVO.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int): Array<TimelineItemMedBlock?> = arrayOfNulls(size)
        }
    }
}
