package br.com.daldadex.it.model.presentation.timeline.detail

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.it.model.presentation.timeline.TimeLineItemDetailsBlank
import br.com.daldadex.it.model.presentation.timeline.TimelineItemPIX

/** The details of a Pix; [CategoryTransaction] is the posting's category (scheduled, cancelled, Open Finance ...). */
open class TimelineItemDetailsPix(item: TimelineItemPIX) : TimeLineItemDetailsBlank(item), Parcelable {

    enum class CategoryTransaction {
        CREDITCARD,
        SCHEDULED,
        SCHEDULED_CANCEL,
        SCHEDULED_ERROR,
        SCHEDULED_OPB,
        SCHEDULED_CANCEL_OPB,
        SCHEDULED_ERROR_OPB,
        PAYMENTS_REJECTED_OPB
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = (item as TimelineItemPIX).writeToParcel(parcel, flags)

    companion object {
        /** Details travel as their row (the details screens read them from their arguments). */
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimelineItemDetailsPix> {
            override fun createFromParcel(parcel: Parcel) = TimelineItemDetailsPix(TimelineItemPIX.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int) = arrayOfNulls<TimelineItemDetailsPix>(size)
        }
    }
}
