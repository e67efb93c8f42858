/*
 * Repository contract that exposes Pix and link charge details as Flows of Result, so callers
 * collect outcomes rather than calling suspend functions.
 */
package br.com.daldadex.iti.mybusinessmanage.data.chargedetails

import br.com.daldadex.iti.mybusinessmanage.data.chargedetails.remote.ChargeDetailsLinkResponse
import br.com.daldadex.iti.mybusinessmanage.data.chargedetails.remote.ChargeDetailsPixResponse
import br.com.daldadex.iti.mybusinessmanage.result.Result
import kotlinx.coroutines.flow.Flow

interface ChargeDetailsRepository {

    fun fetchChargeDetailsPix(saleId: String): Flow<Result<ChargeDetailsPixResponse>>
    fun fetchChargeDetailsLink(saleId: String): Flow<Result<ChargeDetailsLinkResponse>>
}
