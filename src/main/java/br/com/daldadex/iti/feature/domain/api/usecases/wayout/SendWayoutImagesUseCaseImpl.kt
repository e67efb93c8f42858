/*
 * Uploads the selfie and both document images for an onboarding, then passes the id from the
 * upload response to GetRegistrationStatusUseCase and returns that use case's Flow. The upload is
 * awaited inside this suspend call, before the Flow is built. An upload failure therefore throws
 * to the caller rather than appearing in the Flow.
 */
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
                onboardingId = dto.onboardingId,
                selfie = dto.selfImageFile,
                frontDocument = dto.docImageFrontFile,
                rearDocument = dto.docImageBackFile,
            )

        // There is no try/catch, so an exception from the repository leaves sendWayoutImages
        // before any status lookup is set up.
        val sendWayoutImagesResponse = api.sendWayoutImages(request = request)

        // wayoutId ties the status lookup to this upload. doRetry is true for a response whose
        // toResponseTypeWayout() is non-null and false otherwise; GetRegistrationStatusUseCase
        // decides how to use that flag.
        val params =
            GetRegistrationStatusUseCaseImpl.Params(
                wayoutId = sendWayoutImagesResponse.id,
                doRetry = { statusResponse -> statusResponse.toResponseTypeWayout() != null },
            )

        // The status use case's Flow is returned as is, with no mapping or error handling added.
        return getRegistrationStatusUseCase.invoke(params = params)
    }
}
