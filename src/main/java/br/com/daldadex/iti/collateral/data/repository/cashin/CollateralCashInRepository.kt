/*
 * Declares a single suspending cash-in call: callers pass a CollateralCashInData body and suspend
 * until a CollateralCashInResponse comes back.
 */
package br.com.daldadex.iti.collateral.data.repository.cashin

import br.com.daldadex.iti.collateral.data.dto.body.CollateralCashInData
import br.com.daldadex.iti.collateral.data.dto.response.cashIn.CollateralCashInResponse

import retrofit2.http.Body

interface CollateralCashInRepository {

    suspend fun collateralCashIn(@Body data: CollateralCashInData): CollateralCashInResponse
}
