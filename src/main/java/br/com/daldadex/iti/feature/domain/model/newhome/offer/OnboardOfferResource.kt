/*
 * Offer payload carrying a status and optional Data, which the conversions file turns into a
 * PersonalOfferResponse.
 */
package br.com.daldadex.iti.feature.domain.model.newhome.offer

import br.com.zup.beagle.android.widget.core.BeagleJson

@BeagleJson
data class OnboardOfferResource(
    val status: StatusResource,
    val data: Data?,
    var customerName: String? = ""
) {
    /**
     * Ticket value bounds, expiration date bounds kept as strings, and the per-month calendar of
     * the offer.
     */
    @BeagleJson
    data class Data(
        val solicitationId: String,
        val productIdentification: String,
        val productFantasyName: String,
        val ticketValueMax: Double,
        val ticketValueMin: Double,
        val expirationDateMin: String,
        val expirationDateMax: String,
        val months: List<OnboardOfferCalendar>,
        val suggestedPaymentDate: String? = "",
        val newJourney: Boolean
    )
}
