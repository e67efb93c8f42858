package br.com.daldadex.iti.feature.domain.usecase.consentdetails

import br.com.daldadex.iti.feature.data.remote.response.ConsentDetailsResponse
import br.com.daldadex.iti.feature.data.remote.model.result.ResultState

/** Reads the details of one consent for its receipt. */
interface GetReceiptDetailsUseCase {
    suspend operator fun invoke(consentId: String, contextId: String): ResultState<ConsentDetailsResponse>
}
