/*
 * Contract for uploading captured wayout images and getting back a Flow of StatusResponse.
 */
package br.com.daldadex.iti.feature.domain.api.usecases.wayout

import br.com.daldadex.iti.feature.domain.model.WayoutCaptureDTO
import br.com.daldadex.iti.feature.domain.responses.StatusResponse
import kotlinx.coroutines.flow.Flow

interface SendWayoutImagesUseCase {
    suspend fun sendWayoutImages(dto: WayoutCaptureDTO): Flow<StatusResponse>
}
