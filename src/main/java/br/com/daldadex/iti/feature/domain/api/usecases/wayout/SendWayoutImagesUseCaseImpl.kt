package br.com.daldadex.iti.feature.domain.api.usecases.wayout

import br.com.daldadex.iti.feature.domain.api.OnboardApiRepository
import br.com.daldadex.iti.feature.domain.api.usecases.registration.GetRegistrationStatusUseCase
import br.com.daldadex.iti.feature.domain.api.usecases.registration.GetRegistrationStatusUseCaseImpl
import br.com.daldadex.iti.feature.domain.model.WayoutCaptureDTO
import br.com.daldadex.iti.feature.domain.requests.WayoutImagesRequest
import br.com.daldadex.iti.feature.domain.responses.StatusResponse
import kotlinx.coroutines.flow.Flow

class SendWayoutImagesUseCaseImpl(
    private val api: OnboardApiRepository,
    private val getRegistrationStatusUseCase: GetRegistrationStatusUseCase,
) : SendWayoutImagesUseCase {
    override suspend fun sendWayoutImages(dto: WayoutCaptureDTO): Flow<StatusResponse> {
        val request =
            WayoutImagesRequest(
                selfie = dto.selfie,
                frontDocument = dto.frontDocument,
                rearDocument = dto.rearDocument,
                dataOwner = dto.dataOwner,
                sessionId = dto.sessionId,
            )

        // The upload runs eagerly, before any flow exists, so its failure surfaces from this call
        // rather than through the returned flow.
        val sendWayoutImagesResponse = api.sendWayoutImages(request = request)

        val params =
            GetRegistrationStatusUseCaseImpl.Params(
                wayoutId = sendWayoutImagesResponse.id,
                doRetry = { statusResponse -> statusResponse.toResponseTypeWayout() != null },
            )

        return getRegistrationStatusUseCase.invoke(params = params)
    }
}
