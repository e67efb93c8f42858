/*
 * Contract that returns the card machine error screen for a workflow as a flow of results.
 */
package br.com.daldadex.iti.mybusiness.data.cardmachine

import br.com.daldadex.iti.mybusiness.result.Result
import kotlinx.coroutines.flow.Flow

interface CardMachineScreenErrorRepository {

    fun getScreenError(workflow: String): Flow<Result<CardMachineErrorScreenResponse>>
}
