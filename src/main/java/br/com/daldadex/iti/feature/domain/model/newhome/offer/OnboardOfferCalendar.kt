/*
 * One month of an offer calendar, listing the days offered within that year and month.
 */
package br.com.daldadex.iti.feature.domain.model.newhome.offer

import br.com.zup.beagle.android.widget.core.BeagleJson

@BeagleJson
data class OnboardOfferCalendar(
    val year: String,
    val month: Int,
    val days: List<String>
)
