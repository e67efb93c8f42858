package br.com.daldadex.it.model.presentation.timeline.detail

import android.content.Context
import br.com.daldadex.it.R
import br.com.daldadex.it.model.presentation.timeline.TimeLineItemDetailsBlank
import br.com.daldadex.it.model.presentation.timeline.TimelineItemDomicile
import com.elrerix.iticardthemeview.PlasticCardTheme

/** The details of a domicile (card sales settlement) posting: what its row shows, with no more sections. */
open class TimelineItemDetailsDomicile(private val domicile: TimelineItemDomicile) : TimeLineItemDetailsBlank(domicile) {
    fun mainText(context: Context): String = domicile.getCardBrandAndPaymentType(context)
    fun secondaryText(): String = getFormattedDate()
    fun underlineText(context: Context): String = context.getString(R.string.timeline_domicile_link)
    fun tertiaryTextInfo(context: Context) = TimelineItemDetailsTextInfo(domicile.getSubtitle(context))
    fun quaternaryText(): String = domicile.value
    fun brand(): String = domicile.domainTimelineItem.details?.cardBrand.orEmpty()
    fun color(): PlasticCardTheme = PlasticCardTheme.fromBrand(brand())
}
