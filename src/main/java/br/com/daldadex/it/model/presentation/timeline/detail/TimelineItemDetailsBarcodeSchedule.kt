package br.com.daldadex.it.model.presentation.timeline.detail

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.model.presentation.timeline.TimeLineItemDetailsBlank
import br.com.daldadex.it.model.presentation.timeline.TimelineItemBarcodeSchedule

/** The details of a scheduled bank-slip payment: what its row shows, with no more sections. */
open class TimelineItemDetailsBarcodeSchedule(item: TimelineItemBarcodeSchedule) : TimeLineItemDetailsBlank(item), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = (item as TimelineItemBarcodeSchedule).writeToParcel(parcel, flags)

    companion object {
        /** Details travel as their row (the details screens read them from their arguments). */
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimelineItemDetailsBarcodeSchedule> {
            override fun createFromParcel(parcel: Parcel) = TimelineItemDetailsBarcodeSchedule(TimelineItemBarcodeSchedule.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int) = arrayOfNulls<TimelineItemDetailsBarcodeSchedule>(size)
        }
    }
}
