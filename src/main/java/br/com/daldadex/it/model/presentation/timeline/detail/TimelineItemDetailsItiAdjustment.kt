/*
 * Overrides the base details' title, value, value colour and description with the adjustment row's
 * own texts, and adds a money icon that is always shown. The chat contact is built from getTitle,
 * so it follows the cashout label. It parcels as the row alone, and CREATOR rebuilds the
 * TimeLineItemItiAdjustment and wraps it.
 */
package br.com.daldadex.it.model.presentation.timeline.detail

import android.os.Parcel
import android.os.Parcelable
import android.content.Context
import br.com.daldadex.it.model.presentation.timeline.TimeLineItemDetailsBlank
import br.com.daldadex.it.model.presentation.timeline.TimeLineItemItiAdjustment

/** The details of an adjustment made by iti: what its row shows, with no more sections. */
open class TimelineItemDetailsItiAdjustment(private val adjustment: TimeLineItemItiAdjustment) : TimeLineItemDetailsBlank(adjustment), Parcelable {
    override fun getTitle(context: Context): String = adjustment.cashoutLabel(context)
    override fun getValue(): String = adjustment.getAmountText().toString()
    override fun getValueColor(context: Context): Int = adjustment.amountColor(context)
    override fun getDescription(context: Context): String = adjustment.description(context)
    fun getMoneyIconVisibility(): Boolean = true
    /**
     * Calls getTitle, and the class is open, so a subclass that overrides the title also changes
     * this contact text.
     */
    fun getMessengerContact(context: Context) = TimelineItemDetailsMessengerContact(getTitle(context))

    override fun describeContents(): Int = 0

    /**
     * Writes only the row, which is what the read in CREATOR expects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = adjustment.writeToParcel(parcel, flags)

    companion object {
        /** Details travel as their row (the details screens read them from their arguments). */
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimelineItemDetailsItiAdjustment> {
            override fun createFromParcel(parcel: Parcel) = TimelineItemDetailsItiAdjustment(TimeLineItemItiAdjustment.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int) = arrayOfNulls<TimelineItemDetailsItiAdjustment>(size)
        }
    }
}
