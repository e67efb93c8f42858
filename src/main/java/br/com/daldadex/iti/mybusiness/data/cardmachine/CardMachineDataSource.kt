/*
 * Contract for any source that fetches the card-machine call to action for a given workflow.
 */
package br.com.daldadex.iti.mybusiness.data.cardmachine

import br.com.daldadex.iti.mybusiness.data.remote.responses.CallToActionResponse

interface CardMachineDataSource {
    suspend fun fetchCallToAction(workflow: String): CallToActionResponse
}
