/*
 * Exposes both charge detail lookups as Flows of Result, so screens observe Loading and then the
 * parsed response for a Pix or a link charge.
 */
package br.com.daldadex.iti.mybusiness.data.chargedetails

import br.com.daldadex.iti.mybusiness.data.chargedetails.remote.ChargeDetailsLinkResponse
import br.com.daldadex.iti.mybusiness.data.chargedetails.remote.ChargeDetailsPixResponse
import br.com.daldadex.iti.mybusiness.result.Result
import kotlinx.coroutines.flow.Flow

interface ChargeDetailsRepository {
    fun fetchChargeDetailsPix(saleId: String): Flow<Result<ChargeDetailsPixResponse>>
    fun fetchChargeDetailsLink(saleId: String): Flow<Result<ChargeDetailsLinkResponse>>
}
