package br.com.daldadex.iti.pix.keys.domain.usecase.create

import br.com.daldadex.iti.pix.keys.api.model.request.TrackFlowRequest
import br.com.daldadex.iti.pix.keys.data.repository.PixKeyRepository
import br.com.daldadex.iti.pix.keys.domain.entity.CreateKeyFlowSteps
import br.com.daldadex.iti.pix.keys.domain.entity.PixKey
import br.com.daldadex.iti.pix.keys.domain.mapper.toApiKeyType

/** Reports a step of the key creation flow to the server; a failed report does not stop the flow. */
class TrackCreateKeyFlowUseCase(private val repository: PixKeyRepository) {

    suspend fun execute(step: CreateKeyFlowSteps, pixKey: PixKey? = null) {
        runCatching {
            repository.trackFlow(
                TrackFlowRequest(
                    step = step.name,
                    keyValue = pixKey?.value,
                    keyType = pixKey?.type?.toApiKeyType()?.name
                )
            )
        }
    }
}
