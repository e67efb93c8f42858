/*
 * Exposes charge deletion as a Flow of Result states for the screens.
 */
package br.com.daldadex.iti.mybusiness.data.chargedelete

import br.com.daldadex.iti.mybusiness.result.Result
import kotlinx.coroutines.flow.Flow

interface ChargeDeleteRepository {
    fun deleteCharge(saleId: String): Flow<Result<Any>>
}
