/*
 * Repository contract that exposes charge deletion by sale id as a Flow of Result.
 */
package br.com.daldadex.iti.mybusinessmanage.data.chargedelete

import br.com.daldadex.iti.mybusinessmanage.result.Result
import kotlinx.coroutines.flow.Flow

interface ChargeDeleteRepository {
    fun deleteCharge(saleId: String): Flow<Result<Any>>
}
