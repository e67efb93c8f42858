/*
 * Turns a domicile (card sales settlement) row into the texts and card theme its details screen
 * shows. Most texts come straight from the row, and the underlined link text is a fixed string
 * resource. The card brand read from the posting's details also picks the PlasticCardTheme, so the
 * shown brand and the card colour follow the same value. It parcels as the row alone and is
 * rebuilt by CREATOR.
 */
package br.com.daldadex.it.model.presentation.timeline.detail

import android.os.Parcel
import android.os.Parcelable
import android.content.Context
import br.com.daldadex.it.R
import br.com.daldadex.it.model.presentation.timeline.TimeLineItemDetailsBlank
import br.com.daldadex.it.model.presentation.timeline.TimelineItemDomicile
import com.elrerix.iticardthemeview.PlasticCardTheme

/** The details of a domicile (card sales settlement) posting: what its row shows, with no more sections. */
open class TimelineItemDetailsDomicile(private val domicile: TimelineItemDomicile) : TimeLineItemDetailsBlank(domicile), Parcelable {
    fun mainText(context: Context): String = domicile.getCardBrandAndPaymentType(context)
    fun secondaryText(): String = getFormattedDate()
    fun underlineText(context: Context): String = context.getString(R.string.timeline_domicile_link)
    fun tertiaryTextInfo(context: Context) = TimelineItemDetailsTextInfo(domicile.getSubtitle(context))
    fun quaternaryText(): String = domicile.value
    /**
     * The details are read through a safe call. Missing details or a missing brand give an empty
     * string, and that empty string is then what fromBrand receives in color.
     */
    fun brand(): String = domicile.domainTimelineItem.details?.cardBrand.orEmpty()
    fun color(): PlasticCardTheme = PlasticCardTheme.fromBrand(brand())

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = domicile.writeToParcel(parcel, flags)

    companion object {
        /** Details travel as their row (the details screens read them from their arguments). */
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimelineItemDetailsDomicile> {
            // Rebuilds the TimelineItemDomicile from the posting-only write and wraps it again.
            override fun createFromParcel(parcel: Parcel) = TimelineItemDetailsDomicile(TimelineItemDomicile.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int) = arrayOfNulls<TimelineItemDetailsDomicile>(size)
        }
    }
}
