/*
 * Shapes the accreditation charge's row into the texts its details screen shows. The title,
 * description and footnote come from the row, the subtitle comes from the base's formatted date,
 * and the detail line is a fixed string resource. It parcels as the row alone, so CREATOR rebuilds
 * the TimelineItemAccreditation and wraps it again.
 */
package br.com.daldadex.it.model.presentation.timeline.detail

import android.os.Parcel
import android.os.Parcelable
import android.content.Context
import br.com.daldadex.it.R
import br.com.daldadex.it.model.presentation.timeline.TimeLineItemDetailsBlank
import br.com.daldadex.it.model.presentation.timeline.TimelineItemAccreditation

/** The details of the accreditation charge: what its row shows, with no more sections. */
open class TimelineItemDetailsAccreditation(private val accreditation: TimelineItemAccreditation) : TimeLineItemDetailsBlank(accreditation), Parcelable {
    fun title(context: Context): String = accreditation.getTitle(context)
    fun subtitle(): String = getFormattedDate()
    fun description(context: Context): String = accreditation.getDescription().toString()
    fun detail(context: Context) = TimelineItemDetailsTextInfo(context.getString(R.string.timeline_accreditation_detail))
    /**
     * A missing secondary text gives an empty footnote instead of null.
     */
    fun footnote(): String = accreditation.getSecondaryText().orEmpty()

    override fun describeContents(): Int = 0

    /**
     * Writes only the row, which is what the read in CREATOR expects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = accreditation.writeToParcel(parcel, flags)

    companion object {
        /** Details travel as their row (the details screens read them from their arguments). */
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimelineItemDetailsAccreditation> {
            override fun createFromParcel(parcel: Parcel) = TimelineItemDetailsAccreditation(TimelineItemAccreditation.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int) = arrayOfNulls<TimelineItemDetailsAccreditation>(size)
        }
    }
}
