/*
 * Marks a warning message as read by forwarding the request to the repository's makeWarningAsRead
 * in a suspend call, returning its result directly.
 */
package br.com.daldadex.iti.financiallife.domain.usecase

import br.com.daldadex.iti.financiallife.data.model.request.MarkMessageAsReadRequest
import br.com.daldadex.iti.financiallife.data.repository.WarningMarkAsReadRepository

class WarningMarkAsReadUseCase(private val warningMarkAsReadRepository: WarningMarkAsReadRepository) {

    suspend fun markWarningAsRead(request: MarkMessageAsReadRequest) =
        warningMarkAsReadRepository.makeWarningAsRead(request)
}
