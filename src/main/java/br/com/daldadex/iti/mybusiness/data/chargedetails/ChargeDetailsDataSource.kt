/*
 * Two lookups of a charge's details by sale id: one for Pix charges and one for payment-link
 * charges. Null stands for an empty body.
 */
package br.com.daldadex.iti.mybusiness.data.chargedetails

import br.com.daldadex.iti.mybusiness.data.chargedetails.remote.ChargeDetailsLinkResponse
import br.com.daldadex.iti.mybusiness.data.chargedetails.remote.ChargeDetailsPixResponse

interface ChargeDetailsDataSource {
    suspend fun fetchChargeDetailsPix(saleId: String): ChargeDetailsPixResponse?
    suspend fun fetchChargeDetailsLink(saleId: String): ChargeDetailsLinkResponse?
}
