/*
 * Repository contract that exposes a workflow's call to action as a Flow of Result values for
 * observers to collect.
 */
package br.com.daldadex.iti.mybusiness.data.cardmachine

import br.com.daldadex.iti.mybusiness.data.remote.responses.CallToActionResponse
import br.com.daldadex.iti.mybusiness.result.Result
import kotlinx.coroutines.flow.Flow

internal interface CardMachineRepository {
    fun observeCallToAction(workflow: String): Flow<Result<CallToActionResponse>>
}
