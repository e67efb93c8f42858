/*
 * Contract for loading a charge's details by sale id, with one suspend call for Pix charges and
 * one for link charges, each returning its own response type.
 */
package br.com.daldadex.iti.mybusinessmanage.data.chargedetails

import br.com.daldadex.iti.mybusinessmanage.data.chargedetails.remote.ChargeDetailsLinkResponse
import br.com.daldadex.iti.mybusinessmanage.data.chargedetails.remote.ChargeDetailsPixResponse

interface ChargeDetailsDataSource {

    suspend fun fetchChargeDetailsPix(saleId: String): ChargeDetailsPixResponse
    suspend fun fetchChargeDetailsLink(saleId: String): ChargeDetailsLinkResponse
}
