package br.com.daldadex.it.model.presentation.timeline

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.model.domain.timeline.TimelineItemVO
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsBarcodeScheduleCancel

/** The timeline row of a cancelled scheduled bank slip (barcode) payment: its details (and receipt) read the posting through it. */
class TimelineItemBarcodeScheduleCancel(val domainTimelineItem: TimelineItemVO) : TimelineItem(domainTimelineItem), Parcelable {

    override fun createDetails(): TimelineItemDetails = TimelineItemDetailsBarcodeScheduleCancel(this)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = domainTimelineItem.writeToParcel(parcel, flags)

    /** The cancelled payment (its schedule holds the slip's typed line). */
    val payment: Payment get() = Payment(Schedule(domainTimelineItem.details.barcode))

    class Payment(val schedule: Schedule)
    class Schedule(val code: String?)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineItemBarcodeScheduleCancel> = object : Parcelable.Creator<TimelineItemBarcodeScheduleCancel> {
            override fun createFromParcel(parcel: Parcel): TimelineItemBarcodeScheduleCancel = TimelineItemBarcodeScheduleCancel(TimelineItemVO.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int): Array<TimelineItemBarcodeScheduleCancel?> = arrayOfNulls(size)
        }
    }
}
