/*
 * Turns a loan disbursement's row into the value, colour, date and label its details screen shows.
 * Each of these is read from the row or from the base's formatted date. The messenger origin
 * reuses the completed-text label, so both show the same words. It parcels as the row alone, and
 * CREATOR wraps a rebuilt TimelineItemDisburse.
 */
package br.com.daldadex.it.model.presentation.timeline.detail

import android.os.Parcel
import android.os.Parcelable
import android.content.Context
import br.com.daldadex.it.model.presentation.timeline.TimeLineItemDetailsBlank
import br.com.daldadex.it.model.presentation.timeline.TimelineItemDisburse

/** The details of a loan disbursement: what its row shows, with no more sections. */
open class TimelineItemDetailsDisburse(private val disburse: TimelineItemDisburse) : TimeLineItemDetailsBlank(disburse), Parcelable {
    fun formattedValue(): String = disburse.getFormattedAmount().toString()
    fun textValueColor(context: Context): Int = disburse.getAmountColor(context)
    fun formattedDate(): String = getFormattedDate()
    fun formattedLabel(context: Context): String = disburse.getCompletedText(context)
    /**
     * Goes through formattedLabel, so changing that label also changes the text the chat opens
     * with.
     */
    fun messengerOriginConfig(context: Context) = TimelineItemDetailsMessengerOrigin(formattedLabel(context))

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = disburse.writeToParcel(parcel, flags)

    companion object {
        /** Details travel as their row (the details screens read them from their arguments). */
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimelineItemDetailsDisburse> {
            // Reads back the single row that writeToParcel wrote.
            override fun createFromParcel(parcel: Parcel) = TimelineItemDetailsDisburse(TimelineItemDisburse.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int) = arrayOfNulls<TimelineItemDetailsDisburse>(size)
        }
    }
}
